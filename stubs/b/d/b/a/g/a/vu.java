// Stand-in for Google Mobile Ads' future task (shrunk name): a task run on the given executor.
package b.d.b.a.g.a;

import java.util.concurrent.Executor;

public class vu<T> {
    public vu(Object callable, Executor executor) {
    }
}

// Stand-in for Google Mobile Ads' future task (shrunk name): a task run on the given executor.
package b.d.b.a.g.a;

import java.util.concurrent.Executor;

public class vu<T> {
    public final Object callable;
    public final Executor executor;

    public vu(Object callable, Executor executor) {
        this.callable = callable;
        this.executor = executor;
    }
}

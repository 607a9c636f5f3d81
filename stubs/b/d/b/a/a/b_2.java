// Stand-in for Google Mobile Ads' AdListener (shrunk name): every callback is a no-op.
package b.d.b.a.a;

public abstract class b_2 {
    /** Ad closed. */
    public void a() {
    }

    /** Ad failed to load, with an error code. */
    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    /** Ad loaded. */
    public void l() {
    }
}

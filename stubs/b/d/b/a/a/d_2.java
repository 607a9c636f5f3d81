// Stand-in for Google Mobile Ads' AdRequest (shrunk name) and its builder.
package b.d.b.a.a;

public class d_2 {
    /** The internal request handed to the loaders. */
    public final Request a = new Request();

    public static class Request {
    }

    /** Builder. */
    public static class a_2 {
        /** build() */
        public d_2 a() {
            return new d_2();
        }
    }
}

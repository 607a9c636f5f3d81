// Stand-in for Google Mobile Ads' UnifiedNativeAd (shrunk name).
package b.d.b.a.a.b;

public abstract class j {
    /** advertiser */
    public abstract String a();

    /** body */
    public abstract String b();

    /** call to action */
    public abstract String c();

    /** headline */
    public abstract String d();

    /** star rating */
    public abstract Double e();

    /** OnUnifiedNativeAdLoadedListener */
    public interface a_2 {
        void a(j nativeAd);
    }
}

/*
 * Mutable static ad unit identifiers for banner, interstitial and native ads, one field each.
 */
package app.ads;

public class AdIds {
    public static String bannerAdId = "YOUR_BANNER_AD_UNIT_ID";
    public static String interstitialAdId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String nativeAdId = "YOUR_NATIVE_PLACEMENT_ID";
}

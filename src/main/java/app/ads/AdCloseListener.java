/*
 * Single-method callback that ad code runs after an interstitial ad closes.
 */
package app.ads;

public interface AdCloseListener {
    void onAdClosed();
}

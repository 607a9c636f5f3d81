/*
 * Extends AdListener with empty load and failure callbacks. The ShareActivity passed in is not
 * kept.
 */
package app.listeners;

import com.example.maneditorapp.Activity.ShareActivity;

import com.google.android.gms.ads.AdListener;

public class ShareAdCallback extends AdListener {

    public ShareAdCallback(ShareActivity shareActivity) {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}

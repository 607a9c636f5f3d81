/*
 * Ad listener for StartActivity whose load and failure callbacks do nothing; the activity argument
 * is not kept.
 */
package app.listeners;

import com.example.maneditorapp.Activity.StartActivity;
import com.google.android.gms.ads.AdListener;

public class EmptyAdListener extends AdListener {
    public EmptyAdListener(StartActivity activity) { }
    @Override
    public void onAdFailedToLoad(int errorCode) { }
    @Override
    public void onAdLoaded() { }
}

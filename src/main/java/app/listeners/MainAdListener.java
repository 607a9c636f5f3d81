/*
 * An ad listener whose load and failure callbacks do nothing. The MainActivity passed in is not
 * kept.
 */
package app.listeners;

import com.example.maneditorapp.Activity.MainActivity;
import com.google.android.gms.ads.AdListener;

public class MainAdListener extends AdListener {
    public MainAdListener(MainActivity mainActivity) {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}

/*
 * Waits half a second on AsyncTask's background thread. When that finishes, it asks the activity's
 * interstitial manager to show an ad, and that ad's close callback launches Suits.
 */
package app.listeners;

import android.os.AsyncTask;

public class SuitsLaunchTask extends AsyncTask<Void, Void, Void> {
    public final SuitsLauncher owner;

    public SuitsLaunchTask(SuitsLauncher owner) {
        this.owner = owner;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Suits is launched only from the ad-close callback, which showInterstitial also runs when
        // showing the ad fails.
        try {
            // With no interstitial manager, no ad is shown and Suits is not launched. Exceptions
            // are printed and swallowed.
            if (owner.activity.interstitialManager != null) {
                owner.activity.interstitialManager.showInterstitial(new SuitsLaunchCallback(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}

/*
 * Created by HairStylesLauncher when an ad is loaded. doInBackground sleeps 500 ms on a worker
 * thread. onPostExecute then runs on the UI thread and shows the interstitial, passing a
 * HairStylesLaunchListener built from this task as the callback.
 */
package app.listeners;

import android.os.AsyncTask;

/**
 * Waits briefly off the UI thread, then shows the ad on the main thread.
 */
public class HairStylesAdTask extends AsyncTask<Void, Object, Object> {
    /**
     * Lets the ad callback reach the launcher's EditOptionsActivity and its interstitialManager.
     */
    public final HairStylesLauncher owner;

    public HairStylesAdTask(HairStylesLauncher launcher) {
        this.owner = launcher;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Object doInBackground(Void... voids) {
        // Short pause before the ad is shown
        try {
            // An interrupted sleep is only logged, and the task still goes on to onPostExecute.
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Object result) {
        super.onPostExecute((Void)result);
        try {
            // The editor view is checked again here, because the wait happens between the first
            // check and this one.
            if (this.owner.activity.interstitialManager != null) {
                this.owner.activity.interstitialManager.showInterstitial(new HairStylesLaunchListener(this));
            }
        } catch (Exception e) {
            // Any exception from showing the ad is only logged here.
            e.printStackTrace();
        }
    }
}

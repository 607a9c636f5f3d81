/*
 * Waits 500 ms off the main thread. Then, back on the main thread, it asks interstitialManager to
 * show its ad with an EffectsAdCallback, which opens EffectsActivity once the ad closes.
 */
package app.listeners;

import android.os.AsyncTask;

public class EffectsAdTask extends AsyncTask<Void, Void, Void> {
    public final EffectsLauncher launcher;

    public EffectsAdTask(EffectsLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public Void doInBackground(Void... params) {
        try {
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        try {
            // Checked again because the launcher's check ran before the wait. With a null manager,
            // neither the ad nor EffectsActivity opens.
            if (launcher.activity.interstitialManager != null) {
                launcher.activity.interstitialManager.showInterstitial(new EffectsAdCallback(this));
            }
        } catch (Exception e) {
            // A failure to show the ad is handled in showInterstitial, which runs the callback.
            e.printStackTrace();
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }
}

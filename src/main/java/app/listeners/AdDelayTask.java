/*
 * Waits half a second on a background thread, then on the UI thread asks the activity's
 * interstitial manager to show an ad. EraserAdCloseListener opens the eraser screen once the ad
 * closes. BgEraserLauncher starts this task when an ad is already loaded.
 */
package app.listeners;

import android.os.AsyncTask;

public class AdDelayTask extends AsyncTask<Void, Void, Void> {
    public final BgEraserLauncher owner;

    public AdDelayTask(BgEraserLauncher bgEraserLauncher) {
        this.owner = bgEraserLauncher;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Void doInBackground(Void... voids) {
        try {
            Thread.sleep(500L);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void voids) {
        super.onPostExecute(voids);
        try {
            if (this.owner.activity.interstitialManager != null) {
                this.owner.activity.interstitialManager.showInterstitial(new EraserAdCloseListener(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

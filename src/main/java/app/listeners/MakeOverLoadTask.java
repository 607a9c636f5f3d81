package app.listeners;

import android.os.AsyncTask;

/**
 * Waits briefly off the main thread, then asks the editor view to show the ad before MakeOver
 * opens.
 */
public class MakeOverLoadTask extends AsyncTask<Void, Void, Void> {
    public final MakeOverLaunchRunnable owner;
    public MakeOverLoadTask(MakeOverLaunchRunnable owner) { this.owner = owner; }
    @Override public void onPreExecute() { super.onPreExecute(); }
    @Override public Void doInBackground(Void... voids) {
        // Short pause before the ad is shown
        try {
            // Runs on the background thread, so the main thread is never blocked by this pause.
            Thread.sleep(500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Runs on the main thread. If interstitialManager is null by now, nothing is shown and MakeOver does
     * not open.
     */
    @Override public void onPostExecute(Void result) {
        super.onPostExecute(result);
        try {
            if (owner.activity.interstitialManager != null) {
                owner.activity.interstitialManager.showInterstitial(new MakeOverLaunchCallback(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

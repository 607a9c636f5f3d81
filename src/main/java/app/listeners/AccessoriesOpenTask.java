package app.listeners;

import android.os.AsyncTask;

/**
 * Waits briefly, then hands the accessories callback to the activity's ad helper.
 */
public class AccessoriesOpenTask extends AsyncTask<Void, Void, Void> {

    public final AccessoriesLauncher owner;

    public AccessoriesOpenTask(AccessoriesLauncher owner) {
        this.owner = owner;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Void doInBackground(Void... params) {
        try {
            // The 500 ms pause runs off the UI thread. An interruption is logged and the task
            // still goes on.
            Thread.sleep(500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        try {
            // With no interstitialManager, Accessories never opens and AccessoriesLaunchCallback never
            // dismisses the progress dialog.
            if (owner.activity.interstitialManager != null) {
                owner.activity.interstitialManager.showInterstitial(new AccessoriesLaunchCallback(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

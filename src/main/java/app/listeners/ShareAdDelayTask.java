/*
 * Created by EditOptionsShareClickListener. doInBackground sleeps 500 ms on a worker thread.
 * onPostExecute then shows the interstitial through the activity's interstitialManager, passing a
 * ShareImageCallback built from this task.
 */
package app.listeners;

import android.os.AsyncTask;

/**
 * Waits briefly, then hands the share callback to the activity's ad helper.
 */
public class ShareAdDelayTask extends AsyncTask<Void, Void, Void> {

    /**
     * Gives the callback access to the share listener and, through it, the activity.
     */
    public final EditOptionsShareClickListener owner;

    public ShareAdDelayTask(EditOptionsShareClickListener owner) {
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
            // Runs on the UI thread. With no interstitialManager nothing is saved or shared; a failure to
            // show the ad is handled in showInterstitial, which runs the callback.
            if (owner.activity.interstitialManager != null) {
                owner.activity.interstitialManager.showInterstitial(new ShareImageCallback(this));
            }
        } catch (Exception e) {
            // Exceptions from showing the ad are only logged, so the share does not run on that
            // path.
            e.printStackTrace();
        }
    }
}

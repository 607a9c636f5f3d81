/*
 * Runs the start button's ad path. Before running it shows a non-cancelable Showing Ads dialog,
 * then waits 500 ms in the background. Afterwards it dismisses the dialog and asks adHelper to
 * show its interstitial with a MainAdCallback, which opens MainActivity when the ad closes.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.os.AsyncTask;

public class StartAdTask extends AsyncTask<Void, Void, Void> {
    public final StartClickListener listener;
    public ProgressDialog progressDialog;

    public StartAdTask(StartClickListener listener) {
        this.listener = listener;
        // Created from the listener's activity so onPreExecute can configure and show it on the
        // main thread.
        this.progressDialog = new ProgressDialog(listener.activity);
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
        ProgressDialog dialog = progressDialog;
        // The dialog is dismissed before the ad is requested, so it never sits over the
        // interstitial.
        if (dialog != null && dialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            // With a null adHelper here, no ad is shown and MainActivity is not opened.
            if (listener.activity.adHelper != null) {
                listener.activity.adHelper.showInterstitial(new MainAdCallback(this));
            }
        } catch (Exception e) {
            // A failure to show the ad is handled in showInterstitial, which runs the callback.
            e.printStackTrace();
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        progressDialog.setTitle("Showing Ads");
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}

/*
 * Shows a non-cancelable "Showing Ads" dialog, waits half a second off the UI thread, then
 * dismisses the dialog and shows an interstitial. AsyncTask runs onPreExecute, doInBackground and
 * onPostExecute in that order. When the ad closes, CreationAdCloseListener opens
 * MyCreationActivity.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.example.maneditorapp.Activity.MainActivity;

public class AdLoadTask extends AsyncTask<Void, Void, Void> {
    public final MainActivity activity;
    public ProgressDialog dialog;

    public AdLoadTask(MainActivity mainActivity) {
        this.activity = mainActivity;
        // The dialog is built here so that onPreExecute can configure and show it.
        this.dialog = new ProgressDialog(mainActivity);
    }

    @Override
    public Void doInBackground(Void... params) {
        try {
            Thread.sleep(500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        try {
            // Without an ad manager nothing follows, so MyCreationActivity is not opened.
            if (this.activity.adManager != null) {
                this.activity.adManager.showInterstitial(new CreationAdCloseListener(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        this.dialog.setTitle("Showing Ads");
        this.dialog.setMessage("Please Wait...");
        this.dialog.setCancelable(false);
        this.dialog.show();
    }
}

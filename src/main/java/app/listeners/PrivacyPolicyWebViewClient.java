package app.listeners;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.example.maneditorapp.Activity.PrivacyPolicyActivity;

/**
 * WebViewClient for loading privacy policy with callbacks.
 */
public class PrivacyPolicyWebViewClient extends WebViewClient {

    public final PrivacyPolicyActivity activity;

    public PrivacyPolicyWebViewClient(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Schemes other than http and https go to another app through ACTION_VIEW; with no app for
        // the link, the page stays as it is. Returning false lets the WebView load web links itself.
        if (!url.startsWith("http:") && !url.startsWith("https:")) {
            try {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
            }
            return true;
        }
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Checked first because onPageFinished fires for every loaded page, and the dialog may
        // already be gone.
        if (PrivacyPolicyActivity.getProgressDialog(activity).isShowing()) {
            PrivacyPolicyActivity.getProgressDialog(activity).dismiss();
        }
    }
}

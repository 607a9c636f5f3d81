/*
 * Shows the page at AdChecker.privacyPolicyUrl in a WebView, behind a modal loading dialog. Page
 * events go to PrivacyPolicyWebViewClient. The dialog is shown here but not dismissed; it is
 * exposed through getProgressDialog.
 */
package com.example.maneditorapp.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdChecker;
import app.listeners.PrivacyPolicyWebViewClient;

import womantraditionaldress.girldresssuit.womendress6.R;

public class PrivacyPolicyActivity extends AppCompatActivity {
    public WebView webView;
    public ProgressDialog progressDialog;

    public static ProgressDialog getProgressDialog(PrivacyPolicyActivity activity) {
        return activity.progressDialog;
    }

    @Override
    public void onBackPressed() {
       // Back finishes immediately instead of stepping back through the WebView history.
       finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity_web);
        progressDialog= new ProgressDialog(this);


        webView=(WebView)findViewById(R.id.wvPrivacyPolicy);

        WebSettings webSettings = webView.getSettings();
        // JavaScript runs, and scripts may open windows without a user gesture.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new PrivacyPolicyWebViewClient(PrivacyPolicyActivity.this));


        progressDialog.setMessage("Loading...Please wait...");
        // Touches outside do not close the dialog, so it stays until code closes it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        webView.loadUrl(AdChecker.privacyPolicyUrl);


    }
}

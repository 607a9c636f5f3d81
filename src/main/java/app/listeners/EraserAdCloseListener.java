/*
 * Starts BgEraser once an interstitial closes, or once showing one throws, reaching
 * EditOptionsActivity through the AdDelayTask and its launcher. It repeats BgEraserLauncher's
 * direct launch with the same extra, request code 74 and dialog dismissal.
 */
package app.listeners;

import android.content.Intent;

import app.ads.AdCloseListener;
import app.common.CommonUtils;

import com.example.maneditorapp.Activity.BgEraser;
import com.example.maneditorapp.Activity.EditOptionsActivity;

public class EraserAdCloseListener implements AdCloseListener {
    public final AdDelayTask parent;

    public EraserAdCloseListener(AdDelayTask adDelayTask) {
        this.parent = adDelayTask;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(parent.owner.activity, BgEraser.class);
        CommonUtils.putOptionsExtra(parent.owner.activity, intent, "image_Uri");
        parent.owner.activity.startActivityForResult(intent, 74);
        EditOptionsActivity.getProgressDialog(parent.owner.activity).dismiss();
    }
}

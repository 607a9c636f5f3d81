/*
 * Hands a WhatsApp button tap to MoreClickListener.shareTo with the WhatsApp package name, so a
 * device without that app gets a toast instead of a crash.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.ShareActivity;

/**
 * UI click listener for the WhatsApp button in ShareActivity: sends the shown image to WhatsApp.
 */
public class WhatsappClickListener implements View.OnClickListener {

    public final ShareActivity activity;

    public WhatsappClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MoreClickListener.shareTo(activity, "com.whatsapp", "WhatsApp");
    }
}

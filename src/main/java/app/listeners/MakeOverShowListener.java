/*
 * Puts photoBitmap back into the photo view and highlights the button, posting
 * MakeOverClearHighlightRunnable to run after 300 ms.
 */
package app.listeners;

import android.view.View;

import com.example.maneditorapp.Activity.MakeOver;

public class MakeOverShowListener implements View.OnClickListener {
    public final MakeOver makeOver;

    public MakeOverShowListener(MakeOver makeOver) {
        this.makeOver = makeOver;
    }

    @Override
    public void onClick(View v) {
        makeOver.highlightButton(v, true);
        makeOver.handler.postDelayed(new MakeOverClearHighlightRunnable(this, v), 300);
        makeOver.photoImageView.setImageBitmap(makeOver.photoBitmap);
    }
}

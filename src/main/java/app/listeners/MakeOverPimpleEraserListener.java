/*
 * Click handler for MakeOver's pimple eraser button. It shows a progress dialog and highlights the
 * button, collapses the category panel if it is open, and posts MakeOverPimpleEraserRunnable to
 * run 500 ms later. That runnable un-highlights the button, calls openBlendMishDelayed and
 * dismisses the dialog. The two classes share MakeOver's progressDialog field: this listener
 * writes it and the runnable reads it. A second tap within 500 ms overwrites the field, so only
 * the newer dialog gets dismissed.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.maneditorapp.Activity.MakeOver;

import womantraditionaldress.girldresssuit.womendress6.R;

public class MakeOverPimpleEraserListener implements View.OnClickListener {
    /**
     * Holds the MakeOver whose views, flags, handler and dialog this listener changes.
     */
    public final MakeOver makeOver;
    public MakeOverPimpleEraserListener(MakeOver makeOver) {
        this.makeOver = makeOver;
    }

    @Override
    public void onClick(View view) {
        // The dialog is shown on every click, whichever branch runs. MakeOverPimpleEraserRunnable
        // dismisses it 500 ms later.
        makeOver.progressDialog = ProgressDialog.show(makeOver, "Please Wait",
                "Image is processing");
        makeOver.highlightButton(view, true);

        // Hides the category panel and restores the header and frames only when the panel is
        // currently VISIBLE. Otherwise only the flags below change.
        if (makeOver.categoryLayout.getVisibility() == View.VISIBLE) {
            // Currently visible → Hide it
            makeOver.categoryLayout.setVisibility(View.INVISIBLE);
            makeOver.headerButtonsLayout.setVisibility(View.VISIBLE);
            makeOver.bottomSubButtons.setVisibility(View.INVISIBLE);
            makeOver.colorScroll.setVisibility(View.INVISIBLE);
            makeOver.bottomButtons.setVisibility(View.VISIBLE);
            // Reset background of any selected item
            RelativeLayout selectedLayout = makeOver.selectedItemLayout;
            if (selectedLayout != null) {
                // Resets the background of the previously selected item, if there is one.
                selectedLayout.setBackgroundResource(R.color.button_default);
            }
        }

        // The clicked view travels with the runnable, so the same button loses its highlight when
        // the runnable runs.
        makeOver.handler.postDelayed(new MakeOverPimpleEraserRunnable(this, view), 500);
        // The keep flags and categoryOpen are cleared in every case, after the delayed hide is
        // posted.
        makeOver.keepFlagFirst = false;
        makeOver.keepFlagSecond = false;
        makeOver.keepFlagThird = false;
        makeOver.categoryOpen = false;
    }
}

/*
 * Drives the colour picker screen through its dialog. Each test launches the screen and finds the
 * picker dialog fragment by tag, then confirms a colour or cancels. It runs the main looper so the
 * dialog's outcome reaches the activity, and then checks the finish, the result code and the
 * erase_image extra.
 */
package com.example.maneditorapp.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.jaredrummler.android.colorpicker.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The colour picker screen of the background editor. */
@RunWith(RobolectricTestRunner.class)
public class ColorPicTest {

    private static AlertDialog dialogOf(ColorPic activity) {
        // The screen shows its picker as a DialogFragment tagged color-picker-dialog, and its
        // AlertDialog is reached through that fragment.
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("color-picker-dialog");
        return (AlertDialog) fragment.getDialog();
    }

    private static String pick(int color) {
        ColorPic activity = Robolectric.buildActivity(ColorPic.class).setup().get();
        AlertDialog dialog = dialogOf(activity);
        ((ColorPickerView) dialog.findViewById(com.jaredrummler.android.colorpicker.R.id.cpv_color_picker_view)).setColor(color, true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the positive-button handling set the result and finish
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The colour comes back as hex text under erase_image, without the leading #.
        return shadowOf(activity).getResultIntent().getStringExtra("erase_image");
    }

    @Test
    public void selectedColourComesBackInHex() {
        // Alpha 0x05 (alpha slider on): the hex must keep all eight digits for "#" + hex to parse.
        String hex = pick(0x05112233);
        assertEquals("05112233", hex);
        assertEquals(0x05112233, Color.parseColor("#" + hex));
    }

    @Test
    public void dismissedDialogReturnsNoColour() {
        ColorPic activity = Robolectric.buildActivity(ColorPic.class).setup().get();
        // Cancelling instead of confirming must finish with RESULT_CANCELED and no result intent.
        dialogOf(activity).cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }
}

/*
 * Hosts only a colour picker dialog in a fullscreen, title-less window and returns the chosen
 * colour as an eight-digit hex string in the "erase_image" extra with RESULT_OK. Dismissing the
 * dialog finishes without setting a result, so the caller sees RESULT_CANCELED.
 */
package com.example.maneditorapp.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

public class ColorPic extends AppCompatActivity implements ColorPickerDialogListener {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // After recreation the fragment manager restores the existing dialog, so showing a new one
        // here would duplicate it.
        if (savedInstanceState == null) {
            ColorPickerDialog.Builder dialogBuilder = ColorPickerDialog.newBuilder();
            dialogBuilder.setDialogType(ColorPickerDialog.TYPE_CUSTOM);
            dialogBuilder.setAllowPresets(false);
            // Id 0 is the value that onColorSelected checks.
            dialogBuilder.setDialogId(0);
            dialogBuilder.setColor(Color.BLACK);
            dialogBuilder.setShowAlphaSlider(true);
            ColorPickerDialog dialog = dialogBuilder.create();
            dialog.show(getSupportFragmentManager(), "color-picker-dialog");
        }
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        if (dialogId == 0) {
            // Eight digits always, so "#" + hex parses as ARGB also when alpha is below 0x10.
            String hexColor = String.format("%08x", color);
            Intent data = new Intent();
            // Example: half-transparent red 0x80FF0000 is sent as "80ff0000", without a leading #.
            data.putExtra("erase_image", hexColor);
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
    @Override
    public void onDialogDismissed(int dialogId) {
        finish();
    }
}

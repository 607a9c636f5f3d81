package com.example.maneditorapp.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import b.e.a.a.o;
import b.e.a.a.p;

/**
 * Activity that only hosts a dialog and passes the chosen color back to its caller.
 */
public class ColorPic extends AppCompatActivity implements p {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The dialog is shown only when there is no saved state, so a recreated activity does not
        // show a second copy.
        if (savedInstanceState == null) {
            o.a_2 dialogBuilder = o.c();
            dialogBuilder.e = 0;
            dialogBuilder.j = false;
            dialogBuilder.h = 0;
            dialogBuilder.g = Color.BLACK;
            dialogBuilder.i = true;
            o dialog = dialogBuilder.a();
            dialog.show(getSupportFragmentManager(), "color-picker-dialog");
        }
    }

    @Override
    public void a(int dialogId, int color) {
        if (dialogId == 0) {
            String hexColor = Integer.toHexString(color);
            Intent data = new Intent();
            data.putExtra("erase_image", hexColor.toString());
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
    @Override
    public void a(int dialogId) {
        finish();
    }
}

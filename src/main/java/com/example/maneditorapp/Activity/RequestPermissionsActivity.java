package com.example.maneditorapp.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.NonNull;

public class RequestPermissionsActivity extends Activity {
    // Returns true when a permission is missing and the permission screen was started instead.
    public static boolean redirectIfPermissionMissing(Activity activity) {
        // Trace sections must stay balanced, so the end call sits in finally and runs even if a
        // permission check throws.
        Trace.beginSection("hasPermission");
        boolean allGranted = true;
        try {
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
        } finally {
            Trace.endSection();
        }
        // The caller must stop its own setup when this returns true, because the calling activity
        // has already been finished.
        if (!allGranted) {
            Intent intent = new Intent(activity, RequestPermissionsActivity.class);
            // The original intent travels along so the permission screen can relaunch the same
            // screen once everything is granted.
            intent.putExtra("previous_intent", activity.getIntent());
            activity.startActivity(intent);
            activity.finish();
            return true;
        }
        return false;
    }

    public static String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    public Intent previousIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the intent stored by redirectIfPermissionMissing.
        previousIntent = (Intent) getIntent().getExtras().get("previous_intent");
        Trace.beginSection("requestPermissions");
        // The result handler does not look at this request code.
        requestPermissions(permissions, 999);
        Trace.endSection();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] requestedPermissions, @NonNull int[] grantResults) {
        boolean allGranted = true;
        // An empty results array leaves allGranted true, so the previous screen is relaunched.
        for (int grantResult : grantResults) {
            allGranted &= (grantResult == PackageManager.PERMISSION_GRANTED);
        }
        if (allGranted) {
            // setFlags replaces any flags the stored intent already had.
            previousIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(previousIntent);
            finish();
            // Called after finish() so the closing transition is also suppressed.
            overridePendingTransition(0, 0);
            return;
        }
        // When any permission is denied, the request is made again straight away, so this screen
        // stays until all are granted. A permission denied for good (don't ask again, or one the
        // system never grants) would be denied again at once, so with none that may still be asked
        // for, the screen closes instead.
        boolean canAskAgain = false;
        for (int i = 0; i < grantResults.length; i++) {
            canAskAgain |= grantResults[i] != PackageManager.PERMISSION_GRANTED && shouldShowRequestPermissionRationale(requestedPermissions[i]);
        }
        if (!canAskAgain) {
            finish();
            return;
        }
        Trace.beginSection("requestPermissions");
        requestPermissions(permissions, 999);
        Trace.endSection();
    }
}

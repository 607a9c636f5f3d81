/*
 * Drives the app from its launcher activity through at most six screens, one per pass of the loop
 * in launch(). Each pass builds the activity, runs its delayed main-looper work, lets allow()
 * grant a pending permission request, draws the window to a PNG through snapshot(), and takes the
 * next in-app intent from nextScreen(). allow() and nextScreen() share that screen's
 * ShadowActivity and read its records of started activities.
 */
package com.example.maneditorapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The app's start under Robolectric, its host here: does what the launcher and a person would do and no more.
 * It starts the manifest's MAIN/LAUNCHER activity, runs the main looper (the splash countdown), taps "Allow"
 * where a screen asks for permissions, and for each screen it lands on prints the activity's name and writes
 * a PNG of it under target/screens/. Kept out of the normal test run; README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        // Fails at once, since the loop needs a component to start; when several launchers
        // resolve, the first one is used.
        if (launchers.isEmpty()) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        // setClassName changes main itself, so next and main are the same Intent object.
        Intent next = main.setClassName(app, launchers.get(0).activityInfo.name);
        File dir = new File("target/screens");
        dir.mkdirs();
        // The walk ends when a screen starts no activity of this app or after six screens, which
        // also stops two screens that open each other from looping forever.
        for (int screen = 1; next != null && screen <= 6; screen++) {
            // asSubclass throws ClassCastException when the named component is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start, post-create, resume and visible, so the activity is
            // resumed and its window attached before the snapshot.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            Activity activity = controller.get();
            ShadowActivity shadow = shadowOf(activity);
            // Moves the paused main looper's clock six seconds on and runs every task due by then,
            // so a screen change posted with a 3000 ms delay happens here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            // The answer may post more work, such as starting the next screen, so the looper is
            // drained again.
            if (allow(app, shadow)) shadowOf(Looper.getMainLooper()).idle();
            System.out.println("screen " + screen + ": " + type.getName());
            snapshot(activity, new File(dir, screen + "-" + type.getSimpleName() + ".png"));
            next = nextScreen(app, shadow);
        }
    }

    /** Taps "Allow" on the system's permission dialog: grants what was asked and hands the answer back. */
    private static boolean allow(Application app, ShadowActivity shadow) {
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        // Both must exist: a request recorded without an intent started for result leaves nothing
        // to answer.
        if (request == null || asked == null) return false;
        // Marks the permissions granted for the application, so later permission checks pass as
        // well.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // These are the extras the framework reads when it turns this result into
        // onRequestPermissionsResult.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // The result comes back under the request code of the recorded intent, as the system
        // dialog's would.
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, answer);
        return true;
    }

    /** The next screen of this app that the activity started, passing over the system's own dialogs. */
    private static Intent nextScreen(Application app, ShadowActivity shadow) {
        for (Intent intent = shadow.getNextStartedActivity(); intent != null; intent = shadow.getNextStartedActivity()) {
            // Intents with no component or for another package are dropped, so a dialog intent
            // followed by a screen intent still yields the screen.
            if (intent.getComponent() != null && app.getPackageName().equals(intent.getComponent().getPackageName())) return intent;
        }
        return null;
    }

    private static void snapshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A window not yet measured has size 0 and createBitmap rejects a zero side, so such a
        // window becomes a 1×1 image.
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 is ignored; the try block closes the file even
            // when compress fails.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

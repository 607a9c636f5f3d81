/*
 * Covers app start-up: the application's push-notification setup, the splash countdown, the start
 * screen's buttons, the privacy page and the permission screen round trip. Tests that need the
 * start screen to stay open first grant every permission in
 * RequestPermissionsActivity.permissions. A missing permission sends StartActivity on to the
 * permission screen, and the start screen then finishes. Going offline is simulated by clearing
 * the active network. answer() builds the system permission dialog's reply and hands it back
 * through receiveResult.
 */
package com.example.maneditorapp.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ads.AdChecker;
import com.onesignal.OneSignal;
import womantraditionaldress.girldresssuit.womendress6.R;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * Store page prefix; the package name is appended to form the link that rate opens and that
     * share sends.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    private Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private StartActivity startScreen() {
        // All permissions are granted first, or the start screen would hand over to the permission
        // screen and finish.
        shadowOf(app()).grantPermissions(RequestPermissionsActivity.permissions);
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    private void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screens treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void appStartSetsUpAndSplashOpensStartScreenAfterCountdown() {
        assertTrue(app() instanceof MainApplication);
        // The application has already started before the test runs, so these static library flags
        // show how it was set up.
        assertTrue(OneSignal.initialized);
        assertEquals(OneSignal.OSInFocusDisplayOption.Notification, OneSignal.inFocusDisplay);
        assertTrue(OneSignal.unsubscribeWhenNotificationsDisabled);

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The splash finishes between 4 and 6 seconds: it is still open at 4 s and done by 6 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void startButtonOpensPhotoScreen() {
        StartActivity start = startScreen();
        start.findViewById(R.id.start).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The start screen stays open under the photo screen.
        assertFalse(start.isFinishing());
    }

    @Test
    public void privacyOfflineToastsThenOpensPolicyPage() throws Exception {
        StartActivity start = startScreen();
        goOffline();
        start.findViewById(R.id.privacy).performClick();
        // Being offline only adds a toast; the policy page still opens, because it is a local
        // asset.
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), next.getComponent().getClassName());

        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, next).setup().get();
        WebView web = policy.findViewById(R.id.wvPrivacyPolicy);
        String page = shadowOf(web).getLastLoadedUrl();
        assertEquals(AdChecker.privacyPolicyUrl, page);
        // The page ships with the app.
        assertTrue(page.startsWith("file:///android_asset/"));
        // The asset prefix is stripped so the same file can be opened through AssetManager and
        // checked to be the policy page.
        try (java.io.InputStream in = policy.getAssets().open(page.substring("file:///android_asset/".length()))) {
            assertTrue(new String(in.readAllBytes()).contains("<title>Privacy Policy</title>"));
        }
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void policyLinkThatNoAppOpensLeavesThePageOpen() {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView web = policy.findViewById(R.id.wvPrivacyPolicy);
        // No installed app handles mail links.
        shadowOf(app()).checkActivities(true);
        // A true return means the client handled the link itself, so the WebView loads nothing and
        // the failed launch does not close the page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:privacy@example.com"));
        assertFalse(policy.isFinishing());
    }

    @Test
    public void rateOpensStorePageOnlineAndToastsOffline() {
        StartActivity start = startScreen();
        start.findViewById(R.id.rate).performClick();
        Intent view = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(STORE + start.getPackageName(), view.getDataString());

        goOffline();
        start.findViewById(R.id.rate).performClick();
        assertEquals("No Internet Available", ShadowToast.getTextOfLatestToast());
        // Offline, the button only shows a toast and starts nothing.
        assertEquals(null, shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void shareOffersShareTextThroughChooser() {
        StartActivity start = startScreen();
        start.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share App", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/*", send.getType());
        // The text is the fixed message followed by the store link, joined by two spaces.
        assertEquals("Download the best men beauty app. So Download now  " + STORE + start.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backAsksToExitYesFinishesNoStays() {
        StartActivity start = startScreen();
        start.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(start.getString(R.string.exit_msg), shadowOf(dialog).getMessage().toString());
        // Dialog button clicks reach their listeners through a posted message, so the looper is
        // idled before the finishing state is checked.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(start.isFinishing());

        start.onBackPressed();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
    }

    @Test
    public void missingPermissionGoesToPermissionScreenWhichAsksAndReturns() {
        // Only the two storage permissions are granted, so the others in the list are missing and
        // the start screen moves to the permission screen.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(start.isFinishing());
        Intent toPermissions = shadowOf(start).getNextStartedActivity();
        assertEquals(RequestPermissionsActivity.class.getName(), toPermissions.getComponent().getClassName());

        RequestPermissionsActivity screen = Robolectric.buildActivity(RequestPermissionsActivity.class, toPermissions).setup().get();
        // The permission screen asks as soon as it is created, using request code 999.
        assertEquals(999, shadowOf(screen).getLastRequestedPermission().requestCode);

        // A denial that the system may still ask about asks again and stays.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        // Only the third result is denied. With the rationale flag set, the screen asks again,
        // which shows up as a fresh request-permissions intent.
        answer(screen, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        assertFalse(screen.isFinishing());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(screen).peekNextStartedActivityForResult().intent.getAction());

        // The permissions are granted for real first, so the start screen rebuilt from the
        // returned intent finds nothing missing.
        shadowOf(app()).grantPermissions(RequestPermissionsActivity.permissions);
        answer(screen, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED);
        assertTrue(screen.isFinishing());
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertNotNull(back);
        assertEquals(StartActivity.class.getName(), back.getComponent().getClassName());
        // The return intent carries exactly the no-animation flag and nothing else.
        assertEquals(Intent.FLAG_ACTIVITY_NO_ANIMATION, back.getFlags());

        StartActivity again = Robolectric.buildActivity(StartActivity.class, back).setup().get();
        assertFalse(again.isFinishing());
    }

    @Test
    public void permissionDeniedForGoodClosesThePermissionScreen() {
        // Nothing is granted here, so the start screen goes straight to the permission screen.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent toPermissions = shadowOf(start).getNextStartedActivity();
        RequestPermissionsActivity screen = Robolectric.buildActivity(RequestPermissionsActivity.class, toPermissions).setup().get();
        Object asked = shadowOf(screen).getLastRequestedPermission();
        // "Don't ask again": the system denies at once and would do so again.
        answer(screen, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED);
        assertTrue(screen.isFinishing());
        // The same request object means no second request was made after the final denial.
        assertSame(asked, shadowOf(screen).getLastRequestedPermission());
    }

    /** Hands the system permission dialog's answer back, as the framework does. */
    private void answer(RequestPermissionsActivity screen, int... results) {
        // Takes the pending request intent so the result is matched to it.
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The names extra lists the permissions in their array order with one result per name, so
        // callers must give results in that order.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", RequestPermissionsActivity.permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, answer);
        // Idling runs whatever the screen posts in response, such as finishing or asking again.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

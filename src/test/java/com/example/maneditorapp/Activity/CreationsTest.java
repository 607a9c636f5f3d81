/*
 * Exercises the saved-images screen against files in a folder named after the app under external
 * storage. Helpers write up to three single-colour PNGs, launch the screen and idle so the list
 * loads, then tap rows or their delete, wallpaper and share buttons. Rows are matched to files by
 * the colour of pixel (1,1) read from CreationsAdapter.items, so the checks hold whatever order
 * the screen lists files in.
 */
package com.example.maneditorapp.Activity;

import static com.example.maneditorapp.Activity.PhotoHubShareTest.idle;
import static com.example.maneditorapp.Activity.PhotoHubShareTest.png;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.creation.gallery.CreationsAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import womantraditionaldress.girldresssuit.womendress6.R;

/** My creations: the grid of saved images and its open, delete and share actions. */
@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    /**
     * One colour per saved file, so a single pixel tells the files apart; withSaved can therefore
     * write at most three.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};

    @Before
    public void setUp() throws Exception {
        DeviceMediaStore.install();
    }

    private static File folder() {
        // The screen lists the folder named by the app_name string inside external storage.
        String app = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        return new File(Environment.getExternalStorageDirectory(), app);
    }

    private static MyCreationActivity withSaved(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            // Files are named Img0, Img1 and so on, each taking its own colour from COLORS.
            png(new File(folder(), "Img" + i + ".png"), 60, 40, COLORS[i], COLORS[i]);
        }
        MyCreationActivity a = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        idle(100);
        return a;
    }

    private static View row(MyCreationActivity a, int position) {
        RecyclerView list = a.findViewById(R.id.rcvMycreation);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // only works for rows on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row and returns the colour of the file the share screen is asked to show. */
    private static int openedColor(MyCreationActivity a, int position) {
        row(a, position).performClick();
        // The tap must start ShareActivity with value set to true and the file path under Subpath.
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getBooleanExtra("value", false));
        // Decoding that path and reading pixel (1,1) shows which saved file was opened.
        return BitmapFactory.decodeFile(share.getStringExtra("Subpath")).getPixel(1, 1);
    }

    @Test
    public void photoScreenOpensMyCreations() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mycreation).performClick();
        assertEquals(MyCreationActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsSavedImagesTwoToARowAndTapOpensTheTappedOne() throws Exception {
        MyCreationActivity a = withSaved(3);
        RecyclerView list = a.findViewById(R.id.rcvMycreation);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, a.findViewById(R.id.emptyView).getVisibility());
        // Rows 0 and 1 share a line; row 2 starts the next one.
        assertEquals(row(a, 0).getTop(), row(a, 1).getTop());
        assertTrue(row(a, 2).getTop() > row(a, 0).getTop());
        for (int i = 0; i < 3; i++) {
            // Tapping each row opens the file with the same colour as that row's item.
            assertEquals(CreationsAdapter.items.get(i).bitmap.getPixel(1, 1), openedColor(a, i));
        }
    }

    @Test
    public void emptyFolderShowsEmptyView() throws Exception {
        MyCreationActivity a = withSaved(0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.emptyView).getVisibility());
        // No file was written here, yet the folder exists once the screen has started.
        assertTrue(folder().isDirectory());
    }

    @Test
    public void deleteAsksThenRemovesFileAndRowAndLaterTapsOpenTheRightFile() throws Exception {
        MyCreationActivity a = withSaved(3);
        int firstColor = CreationsAdapter.items.get(0).bitmap.getPixel(1, 1);
        // Delete on row 0 asks first; the file goes only after the positive button.
        row(a, 0).findViewById(R.id.loutDelete).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(a.getString(R.string.delete_msg), shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);

        // One of the three files is gone both from disk and from the list.
        assertEquals(2, folder().list().length);
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rcvMycreation)).getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            int rowColor = CreationsAdapter.items.get(i).bitmap.getPixel(1, 1);
            // Neither remaining row holds the deleted colour, and each tap still opens its own
            // file, so positions shifted with the removal.
            assertFalse(rowColor == firstColor);
            assertEquals(rowColor, openedColor(a, i));
        }
    }

    @Test
    public void wallpaperSetsTheRowsImage() throws Exception {
        MyCreationActivity a = withSaved(2);
        row(a, 1).findViewById(R.id.loutWallpaper).performClick();
        // Robolectric's WallpaperManager shadow records the bitmap set for the system wallpaper.
        Bitmap set = shadowOf(WallpaperManager.getInstance(a)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(CreationsAdapter.items.get(1).bitmap.getPixel(1, 1), set.getPixel(1, 1));
    }

    @Test
    public void bigSavedImageIsListedSmallAndSetAsWallpaperWhole() throws Exception {
        // A single 1600x1600 red file, to show the list keeps a smaller copy.
        png(new File(folder(), "Img0.png"), 1600, 1600, Color.RED, Color.RED);
        MyCreationActivity a = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        idle(100);
        Bitmap listed = CreationsAdapter.items.get(0).bitmap;
        // The listed bitmap is scaled down but keeps its colour.
        assertTrue(listed.getWidth() < 1600);
        assertEquals(Color.RED, listed.getPixel(1, 1));

        row(a, 0).findViewById(R.id.loutWallpaper).performClick();
        Bitmap set = shadowOf(WallpaperManager.getInstance(a)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The wallpaper is set from the file at full size, not from the listed copy.
        assertEquals(1600, set.getWidth());
    }

    @Test
    public void shareSendsTheRowsFileThroughTheProvider() throws Exception {
        MyCreationActivity a = withSaved(2);
        row(a, 1).findViewById(R.id.loutShare).performClick();
        // Share starts a chooser that wraps an ACTION_SEND intent.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the app's provider authority, and read permission is
        // granted to the receiver.
        assertEquals("com.example.maneditorapp.provider", stream.getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading the stream through the content resolver yields row 1's file.
        int sent = BitmapFactory.decodeStream(a.getContentResolver().openInputStream(stream)).getPixel(1, 1);
        assertEquals(CreationsAdapter.items.get(1).bitmap.getPixel(1, 1), sent);
    }
}

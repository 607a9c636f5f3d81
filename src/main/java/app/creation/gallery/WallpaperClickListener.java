/*
 * The file is taken from MyCreationActivity's saved listing rather than from the adapter's files
 * field. DeleteConfirmListener re-reads that same listing after each delete, so it stays aligned
 * with the rows. A successful set ends with a toast, and a hint that the wallpaper should be half
 * the screen size.
 */
package app.creation.gallery;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.example.maneditorapp.Activity.MyCreationActivity;

import java.io.File;
import java.io.IOException;

/**
 * Sets the system wallpaper from the row's saved file, read whole; the row's own bitmap is reduced
 * to the grid cell.
 */
public class WallpaperClickListener implements View.OnClickListener {
    public final int position;
    public final CreationsAdapter owner;
    public WallpaperClickListener(CreationsAdapter creationsAdapter, int position) {
        owner = creationsAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        WallpaperManager instance = WallpaperManager.getInstance(owner.activity);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        owner.activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int myHeight = displaymetrics.heightPixels;
        int myWidth = displaymetrics.widthPixels;
        try {

            BitmapFactory.Options options = new BitmapFactory.Options();
            // ARGB_8888 keeps full colour and alpha. It is also BitmapFactory's default config.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            File file = MyCreationActivity.getSavedFiles((MyCreationActivity) owner.activity)[position];
            instance.setBitmap(BitmapFactory.decodeFile(file.getPath(), options));
            // The hint is half the screen in each direction, e.g. 540 × 1200 on a 1080 × 2400
            // display, and it is sent only after the bitmap has been set.
            instance.suggestDesiredDimensions((myWidth / 2), (myHeight / 2));
            Toast.makeText(owner.activity, "Wallpaper Set", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Saves the crop from MainActivity's crop view and decides where it goes. The cropped bitmap is
 * kept in AssetBitmaps.cachedBitmap and written to a temp file. A new crop made with this app in
 * front opens EditOptionsActivity, while a crop made with another app on top is deleted by a
 * background task. Every completed path clears the resume-from-pick flag and hides the crop
 * layout.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.paint.AssetBitmaps;
import com.example.maneditorapp.Activity.EditOptionsActivity;
import com.example.maneditorapp.Activity.MainActivity;

import java.io.File;

public class CropSaveClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CropSaveClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A failed crop or save shows a message and leaves the crop layout open.
        try {
            // Both storage permission checks must pass, using request codes 51 and 1; otherwise
            // the click does nothing.
            if (this.activity.requestWriteStoragePermission(51) && this.activity.requestReadStoragePermission(1)) {
                AssetBitmaps.cachedBitmap = MainActivity.getCropImageView(this.activity).getCroppedImage();
                Uri saveTempBitmap = this.activity.saveTempBitmap(AssetBitmaps.cachedBitmap);
                System.out.println("@@@@@@@@@@@ image " + saveTempBitmap);
                if (saveTempBitmap == null) {
                    Toast.makeText(this.activity, "Could not save the image", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = null;
                // When resuming from a pick, work is done only if another app is on top, and then
                // the file goes to ResumeDeleteAndScanTask. Otherwise the file is kept and nothing
                // opens.
                if (MainActivity.isResumeFromPick(this.activity)) {
                    if (this.activity.isOtherAppOnTop(this.activity)) {
                        new ResumeDeleteAndScanTask(this, saveTempBitmap, new File(saveTempBitmap.getPath())).execute(new Void[0]);
                        MainActivity.setResumeFromPick(this.activity, false);
                        MainActivity.getCropLayout(this.activity).setVisibility(View.INVISIBLE);
                    }
                } else if (!this.activity.isOtherAppOnTop(this.activity)) {
                    intent = new Intent(this.activity, EditOptionsActivity.class);
                    intent.putExtra("image_Uri", saveTempBitmap.toString());
                } else {
                    new DeleteAndScanTask(this, saveTempBitmap, new File(saveTempBitmap.getPath())).execute(new Void[0]);
                    MainActivity.setResumeFromPick(this.activity, false);
                    MainActivity.getCropLayout(this.activity).setVisibility(View.INVISIBLE);
                }
                if (intent != null) {
                    this.activity.startActivity(intent);
                }
                // These steps run on every successful save path, including paths that already
                // reset the flag and hid the layout above.
                MainActivity.setResumeFromPick(this.activity, false);
                MainActivity.getCropLayout(this.activity).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.activity, "Could not save the image", Toast.LENGTH_SHORT).show();
        }
    }
}

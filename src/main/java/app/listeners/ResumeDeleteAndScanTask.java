/*
 * CropSaveClickListener builds this task with the uri and File of the same temporary image.
 * doInBackground deletes the file, then passes the uri's path to MediaScannerConnection.scanFile,
 * using the listener's activity as the context, so the media store can update its record for that
 * path.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;

/**
 * Deletes the temporary image file off the main thread, then asks the media scanner to rescan its
 * path.
 */
public class ResumeDeleteAndScanTask extends AsyncTask<Void, Void, Void> {
    public final File file;
    public final Uri uri;
    public final CropSaveClickListener owner;

    public ResumeDeleteAndScanTask(CropSaveClickListener owner, Uri uri, File file) {
        this.owner = owner;
        this.uri = uri;
        this.file = file;
    }

    @Override
    public Void doInBackground(Void... params) {
        // The scan path is read from the uri, not the File, so both must name the same file for
        // the scan to match the deleted entry.
        String str = this.uri.getPath();
        // If the file still exists after the first delete, one more delete is tried.
        this.file.delete();
        if (this.file.exists()) {
            this.file.delete();
        }
        MediaScannerConnection.scanFile(this.owner.activity, new String[]{str}, null, null);
        return null;
    }
}

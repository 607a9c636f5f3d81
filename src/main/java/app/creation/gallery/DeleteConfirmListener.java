/*
 * Carries out a confirmed delete. It finds the row's file in the app folder on external storage,
 * deletes it from disk and from the shared row list, then refreshes the activity's listing, the
 * media scanner and the adapter. Paths are built as the external storage root plus the app name
 * string, the same way CreationsAdapter builds them.
 */
package app.creation.gallery;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.example.maneditorapp.Activity.MyCreationActivity;
import com.zomato.photofilters.R;

import java.io.File;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final DeleteClickListener source;

    public DeleteConfirmListener(DeleteClickListener deleteClickListener) {

        source = deleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CreationsAdapter.setBaseDir(
                source.owner,Environment.getExternalStorageDirectory());
        File appDir = new File(CreationsAdapter.getBaseDir(source.owner).getAbsolutePath() + "/" + source.owner.activity.getResources().getString(R.string.app_name));
        // The folder is listed afresh, and the row position is used as an index into this listing,
        // so the row order and the listing order must agree.
        CreationsAdapter.setFiles(source.owner,appDir.listFiles());
        Log.e("ContentValues", "onClick: files"+CreationsAdapter.getFiles(source.owner) );

        CreationsAdapter.setSelectedFile(source.owner,new File(CreationsAdapter.getBaseDir(source.owner).getAbsolutePath() + "/" + source.owner.activity.getResources().getString(R.string.app_name) + "/" + CreationsAdapter.getFiles(source.owner)[source.position].getName()));
        Log.e("ContentValues", "onClick: "+CreationsAdapter.getSelectedFile(source.owner) );
        // When the file is already gone, the delete call is skipped, but the row is still removed
        // below.
        if (CreationsAdapter.getSelectedFile(source.owner).exists()) {
            Log.e("ContentValues", "onClick: inside" );
            CreationsAdapter.getSelectedFile(source.owner).delete();

        }
        // Removing by index shifts every later row down by one.
        CreationsAdapter.items.remove(source.position);
        // Row taps index the activity's listing, so it is re-read to match the rows left.
        ((MyCreationActivity) source.owner.activity).savedFiles = appDir.listFiles();
        // The scan broadcast for the deleted path lets the media store drop its entry.
        source.owner.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(String.valueOf(CreationsAdapter.getSelectedFile(source.owner))))));
        source.owner.notifyDataSetChanged();
        ((MyCreationActivity) source.owner.activity).updateEmptyView();

    }

}

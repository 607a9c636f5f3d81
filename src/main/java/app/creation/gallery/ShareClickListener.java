/*
 * Shares a saved creation. It rebuilds the row's file path from the adapter's base folder and file
 * listing, then opens a chooser for an image send intent whose text names this app's package.
 */
package app.creation.gallery;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import app.common.CommonUtils;
import com.zomato.photofilters.R;

import java.io.File;

public class ShareClickListener implements View.OnClickListener {
    public final CreationsAdapter owner;
    public final int position;
    public ShareClickListener(CreationsAdapter creationsAdapter, int position) {


        owner = creationsAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Relies on baseDir and files as set by the last onBindViewHolder or delete. The position
        // indexes that listing, so the same order rule as for deleting applies.
        File file = new File(CreationsAdapter.getBaseDir(owner).getAbsolutePath() + "/" + owner.activity.getResources().getString(R.string.app_name) + "/" + CreationsAdapter.getFiles(owner)[position].getName());
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", CommonUtils.newBuilderOf("Download the best men beauty app. So Download now  https://play.google.com/store/apps/details?id=").append(owner.activity.getPackageName()).toString());
        intent.setType("image/*");
        // On API 22 and up the file is sent as a FileProvider content URI under the app's provider
        // authority. Below that, a plain file URI is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {

            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(owner.activity, "com.example.maneditorapp.provider", file));
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }
        // Lets the receiving app read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser makes the user pick the target app each time instead of using a saved
        // default.
        owner.activity.startActivity(Intent.createChooser(intent, "Choose an app"));
    }
}

/*
 * Opens a saved creation in ShareActivity, passing the activity's first-load flag as "value" and
 * the file's full path as "Subpath".
 */
package app.listeners;

import android.content.Intent;

import com.example.maneditorapp.Activity.MyCreationActivity;
import com.example.maneditorapp.Activity.ShareActivity;
import com.zomato.photofilters.R;

import app.paint.CreationOpener;

/**
 * Opens the selected saved image in ShareActivity.
 */
public class ShareItemSelectListener implements CreationOpener {

    public final MyCreationActivity activity;

    public ShareItemSelectListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openSharedItem(int position) {
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("value", MyCreationActivity.isFirstLoad(activity));
        // The path is the external directory, the app name string and the file name at that
        // position, joined by slashes. For example, position 0 with file a.png gives
        // dir/AppName/a.png. The position must be within the saved files array.
        intent.putExtra(
            "Subpath",
            MyCreationActivity.getExternalDir(activity).getAbsolutePath()
                + "/" + activity.getResources().getString(R.string.app_name)
                + "/" + MyCreationActivity.getSavedFiles(activity)[position].getName()
        );
        activity.startActivity(intent);
    }
}

/*
 * Shows the saved creations in a RecyclerView, one row per CreationItem bitmap, each row with
 * delete, wallpaper and share buttons and a tap on the whole row. onBindViewHolder gives each row
 * four listener objects, and each one holds this adapter and the row's position. The listeners
 * then read and write the adapter's public file fields through the static setters and getters at
 * the bottom. Rows are matched to files in the app folder on external storage by index, so the row
 * order has to follow the folder listing's order.
 */
package app.creation.gallery;

import android.app.Activity;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.creation.model.CreationItem;
import app.paint.CreationOpener;

import com.example.maneditorapp.Activity.MyCreationActivity;
import com.zomato.photofilters.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CreationsAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public Activity activity;
    /**
     * Static, so one list is shared by every adapter instance and by DeleteConfirmListener. Each
     * constructor call replaces it with the list passed in.
     */
    public static List<CreationItem> items =  new ArrayList<>();
    public CreationOpener presenter;
    public File baseDir;
    public File selectedFile;
    /**
     * Snapshot of the app folder listing, refreshed on each bind and on each delete.
     * ShareClickListener indexes it by row position.
     */
    public File[] files;
    public File appDir;


    public CreationsAdapter(MyCreationActivity mActivity, List<CreationItem> creationList, CreationOpener presenter) {
        activity =  mActivity;
        items = creationList;
        this.presenter = presenter;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false so the row's layout params resolve against
        // the RecyclerView, which attaches the row itself.
        View view = inflater.inflate(womantraditionaldress.girldresssuit.womendress6.R.layout.mycreationitem,parent,false);
        return new CreationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CreationViewHolder mholder= (CreationViewHolder)holder;

        mholder.image.setImageBitmap(items.get(position).getBitmap());
        // The folder is listed again on every bind, so a later share uses the listing as it stood
        // when the most recent row was bound.
        baseDir = Environment.getExternalStorageDirectory();
        appDir = new File(baseDir.getAbsolutePath()+"/"+activity.getResources().getString(R.string.app_name));
        files = appDir.listFiles();
        // Each listener keeps the position it was given at bind time. After a delete,
        // notifyDataSetChanged rebinds every row, so the remaining rows get their new, shifted
        // positions.
        mholder.deleteButton.setOnClickListener(new DeleteClickListener(this,position));
        mholder.wallpaperButton.setOnClickListener(new WallpaperClickListener(this,position));
        mholder.shareButton.setOnClickListener(new ShareClickListener(this,position));
        mholder.itemView.setOnClickListener(new ItemSelectListener(this,position));
    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the image and the three button layouts once, when the row is created, so binding
     * does not search the view tree again.
     */
    public class CreationViewHolder extends RecyclerView.ViewHolder{
        public ImageView  image;
        public LinearLayout deleteButton,wallpaperButton,shareButton;
        public CreationViewHolder(@NonNull View itemView) {
            super(itemView);
            image =  itemView.findViewById(womantraditionaldress.girldresssuit.womendress6.R.id.imageview);
            deleteButton =  itemView.findViewById(womantraditionaldress.girldresssuit.womendress6.R.id.loutDelete);
            shareButton =  itemView.findViewById(womantraditionaldress.girldresssuit.womendress6.R.id.loutShare);
            wallpaperButton =  itemView.findViewById(womantraditionaldress.girldresssuit.womendress6.R.id.loutWallpaper);
        }
    }
    /**
     * Static accessors used by the listener classes. Each setter stores the value and returns that
     * same value.
     */
    public static File setBaseDir(CreationsAdapter creationsAdapter, File file) {
        creationsAdapter.baseDir=file;
        return file;
    }

    public static File setSelectedFile(CreationsAdapter creationsAdapter, File file) {
        creationsAdapter.selectedFile=file;
        return file;
    }
    public static File[] setFiles(CreationsAdapter creationsAdapter, File[] files) {
        creationsAdapter.files=files;
        return files;
    }
    public static File getBaseDir(CreationsAdapter creationsAdapter) {
        return creationsAdapter.baseDir;
    }
    public static File getSelectedFile(CreationsAdapter creationsAdapter) {
        return creationsAdapter.selectedFile;
    }
    public static File[] getFiles(CreationsAdapter creationsAdapter) {
        return creationsAdapter.files;
    }
    public static CreationOpener getPresenter(CreationsAdapter creationsAdapter){ return  creationsAdapter.presenter;}


}

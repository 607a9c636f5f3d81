/*
 * Builds the creations gallery entirely in onCreate. It makes sure the app-named folder exists,
 * starts a banner ad, decodes every file in the folder into a CreationItem, and hands the list to
 * CreationsAdapter with a ShareItemSelectListener. The empty-state text depends on the list being
 * filled before updateEmptyView runs. Nothing in this class reloads the list later, so files saved
 * while the screen is open appear only on the next launch.
 */
package com.example.maneditorapp.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdIds;
import app.creation.gallery.CreationsAdapter;
import app.listeners.MyCreationBackClickListener;
import app.listeners.ShareItemSelectListener;
import app.creation.model.CreationItem;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import womantraditionaldress.girldresssuit.womendress6.R;

/**
 * Lists images saved in <external storage>/<app_name> in a two-column grid. Each file is decoded
 * when the activity is created, reduced to about the size of a grid cell.
 */
public class MyCreationActivity extends AppCompatActivity {

    /**
     * Filled once in onCreate and handed to the adapter.
     */
    public List<CreationItem>creations = new ArrayList<>();
    public RecyclerView recyclerView;
    public AdView bannerAd;
    public File currentFile;
    public RelativeLayout backButtonLayout;
    public TextView emptyView;
    /**
     * Folder listing from onCreate. It is null if the folder cannot be listed, and the loop then
     * treats it as empty.
     */
    public File[] savedFiles;
    public Bitmap currentBitmap;
    public boolean firstLoad = true;
    public File externalDir;

    public static boolean isFirstLoad(MyCreationActivity activity) {
        return activity.firstLoad;
    }

    public static File getExternalDir(MyCreationActivity activity) {
        return activity.externalDir;
    }

    public static File[] getSavedFiles(MyCreationActivity activity) {
        return activity.savedFiles;
    }

    /**
     * Shows the empty text only when no item was added; call it again after creations changes.
     */
    public void updateEmptyView()
    {
        if(creations.size() == 0)
        {
            emptyView.setVisibility(View.VISIBLE);
        }
        else
        {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // The banner is released before the activity's own teardown.
        bannerAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        recyclerView = findViewById(R.id.rcvMycreation);
        backButtonLayout = (RelativeLayout) findViewById(R.id.routBack);
        emptyView = (TextView) findViewById(R.id.emptyView);

        backButtonLayout.setOnClickListener(new MyCreationBackClickListener(this));
        externalDir = Environment.getExternalStorageDirectory();

        // The folder name comes from the app_name string of the photo filters library. mkdir's
        // result is ignored; if it fails, listFiles below returns null and the grid stays empty.
        File f = new File(externalDir.getAbsolutePath() + "/" + getResources().getString(com.zomato.photofilters.R.string.app_name));
        if (!f.exists()) {
            f.mkdir();

        }


        // A 50dp banner is added to banner_container and loaded as soon as the screen is built.
        bannerAd = new AdView(this, AdIds.nativeAdId, AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView( bannerAd);
        bannerAd.loadAd();

        savedFiles = f.listFiles();
        // A cell is half the screen wide and 160dp high, and its image is cropped to fill it.
        int cellWidth = getResources().getDisplayMetrics().widthPixels / 2;
        int cellHeight = (int) (160 * getResources().getDisplayMetrics().density);
        for (int i = 0; savedFiles != null && i < savedFiles.length; i++) {
            // Rebuilds the path from the same folder and the listed name, so currentFile points at
            // the listed file again.
            File file = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(com.zomato.photofilters.R.string.app_name));
            currentFile = new File(file + "/" + savedFiles[i].getName());
            if (currentFile.exists()) {
                // Read at the largest power-of-two reduction that still covers a cell.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(currentFile.getAbsolutePath(), options);
                options.inJustDecodeBounds = false;
                options.inSampleSize = 1;
                // Doubles the sample size while the next halving still covers the cell. For a
                // 4000x3000 photo and a 540x480 cell, sizes 1 and 2 pass, and 4000/8 = 500 < 540
                // stops the loop at 4, which reads about 1000x750. An undecodable file reports -1
                // sizes, so it stays at 1.
                while (options.outWidth / (options.inSampleSize * 2) >= cellWidth
                        && options.outHeight / (options.inSampleSize * 2) >= cellHeight) {
                    options.inSampleSize *= 2;
                }
                // After the loop, currentBitmap and currentFile hold only the last entry.
                currentBitmap = BitmapFactory.decodeFile(currentFile.getAbsolutePath(), options);
                CreationItem creationItem = new CreationItem();
                creationItem.bitmap = currentBitmap;

                creations.add(creationItem);

            }
        }
        updateEmptyView();
        CreationsAdapter adapter = new CreationsAdapter(this, creations, new ShareItemSelectListener(this));
        // Two columns match the half-screen cell width used for sampling.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);

    }
}

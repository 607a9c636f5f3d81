/*
 * Supplies thumbnails from the app's bundled assets to an AdapterView. Each entry in files is a
 * file name under folderPath in the assets, and its bitmap is decoded whenever its row is shown.
 * The constructor computes a single cell size, three across the screen at 3:4 width to height,
 * which getView sets only on newly inflated rows.
 */
package app.creation.gallery;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.common.CommonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import womantraditionaldress.girldresssuit.womendress6.R;

public class ThumbnailStripAdapter extends BaseAdapter {

    public Activity activity;
    public ArrayList<String> files;
    public LayoutInflater inflater;
    public String folderPath;
    public int itemWidth,itemHeight;
    public float density;

    public ThumbnailStripAdapter(Activity context, ArrayList<String> files, String folderPath) {
        this.activity = context;
        this.files = files;
        this.folderPath = folderPath;
        inflater = LayoutInflater.from(activity);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        density = context.getResources().getDisplayMetrics().density;
        // Example: 1080 px wide at density 2.75 leaves 1080 − 198 = 882 px after 72 dp of spacing,
        // so cells are 294 px wide and 294 × 400 / 300 = 392 px tall.
        itemWidth = (int) (displayMetrics.widthPixels-(72*density))/3;
        itemHeight = (itemWidth * 400)/300;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int i) {
        return files.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions and change whenever the list changes.
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View rowView = view;
        ThumbnailStripHolder holder = null;

        // Only a row that is not recycled is inflated and given a holder and the fixed size. A
        // recycled row reuses what it got the first time.
        if (rowView == null) {
            holder = new ThumbnailStripHolder();
            // The row is inflated without a parent, so the root layout params are dropped and the
            // cell size is set on parentLyt instead.
            rowView = inflater.inflate(R.layout.items, null);
            holder.thumbnail = (ImageView) rowView.findViewById(R.id.symbol);
            holder.parentLayout = (RelativeLayout) rowView.findViewById(R.id.parentLyt);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(itemWidth,itemHeight);
            holder.parentLayout.setLayoutParams(lp);

            rowView.setTag(holder);

        }

        // The asset is decoded again on each call. If it cannot be opened, the trace is printed
        // and the row keeps showing its old bitmap.
        try {
            InputStream open = activity.getAssets().open(folderPath+"/"+ files.get(i));
            Bitmap bitmap = BitmapFactory.decodeStream(open);
            CommonUtils.closeQuietly(open);

            holder = (ThumbnailStripHolder) rowView.getTag();
            holder.thumbnail.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rowView;
    }

    class ThumbnailStripHolder {
        public ImageView thumbnail;
        public RelativeLayout parentLayout;
    }

}

/*
 * Supplies thumbnails from the app's bundled assets to an AdapterView. Each entry in files is an
 * asset file name under folderPath, and it is decoded each time its row comes into view. The
 * constructor computes one cell size, three across the screen at 3:4 width to height, and getView
 * applies it to rows only when they are first inflated.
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

public class ThumbnailListAdapter extends BaseAdapter {

    public Activity activity;
    public ArrayList<String> files;
    public LayoutInflater inflater;
    public String folderPath;
    public int itemWidth,itemHeight;
    public float density;

    public ThumbnailListAdapter(Activity context, ArrayList<String> files, String folderPath) {
        this.activity = context;
        this.files = files;
        this.folderPath = folderPath;
        this.inflater = LayoutInflater.from(activity);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        density = context.getResources().getDisplayMetrics().density;
        // Integer math truncates twice. Example: 1000 px wide at density 2 leaves 1000 − 144 = 856
        // px, and 856 / 3 = 285 px wide, so 285 × 400 / 300 = 380 px tall.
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
        // Ids are plain positions and are not stable across changes to files.
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View rowView = view;
        ThumbnailListHolder holder = null;

        // Recycled rows already have a holder in the tag and a set size, so only a new row is
        // inflated, looked up and sized here.
        if (rowView == null) {
            holder = new ThumbnailListHolder();
            // No parent is given, so the root params from the layout are lost and the cell size is
            // set in code on parentLyt.
            rowView = inflater.inflate(R.layout.items, null);
            holder.thumbnail = (ImageView) rowView.findViewById(R.id.symbol);
            holder.parentLayout = (RelativeLayout) rowView.findViewById(R.id.parentLyt);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(itemWidth,itemHeight);
            holder.parentLayout.setLayoutParams(lp);

            rowView.setTag(holder);

        }

        // Decoding happens on every call, recycled rows included. On an IOException the stack
        // trace is printed and the row keeps the bitmap it already showed.
        try {
            InputStream open = activity.getAssets().open(folderPath+"/"+ files.get(i));
            Bitmap bitmap = BitmapFactory.decodeStream(open);
            CommonUtils.closeQuietly(open);

            holder = (ThumbnailListHolder) rowView.getTag();
            holder.thumbnail.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rowView;
    }

    class ThumbnailListHolder {
        public ImageView thumbnail;
        public RelativeLayout parentLayout;
    }

}

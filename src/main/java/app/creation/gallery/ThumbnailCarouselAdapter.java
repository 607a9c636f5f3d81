/*
 * Supplies thumbnails from the app's bundled assets to an AdapterView. Each entry in files is a
 * file name under folderPath in the assets, and it is decoded to a bitmap every time its row is
 * shown. The cell size is worked out once in the constructor so that three cells fit across the
 * screen at a 3:4 width-to-height ratio. That size is applied only when a row view is first
 * inflated.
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

public class ThumbnailCarouselAdapter extends BaseAdapter {

    public Activity activity;
    public ArrayList<String> files;
    public LayoutInflater inflater;
    public String folderPath;
    public int itemWidth,itemHeight;
    public float density;

    public ThumbnailCarouselAdapter(Activity context, ArrayList<String> files, String folderPath) {
        this.activity = context;
        this.files = files;
        this.folderPath = folderPath;
        inflater = LayoutInflater.from(activity);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        density = context.getResources().getDisplayMetrics().density;
        // The cast truncates the pixel difference, then integer division by 3 drops the remainder.
        // Example: 1080 px wide at density 3 leaves 1080 − 216 = 864 px after 72 dp of spacing, so
        // cells are 288 px wide and 288 × 400 / 300 = 384 px tall.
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
        // Ids are plain positions, so they change whenever the list changes.
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View rowView = view;
        ThumbnailCarouselHolder holder = null;

        // A recycled row already carries its holder in the tag and already has its size set, so
        // only new rows are inflated and sized.
        if (rowView == null) {
            holder = new ThumbnailCarouselHolder();
            // The row is inflated without a parent, so its root layout params are dropped, and the
            // cell size is set in code on parentLyt instead.
            rowView = inflater.inflate(R.layout.items, null);
            holder.thumbnail = (ImageView) rowView.findViewById(R.id.symbol);
            holder.parentLayout = (RelativeLayout) rowView.findViewById(R.id.parentLyt);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(itemWidth,itemHeight);
            holder.parentLayout.setLayoutParams(lp);

            rowView.setTag(holder);

        }

        // The asset is decoded on every call, recycled rows included. If opening fails, the stack
        // trace is printed and the row keeps the bitmap it showed before.
        try {
            InputStream open = activity.getAssets().open(folderPath+"/"+ files.get(i));
            Bitmap bitmap = BitmapFactory.decodeStream(open);
            CommonUtils.closeQuietly(open);

            holder = (ThumbnailCarouselHolder) rowView.getTag();
            holder.thumbnail.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rowView;
    }

    class ThumbnailCarouselHolder {
        public ImageView thumbnail;
        public RelativeLayout parentLayout;
    }

}

/*
 * Supplies thumbnails from the app's bundled assets to an AdapterView. Each entry in files is a
 * file name under folderPath in the assets, decoded afresh whenever its row is displayed. The
 * constructor works out one cell size, three per screen width at 3:4 width to height, and getView
 * sets it only on rows it inflates.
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

public class ThumbnailPreviewAdapter extends BaseAdapter {

    public Activity activity;
    public ArrayList<String> files;
    public LayoutInflater inflater;
    public String folderPath;
    public int itemWidth,itemHeight;
    public float density;

    public ThumbnailPreviewAdapter(Activity context, ArrayList<String> files, String folderPath) {
        this.activity = context;
        this.files = files;
        this.folderPath = folderPath;
        inflater = LayoutInflater.from(activity);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        density = context.getResources().getDisplayMetrics().density;
        // Example: 1080 px wide at density 2.625 leaves 1080 − 189 = 891 px, so cells are 297 px
        // wide and 297 × 400 / 300 = 396 px tall.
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
        // Ids are plain positions, so they move whenever entries are inserted or removed.
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View rowView = view;
        ThumbnailPreviewHolder holder = null;

        // A recycled row already holds its holder in the tag and already has its size set. Only a
        // fresh row is inflated, looked up and sized.
        if (rowView == null) {
            holder = new ThumbnailPreviewHolder();
            // With a null parent the layout's root params are not kept, so the cell size is
            // applied on parentLyt in code.
            rowView = inflater.inflate(R.layout.items, null);
            holder.thumbnail = (ImageView) rowView.findViewById(R.id.symbol);
            holder.parentLayout = (RelativeLayout) rowView.findViewById(R.id.parentLyt);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(itemWidth,itemHeight);
            holder.parentLayout.setLayoutParams(lp);

            rowView.setTag(holder);

        }

        // Each call reopens and decodes the asset, recycled rows included. On failure the stack
        // trace is printed and the row keeps its previous bitmap.
        try {
            InputStream open = activity.getAssets().open(folderPath+"/"+ files.get(i));
            Bitmap bitmap = BitmapFactory.decodeStream(open);
            CommonUtils.closeQuietly(open);

            holder = (ThumbnailPreviewHolder) rowView.getTag();
            holder.thumbnail.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rowView;
    }

    class ThumbnailPreviewHolder {
        public ImageView thumbnail;
        public RelativeLayout parentLayout;
    }

}

/*
 * Supplies thumbnails from the app's bundled assets to an AdapterView. Each entry in files is a
 * file name under folderPath in the assets, decoded to a bitmap each time its row is shown. The
 * constructor fixes a cell size, three across the screen at 3:4 width to height, which getView
 * applies only to newly inflated rows.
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

public class ThumbnailMosaicAdapter extends BaseAdapter {

    public Activity activity;
    public ArrayList<String> files;
    public LayoutInflater inflater;
    public String folderPath;
    public int itemWidth,itemHeight;
    public float density;

    public ThumbnailMosaicAdapter(Activity context, ArrayList<String> files, String folderPath) {
        this.activity = context;
        this.files = files;
        this.folderPath = folderPath;
        inflater = LayoutInflater.from(activity);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        density = context.getResources().getDisplayMetrics().density;
        // Example: 1440 px wide at density 4 leaves 1440 − 288 = 1152 px after 72 dp of spacing,
        // so cells are 384 px wide and 384 × 400 / 300 = 512 px tall.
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
        // Ids are plain positions, so they do not follow an entry when the list changes.
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View rowView = view;
        ThumbnailMosaicHolder holder = null;

        // Only a new row gets a holder, its views and the fixed cell size. A recycled row keeps
        // all of these from its first inflation.
        if (rowView == null) {
            holder = new ThumbnailMosaicHolder();
            // Inflated with no parent, so the layout's root params are discarded and the size
            // comes from the params set on parentLyt.
            rowView = inflater.inflate(R.layout.items, null);
            holder.thumbnail = (ImageView) rowView.findViewById(R.id.symbol);
            holder.parentLayout = (RelativeLayout) rowView.findViewById(R.id.parentLyt);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(itemWidth,itemHeight);
            holder.parentLayout.setLayoutParams(lp);

            rowView.setTag(holder);

        }

        // The asset is read and decoded on every call. If opening fails, the trace is printed and
        // the row still shows its earlier bitmap.
        try {
            InputStream open = activity.getAssets().open(folderPath+"/"+ files.get(i));
            Bitmap bitmap = BitmapFactory.decodeStream(open);
            CommonUtils.closeQuietly(open);

            holder = (ThumbnailMosaicHolder) rowView.getTag();
            holder.thumbnail.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rowView;
    }

    class ThumbnailMosaicHolder {
        public ImageView thumbnail;
        public RelativeLayout parentLayout;
    }

}

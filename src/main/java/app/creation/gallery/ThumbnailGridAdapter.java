/*
 * Supplies thumbnails from the app's bundled assets to an AdapterView. Each entry in files is a
 * file name under folderPath in the assets, decoded to a bitmap each time its row is shown. The
 * constructor sizes cells so that three fit across the screen at 3:4 width to height, and getView
 * applies that size only to newly inflated rows.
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

public class ThumbnailGridAdapter extends BaseAdapter {

    public Activity activity;
    public ArrayList<String> files;
    public LayoutInflater inflater;
    public String folderPath;
    public int itemWidth,itemHeight;
    public float density;

    /**
     * files arrives as a raw ArrayList and is stored in the String-typed field. Its entries are
     * joined to folderPath to form asset paths.
     */
    public ThumbnailGridAdapter(Activity context, ArrayList files, String folderPath) {
        this.activity = context;
        this.files = files;
        this.folderPath = folderPath;
        inflater = LayoutInflater.from(activity);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        density = context.getResources().getDisplayMetrics().density;
        // Example: 720 px wide at density 2 leaves 720 − 144 = 576 px after 72 dp of spacing,
        // giving 192 px cells that are 192 × 400 / 300 = 256 px tall.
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
        // Ids are plain positions, so they shift whenever entries are added or removed.
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View rowView = view;
        ThumbnailGridHolder holder = null;

        // Only a row that is not being recycled gets a new holder, a tag and the fixed cell size.
        // A recycled row reuses all three.
        if (rowView == null) {
            holder = new ThumbnailGridHolder();
            // Inflating with a null parent drops the layout's root params, which is why the size
            // is set on parentLyt by hand.
            rowView = inflater.inflate(R.layout.items, null);
            holder.thumbnail = (ImageView) rowView.findViewById(R.id.symbol);
            holder.parentLayout = (RelativeLayout) rowView.findViewById(R.id.parentLyt);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(itemWidth,itemHeight);
            holder.parentLayout.setLayoutParams(lp);

            rowView.setTag(holder);

        }

        // The image is decoded again on each call. If the asset cannot be opened, the trace is
        // printed and the row still shows its previous bitmap.
        try {
            InputStream open = activity.getAssets().open(folderPath+"/"+ files.get(i));
            Bitmap bitmap = BitmapFactory.decodeStream(open);
            CommonUtils.closeQuietly(open);

            holder = (ThumbnailGridHolder) rowView.getTag();
            holder.thumbnail.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rowView;
    }

    class ThumbnailGridHolder {
        public ImageView thumbnail;
        public RelativeLayout parentLayout;
    }

}

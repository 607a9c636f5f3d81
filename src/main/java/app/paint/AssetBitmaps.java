/*
 * Keeps static fields shared by callers and loads images bundled in the app's assets.
 * loadAssetBitmap opens the named asset, decodes it with BitmapFactory and closes the stream,
 * returning null when the asset cannot be opened.
 */
package app.paint;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.common.CommonUtils;

import java.io.IOException;
import java.io.InputStream;

public class AssetBitmaps {
    public static Bitmap cachedBitmap;
    public static long savedImageNumber;
    /**
     * Twenty colours written as #RRGGBB hex strings.
     */
    public static String colorPalette[] = {
            "#373737","#ffffff","#FDA3A4","#FD786A","#DDA0DD","#EE82EE","#FF1493","#FECC52","#FEC675","#F4A460","#B8860B","#A0522D","#FFFF00","#ADD577","#63AEDD","#97D9E6","#6E87AC","#6A5ACD","#9400D3","#663399"};

    public static Bitmap loadAssetBitmap(Context context, String filename) {
        AssetManager assetManager = context.getAssets();
        InputStream inputStream;
        try {
            inputStream = assetManager.open(filename);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            CommonUtils.closeQuietly(inputStream);
            // This is also null when the asset's bytes are not an image that BitmapFactory can
            // decode.
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}

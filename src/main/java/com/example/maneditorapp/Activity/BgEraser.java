/*
 * Shows a picture read from the content URI in the intent's "image_Uri" extra, scaled to fit the
 * screen less a bottom band, above a background image view. Touch gestures move, scale and rotate
 * the picture, and the screen adds bitmap stickers, text stickers and asset backgrounds. The erase
 * and colour-picking steps run as other activities whose results come back through
 * onActivityResult. Listener classes in another package reach the shared state through public
 * fields and the static accessor pairs. onCreate must bind views before loading the image, and
 * initTouchGestures must run before onTouch, because it creates the four detectors that onTouch
 * feeds.
 */
package com.example.maneditorapp.Activity;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Layout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtils;
import app.creation.gallery.ThumbnailPreviewAdapter;
import app.listeners.FontPickListener;
import app.listeners.BgEraserAlignCenterListener;
import app.listeners.BgEraserAlignNormalListener;
import app.listeners.BgEraserAlignOppositeListener;
import app.listeners.BgEraserBackClickListener;
import app.listeners.BgEraserBoldClickListener;
import app.listeners.BgEraserBoldItalicListener;
import app.listeners.BgEraserChooserListener;
import app.listeners.BgEraserListTabListener;
import app.listeners.BgEraserDelayedHideTask;
import app.listeners.BgEraserDismissListener;
import app.listeners.BgEraserEditClickListener;
import app.listeners.BgEraserEraseTask;
import app.listeners.BgEraserFinishTask;
import app.listeners.BgEraserHideRunnable;
import app.listeners.BgEraserItalicListener;
import app.listeners.BgEraserNormalClickListener;
import app.listeners.BgEraserPreDrawListener;
import app.listeners.BgEraserKeyboardTabListener;
import app.listeners.BgEraserSeekListener;
import app.listeners.BgEraserShadowToggleListener;
import app.listeners.BgEraserShowGridListener;
import app.listeners.BgEraserAddTextListener;
import app.listeners.BgEraserUnderlineToggleListener;
import app.listeners.ColorPickListener;
import app.listeners.BgEraserDeleteTextListener;
import app.listeners.EraserFlipListener;
import app.listeners.BgEraserColorTabListener;
import app.listeners.EraserTouchListener;
import app.listeners.StickerSelectListener;
import app.listeners.TextConfirmClickListener;
import app.paint.AssetBitmaps;
import app.paint.EditableSticker;

import app.editor.core.stickers.BitmapSticker;
import app.editor.core.stickers.StickerControls;
import app.gestures.DragDetector;
import app.gestures.MoveGestureDetector;
import app.gestures.RotateGestureDetector;

import com.example.maneditorapp.newlib.com.xiaopo.flying.sticker.StickerView;
import com.example.maneditorapp.newlib.com.xiaopo.flying.sticker.TextSticker;

import womantraditionaldress.girldresssuit.womendress6.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The activity is its own touch listener; initTouchGestures registers it on the erase image view,
 * so onTouch receives that view's events.
 */
public class BgEraser extends AppCompatActivity implements View.OnTouchListener {

    /**
     * bgImageView shows either an asset picture or a solid colour behind the edited picture;
     * eraseImageView shows the scaled picture placed by imageMatrix.
     */
    public ImageView bgImageView, eraseImageView;
    /**
     * dontClickButton is hidden at bind time and made visible only for the short window that
     * showDontClickButtons opens.
     */
    public ImageButton backButton, textButton,hideButtons,flipButton,dontClickButton;
    public RelativeLayout colorOpacityLayout;

    public LinearLayout bottomButtons;
    public RelativeLayout headerLayout;
    public RelativeLayout categoryLayout;
    public LinearLayout buttonLayout;
    public RelativeLayout textOperationLayout;
    public RecyclerView fontRecycler, textColorRecycler;
    public ImageView imgList, imgFontStyle, imgAlignCenter, imgAlignLeft, imgAlignRight, imgFontColor;
    public ImageView txtNormalIcon, txtBoldIcon, txtItalicIcon, txtBoldItalicIcon, txtUnderlineIcon, txtShadowIcon;

    public RelativeLayout keyboardTab, addTextTab, listTab, txtNormalTab, txtBoldTab,
                txtItalicTab, txtBoldItalicTab, txtUnderlineTab, txtShadowTab,
                alignLeftTab, alignCenterTab, alignRightTab,fontStyleTab, colorTab, doneTab;

    /**
     * screenWidth, screenHeight and density come from display metrics in onCreate. imageWidth and
     * imageHeight are the size of the scaled picture and feed the matrix maths in onTouch.
     * viewWidth and viewHeight bound the focus point and size the layouts after an erase result.
     */
    public int screenHeight, screenWidth,viewWidth, viewHeight,imageWidth,imageHeight,thumbHeight,thumbWidth;
    public ProgressDialog progressDialog;
    public SeekBar opacitySeekBar,fadeSeekBar;
    public Uri imageUri;
    public RelativeLayout selectedTab;
    /**
     * After loadEraseImage, and after an erase result, eraseBitmap and sourceBitmap refer to the
     * same Bitmap object.
     */
    public Bitmap eraseBitmap,sourceBitmap,tempBitmap,backgroundBitmap,overlayBitmap;
    public StickerView stickerView;
    public StickerControls stickerControls;
    public EditableSticker currentItem;
    /**
     * Name of the SharedPreferences file that savePreviousActivity writes to.
     */
    public static String preferencesName = "OnBackPressed";
    /**
     * Request codes that onActivityResult uses to tell a colour result from an erase result.
     */
    public int colorRequestCode = 30;
    public int eraseRequestCode = 81;
    /**
     * Becomes true only at the end of initTouchGestures, once the detectors exist.
     */
    public boolean ready = false;
    /**
     * Static container that bitmap stickers are added to and whose layout size is reset after an
     * erase result.
     */
    public static RelativeLayout rootLayout;
    /**
     * Created while the activity is constructed on the main thread, so the delayed tasks posted
     * through it run on the main thread.
     */
    public Handler handler = new Handler();
    public GridView assetGrid;
    /**
     * These lists are emptied in onDestroy; stickerBitmaps is also cleared whenever a bottom-bar
     * tab changes the panel.
     */
    public ArrayList<String> savedPaths = new ArrayList<>();
    public ArrayList<Bitmap> stickerBitmaps = new ArrayList<>();
    public ArrayList<String> tempPaths = new ArrayList<>();
    /**
     * Holds the listing of the asset folder shown last. GridItemClickListener indexes it by grid
     * position, so it must match the folder the grid adapter was built from; populateGrid sets
     * both together.
     */
    public String[] assetFiles;
    /**
     * Centre of the picture in view coordinates. DragListener moves it and keeps it inside the
     * view bounds.
     */
    public float focusX, focusY;
    /**
     * rotation is in degrees and is changed by RotateListener; onTouch rotates the picture about
     * its own centre by this amount.
     */
    public float rotation, density;
    /**
     * Picture scale, multiplied by each pinch factor in ScaleListener. For example, a 0.6 start
     * after a 1.5 pinch gives 0.9.
     */
    public float scaleFactor = 0.6f;
    /**
     * Threshold that initTouchGestures compares scaleFactor against before placing the picture.
     */
    public float minScale = 0.3f;
    /**
     * addStickerBitmap accepts a sticker while the count is 0 to 5. The sixth accepted sticker
     * makes it 6, and the next attempt is refused with a toast.
     */
    public int stickerCount = 0;
    public static float initialScale = 1f;
    public BitmapSticker currentSticker;
    /**
     * Every BitmapSticker added to rootLayout; the list is created in onCreate, so
     * addStickerBitmap depends on onCreate having run.
     */
    public ArrayList<View> stickerViews;

    /**
     * onCreate fills hairStyleNumbers with loopStart through maxHairStyle inclusive, which is 1 to
     * 52, so it ends with 52 entries.
     */
    public int loopStart = 1;
    public int maxHairStyle;
    public String currentFolder, selectedCategory;
    public ArrayList<Integer> hairStyleNumbers= new ArrayList();
    /**
     * Applied to the touched ImageView with setAlpha on every touch event; 255 leaves it opaque.
     */
    public int touchAlpha = 255;
    /**
     * Rebuilt from reset on every touch, so it always holds scale, then rotation, then
     * translation, with nothing carried over.
     */
    public Matrix imageMatrix = new Matrix();
    public ScaleGestureDetector scaleDetector;
    public RotateGestureDetector rotateDetector;
    public MoveGestureDetector moveDetector;
    public DragDetector tapDetector;
    public Animation slideUpAnimation;
    public Animation slideDownAnimation;

    /**
     * Toggle state of the category panel: pressing the backgrounds or sticker tab while its flag
     * is true closes the panel instead of opening it. Opening one kind clears the other's flag.
     */
    public boolean stickerCategoryOn = false;
    public boolean backgroundCategoryOn = false;
    public boolean touchEnabled = true;
    public boolean addNewText;

    /**
     * defaultText is set to "Hello!" in bindViews and is the text that applyTextStyle draws and
     * sizes the sticker from.
     */
    public String defaultText, fontStyle = "Normal";

    /**
     * fontSpec[0] holds a typeface style number as text and fontSpec[1] a font asset path.
     * applyTextStyle parses the first with Integer.parseInt and loads the second from assets, so
     * both must be filled first.
     */
    public String[] fontFamilies, fontSpec = new String[2];
    public ArrayList<TextSticker> textStickers = new ArrayList<>();
    public FontAdapter fontAdapter;
    public ColorAdapter colorAdapter;

    /**
     * Current text-sticker settings; applyTextStyle copies alignment, alpha, colour, underline and
     * shadow from these fields onto a TextSticker.
     */
    public Layout.Alignment textAlignment = Layout.Alignment.ALIGN_CENTER;
    public int textAlpha, textColor = Color.BLACK, fontStyleIndex = 1;
    public boolean textUnderline = false, textShadow = false, textOutline = false;


    // Accessors used by the listener classes
    public static int getFontStyleIndex(BgEraser eraser) {
        return eraser.fontStyleIndex;
    }

    public static void setFontStyleIndex(BgEraser eraser, int value) {
        eraser.fontStyleIndex = value;
    }

    public static ArrayList<TextSticker> getTextStickers(BgEraser eraser) {
        return eraser.textStickers;
    }

    public static String[] getFontFamilies(BgEraser eraser) {
        return eraser.fontFamilies;
    }

    public static ImageView getImgAlignLeft(BgEraser eraser) {
        return eraser.imgAlignLeft;
    }

    public static ImageView getImgAlignCenter(BgEraser eraser) {
        return eraser.imgAlignCenter;
    }

    public static ImageView getImgAlignRight(BgEraser eraser) {
        return eraser.imgAlignRight;
    }

    public static ImageView getImgList(BgEraser eraser) {
        return eraser.imgList;
    }

    public static ImageView getImgFontStyle(BgEraser eraser) {
        return eraser.imgFontStyle;
    }

    public static ImageView getImgFontColor(BgEraser eraser) {
        return eraser.imgFontColor;
    }

    public static ImageView getTxtUnderlineIcon(BgEraser eraser) {
        return eraser.txtUnderlineIcon;
    }

    public static ImageView getTxtShadowIcon(BgEraser eraser) {
        return eraser.txtShadowIcon;
    }

    public static ImageView getTxtBoldItalicIcon(BgEraser eraser) {
        return eraser.txtBoldItalicIcon;
    }

    public static RecyclerView getFontRecycler(BgEraser eraser) {
        return eraser.fontRecycler;
    }

    public static RecyclerView getTextColorRecycler(BgEraser eraser) {
        return eraser.textColorRecycler;
    }

    public static RelativeLayout getColorOpacityLayout(BgEraser eraser) {
        return eraser.colorOpacityLayout;
    }

    public static LinearLayout getButtonLayout(BgEraser eraser) {
        return eraser.buttonLayout;
    }

    public static FontAdapter getFontAdapter(BgEraser eraser) {
        return eraser.fontAdapter;
    }

    public static void setFontAdapter(BgEraser eraser, FontAdapter value) {
        eraser.fontAdapter = value;
    }

    public static SeekBar getOpacitySeekBar(BgEraser eraser) {
        return eraser.opacitySeekBar;
    }

    public static RelativeLayout getTextOperationLayout(BgEraser eraser) {
        return eraser.textOperationLayout;
    }

    public static Animation getSlideDownAnimation(BgEraser eraser) {
        return eraser.slideDownAnimation;
    }

    public static StickerView getStickerView(BgEraser eraser) {
        return eraser.stickerView;
    }

    public static String getDefaultText(BgEraser eraser) {
        return eraser.defaultText;
    }

    public static void setDefaultText(BgEraser eraser, String value) {
        eraser.defaultText = value;
    }

    public static ProgressDialog getProgressDialog(BgEraser eraser) {
        return eraser.progressDialog;
    }

    public static ImageView getEraseImageView(BgEraser eraser) {
        return eraser.eraseImageView;
    }

    public static ImageView getBgImageView(BgEraser eraser) {
        return eraser.bgImageView;
    }

    public static int getViewWidth(BgEraser eraser) {
        return eraser.viewWidth;
    }

    public static int getViewHeight(BgEraser eraser) {
        return eraser.viewHeight;
    }

    public static Bitmap getEraseBitmap(BgEraser eraser) {
        return eraser.eraseBitmap;
    }

    public static ImageButton getFlipButton(BgEraser eraser) {
        return eraser.flipButton;
    }

    /**
     * Log tag built from HairStylesActivity's simple name, not this class's.
     */
    private final String TAG = HairStylesActivity.class.getSimpleName();
    public String sshapes;
    /** The font asset path last chosen in the font list (or loaded from a tapped sticker). */
    public String selectedFontPath;

    /**
     * Handles two results, both read from the "erase_image" extra: an edited picture from the
     * erase step and a colour from ColorPic. Other request codes and cancelled results reach only
     * the superclass call at the end.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The result intent must carry an "erase_image" extra, because Uri.parse is given it
        // directly.
        if (requestCode == this.eraseRequestCode && resultCode == RESULT_OK) {
            Uri erasedUri = Uri.parse(data.getStringExtra("erase_image"));
            InputStream localInputStream = null;
            try {
                localInputStream = getContentResolver().openInputStream(erasedUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            Bitmap erased = BitmapFactory.decodeStream(localInputStream);
            CommonUtils.closeQuietly(localInputStream);
            // An image that cannot be opened or decoded leaves the shown picture and imageUri as
            // they were.
            if (erased == null) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
            // The old picture is recycled before it is replaced. eraseBitmap pointed at the same
            // object, so it is reassigned just below to the new bitmap.
            if (sourceBitmap != null) {
                sourceBitmap.recycle();
                sourceBitmap = null;
            }
            imageUri = erasedUri;
            sourceBitmap = erased;
             // Fits the picture inside the screen width and the screen height less 120 dp. With a
             // 1080x2160 screen at density 3 the bounds are 1080x1800, and a 2000x1000 picture
             // becomes 1080x540.
             sourceBitmap = scaleBitmap(sourceBitmap, this.screenWidth, (int) (this.screenHeight - 120.0f * density));
            eraseBitmap = sourceBitmap;
            imageWidth = sourceBitmap.getWidth();
            imageHeight = sourceBitmap.getHeight();
            // The containers are sized from viewWidth and viewHeight as they stand, not from the
            // new picture's size.
            rootLayout.getLayoutParams().width = viewWidth;
            rootLayout.getLayoutParams().height = viewHeight;
            bgImageView.getLayoutParams().width = viewWidth;
            bgImageView.getLayoutParams().height = viewHeight;
            eraseImageView.getLayoutParams().width = viewWidth;
            eraseImageView.getLayoutParams().height = viewHeight;
            eraseImageView.setImageBitmap(sourceBitmap);
        } else if (requestCode == this.colorRequestCode && resultCode == RESULT_OK) {
            // The extra carries hex digits without the leading '#', which is added before parsing,
            // for example "FF0000" becomes "#FF0000".
            String str = data.getStringExtra("erase_image");
            // The chosen background picture is replaced by a clear image so the colour shows
            // through (button_default is an opaque bar colour).
            if (this.bgImageView != null) {
                this.bgImageView.setImageResource(android.R.color.transparent);
            }
            try {
                // A string Color.parseColor rejects throws and is swallowed. The background colour
                // stays as it was, but the picture was already cleared just above.
                this.bgImageView.setBackgroundColor(Color.parseColor("#" + str));
            } catch (Exception localException) {
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dispatches bottom-bar clicks by view id. Every case highlights the tab containing the
     * clicked view. The panel-opening cases first take sticker and text out of edit mode and slide
     * the text panel away.
     */
    public void OnClickButtons(View paramView) {
        switch (paramView.getId()) {
            case R.id.eraser:
                setSelectedTab(paramView, true);
                categoryLayout.setVisibility(View.INVISIBLE);
                categoryLayout.setVisibility(View.INVISIBLE);
                headerLayout.setVisibility(View.VISIBLE);
                // The erase task is posted 500 ms later on the main-thread handler, so the
                // progress dialog is already showing when the task starts.
                progressDialog = ProgressDialog.show(BgEraser.this, "Please Wait", "Image is processing");
                handler.postDelayed(new BgEraserEraseTask(this, paramView), 500);
                break;
            // Opens ColorPic; the chosen colour returns through onActivityResult under
            // colorRequestCode.
            case R.id.bg_color:
                stickerBitmaps.clear();
                categoryLayout.setVisibility(View.INVISIBLE);
                setSelectedTab(paramView, true);
                handler.postDelayed(new BgEraserDelayedHideTask(this, paramView), 300);
                Intent localIntent2 = new Intent(this, ColorPic.class);
                startActivityForResult(localIntent2, this.colorRequestCode);
                break;
            // First press opens the panel with the Background asset folder and hides the header; a
            // second press closes it and removes the tab highlight. stickerCategoryOn is cleared,
            // so coming from the sticker panel always opens the background one.
            case R.id.backgrounds:
                    if (stickerControls != null) stickerControls.setControlItemsHidden(true);
                    if (currentSticker != null) currentSticker.setInEdit(false);
                    clearStickerSelection();
                    textOperationLayout.setVisibility(View.GONE);
                    textOperationLayout.startAnimation(slideDownAnimation);
                    showDontClickButtons();
                    stickerBitmaps.clear();
                    stickerCategoryOn = false;
                    setSelectedTab(paramView, true);
                    // The panel is hidden first and shown again only in the opening branch, so the
                    // closing branch leaves it invisible.
                    categoryLayout.setVisibility(View.INVISIBLE);
                    if (!backgroundCategoryOn) {
                        categoryLayout.setVisibility(View.VISIBLE);
                        headerLayout.setVisibility(View.GONE);
                        selectedCategory = "background";
                        backgroundCategoryOn = true;
                        currentFolder = "Stickerandbg/Background";
                        populateGrid(currentFolder,selectedCategory);
                    } else {

                        categoryLayout.setVisibility(View.INVISIBLE);
                        headerLayout.setVisibility(View.VISIBLE);
                        setSelectedTab(paramView, false);
                        backgroundCategoryOn = false;
                    }
                    break;
                // Unlike backgrounds, the Sticker folder is reloaded into the grid before the
                // toggle check, so the grid is rebuilt even on the press that closes the panel.
                // The category passed is "Sticker", and GridItemClickListener treats anything
                // other than "background" as a sticker.
                case R.id.sticker_category:
                    if (stickerControls != null) stickerControls.setControlItemsHidden(true);
                    if (currentSticker != null) currentSticker.setInEdit(false);
                    clearStickerSelection();
                    textOperationLayout.setVisibility(View.GONE);
                    textOperationLayout.startAnimation(slideDownAnimation);

                    currentFolder = "Stickerandbg/Sticker";

                    populateGrid(currentFolder, "Sticker");

                    stickerBitmaps.clear();
                    System.out.println("$$$$$$$$$$$$$$$ sticker_category ");
                    backgroundCategoryOn = false;
                    setSelectedTab(paramView, true);
                    if (!stickerCategoryOn) {
                        System.out.println("$$$$$$$$$$$$$$$ sticker_category B " + stickerCategoryOn);
                        categoryLayout.setVisibility(View.VISIBLE);
                        headerLayout.setVisibility(View.GONE);
                        selectedCategory = "sticker";
                        stickerCategoryOn = true;
                    } else {
                        System.out.println("$$$$$$$$$$$$$$$ sticker_category B else " + stickerCategoryOn);
                        categoryLayout.setVisibility(View.INVISIBLE);
                        headerLayout.setVisibility(View.VISIBLE);
                        setSelectedTab(paramView, false);
                        stickerCategoryOn = false;
                    }
                    break;
                // Deselects every sticker and the text panel before the finish task is posted 500
                // ms later, so the progress dialog shows first.
                case R.id.done:
                    stickerBitmaps.clear();
                    categoryLayout.setVisibility(View.INVISIBLE);
                    headerLayout.setVisibility(View.VISIBLE);
                    if (stickerControls != null) stickerControls.setControlItemsHidden(true);
                    if (currentSticker != null) currentSticker.setInEdit(false);
                    clearStickerSelection();
                    textOperationLayout.setVisibility(View.GONE);
                    textOperationLayout.startAnimation(slideDownAnimation);
                    setSelectedTab(paramView, true);
                    progressDialog = ProgressDialog.show(BgEraser.this, "Please Wait", "Image is processing");
                    handler.postDelayed(new BgEraserFinishTask(this, paramView), 500);
                    break;
            }
    }

    /**
     * Deletes a file, or a directory depth-first, and returns true only when everything was
     * deleted. It stops at the first failure. A null path, or one that is neither file nor
     * directory, gives false. For a folder holding one file, the file is deleted, then the loop
     * index reaches the list length and the folder itself is deleted.
     */
    public static boolean deleteRecursively(File paramFile)
    {
        if ((paramFile != null) && (paramFile.isDirectory()))
        {
            String[] arrayOfString = paramFile.list();
            for (int i = 0; ; i++)
            {
                if (i >= arrayOfString.length)
                    return paramFile.delete();
                if (!deleteRecursively(new File(paramFile, arrayOfString[i])))
                    return false;
            }
        }
        if ((paramFile != null) && (paramFile.isFile()))
            return paramFile.delete();
        return false;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, which looks every view up in it.
        setContentView(R.layout.activity_bg_eraser);

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        density = getResources().getDisplayMetrics().density;
        // Thumbnail size is a quarter of the screen less 16 dp. For example, 1080 px wide at
        // density 3 gives 270 − 48 = 222.
        thumbWidth = screenWidth/4 - (int)(16* density);
        thumbHeight = (screenHeight/4) - (int)(16* density);
        System.out.println("@@@@@ img_width "+thumbWidth+" img_height "+thumbHeight);
        // bindViews must come first because loadEraseImage writes to eraseImageView and registers
        // on rootLayout. loadEraseImage may call finish, after which the rest of onCreate still
        // runs.
        bindViews();
        loadEraseImage();

        flipButton.setOnClickListener(new EraserFlipListener(this));
        backButton.setOnClickListener(new BgEraserBackClickListener(this));

        // Range 0 to 255 starting at full, matching an alpha value.
        fadeSeekBar.setMax(255);
        fadeSeekBar.setProgress(255);
        fadeSeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            fadeSeekBar.getThumb().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        }
        fadeSeekBar.setOnSeekBarChangeListener(new BgEraserSeekListener(this));
        stickerViews = new ArrayList();

        int j = this.viewWidth / 6;
        this.maxHairStyle = 52;
        // The loop's only exit is the return inside the branch for i above maxHairStyle. It adds 1
        // through 52 to hairStyleNumbers, then lists the hair assets and wires every text-tool
        // listener before leaving onCreate.
        for (int i = this.loopStart; ; i++) {
            if (i > this.maxHairStyle) {
                currentFolder = "HairStyle/hair";
                try {
                    this.assetFiles = getAssets().list(this.currentFolder);
                } catch (IOException c) {
                    c.printStackTrace();
                }
                textButton.setOnClickListener(new BgEraserEditClickListener(this));
                keyboardTab.setOnClickListener(new BgEraserKeyboardTabListener(this));
                addTextTab.setOnClickListener(new BgEraserAddTextListener(this));
                listTab.setOnClickListener(new BgEraserListTabListener(this));
                txtNormalTab.setOnClickListener(new BgEraserNormalClickListener(this));
                txtBoldTab.setOnClickListener(new BgEraserBoldClickListener(this));
                txtItalicTab.setOnClickListener(new BgEraserItalicListener(this));
                txtBoldItalicTab.setOnClickListener(new BgEraserBoldItalicListener(this));
                txtUnderlineTab.setOnClickListener(new BgEraserUnderlineToggleListener(this));
                txtShadowTab.setOnClickListener(new BgEraserShadowToggleListener(this));
                alignLeftTab.setOnClickListener(new BgEraserAlignNormalListener(this));
                alignCenterTab.setOnClickListener(new BgEraserAlignCenterListener(this));
                alignRightTab.setOnClickListener(new BgEraserAlignOppositeListener(this));
                fontStyleTab.setOnClickListener(new BgEraserShowGridListener(this));
                colorTab.setOnClickListener(new BgEraserColorTabListener(this));
                doneTab.setOnClickListener(new BgEraserDeleteTextListener(this));
                return;
            }
            hairStyleNumbers.add(Integer.valueOf(i));
            System.out.println("!!!!!!!!!! size " + hairStyleNumbers.size() + " no "+i);
        }
    }

    /**
     * Releases every bitmap this activity holds and empties its lists and the main layout. It then
     * tries to delete the cache directory tree, swallowing any exception, and asks the runtime for
     * finalization and a collection.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (this.sourceBitmap != null)
        {
            this.sourceBitmap.recycle();
            this.sourceBitmap = null;
        }
        if (this.eraseBitmap != null)
        {
            this.eraseBitmap.recycle();
            this.eraseBitmap = null;
        }
        if (this.overlayBitmap != null)
        {
            this.overlayBitmap.recycle();
            this.overlayBitmap = null;
        }
        if (this.tempBitmap != null)
        {
            this.tempBitmap.recycle();
            this.tempBitmap = null;
        }
        if (this.backgroundBitmap != null)
        {
            this.backgroundBitmap.recycle();
            this.backgroundBitmap = null;
        }
        this.stickerBitmaps.clear();
        this.savedPaths.clear();
        this.tempPaths.clear();
        ((RelativeLayout)findViewById(R.id.bgeraser_layout)).removeAllViewsInLayout();
        try
        {
            deleteRecursively(getCacheDir());
        }
        catch (Exception localException)
        {
        }
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
    }

    /**
     * Back closes one layer at a time: first an open category panel, resetting both toggle flags
     * and the tab highlight, then the text panel. Only when neither is visible does it store
     * "true" in preferences and finish.
     */
    @Override
    public void onBackPressed(){
        if (categoryLayout.getVisibility() == View.VISIBLE) {
            categoryLayout.setVisibility(View.INVISIBLE);
            headerLayout.setVisibility(View.VISIBLE);
            bottomButtons.setVisibility(View.VISIBLE);
            if (selectedTab != null) selectedTab.setBackgroundResource(R.color.button_default);
            stickerCategoryOn = false;
            backgroundCategoryOn = false;
        } else if(textOperationLayout.getVisibility() == View.VISIBLE){
            textOperationLayout.setVisibility(View.GONE);
            textOperationLayout.startAnimation(slideDownAnimation);
        } else{
            savePreviousActivity("true");
            finish();
        }
    }


    /**
     * Shows the overlay button and posts BgEraserHideRunnable 600 ms later on the main-thread
     * handler.
     */
    public void showDontClickButtons() {
        dontClickButton.setVisibility(View.VISIBLE);
        handler.postDelayed(new BgEraserHideRunnable(this), 600);
    }

    /**
     * Looks up every view by id, loads the slide animations, resets the text settings to their
     * defaults and attaches the sticker selection listener. It must run after setContentView and
     * before anything that reads these fields.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void bindViews(){
        // Initialize Views
        rootLayout = (RelativeLayout)findViewById(R.id.rootRelative);
        this.bgImageView = (ImageView)findViewById(R.id.bg_imageView);
        eraseImageView = (ImageView)findViewById(R.id.erase_imageView);
        fadeSeekBar = (SeekBar)findViewById(R.id.fade_seekbar);
        backButton = (ImageButton) findViewById(R.id.back);
        textButton = (ImageButton) findViewById(R.id.text);
        TextView txtText = (TextView) findViewById(R.id.text_text);
        hideButtons = (ImageButton) findViewById(R.id.hide_buttons);
        this.flipButton = (ImageButton)findViewById(R.id.flip);
        TextView flip_textview = (TextView) findViewById(R.id.flip_text);
        categoryLayout = (RelativeLayout) findViewById(R.id.Category_layout);
        headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
        bottomButtons = (LinearLayout) findViewById(R.id.bottom_buttons);
        assetGrid = (GridView) findViewById(R.id.gridView);
        dontClickButton = (ImageButton) findViewById(R.id.dont_click_buttons);
        dontClickButton.setVisibility(View.INVISIBLE);
        categoryLayout.setVisibility(View.INVISIBLE);
        hideButtons.setVisibility(View.GONE);
        colorOpacityLayout = (RelativeLayout) findViewById(R.id.colorOpacityLayout);
        buttonLayout = (LinearLayout) findViewById(R.id.btnLayout);
        fontRecycler = (RecyclerView) findViewById(R.id.rvListandFont);
        imgList = (ImageView) findViewById(R.id.img_list);
        imgFontStyle = (ImageView) findViewById(R.id.img_fontStyle);
        imgAlignCenter = (ImageView) findViewById(R.id.img_aC);
        imgAlignLeft = (ImageView) findViewById(R.id.img_aL);
        imgAlignRight = (ImageView) findViewById(R.id.img_aR);
        this.stickerView = (StickerView) findViewById(R.id.str);
        imgFontColor = (ImageView) findViewById(R.id.img_font_color);
        opacitySeekBar = (SeekBar) findViewById(R.id.opacitySeekBar);
        textOperationLayout = (RelativeLayout) findViewById(R.id.textStickerOperationLayout);
        slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down);

        txtNormalIcon = (ImageView) findViewById(R.id.txt_normal);
        txtBoldIcon = (ImageView) findViewById(R.id.txt_bold);
        txtItalicIcon = (ImageView) findViewById(R.id.txt_italic);
        txtBoldItalicIcon = (ImageView) findViewById(R.id.txt_bolditalic);
        txtUnderlineIcon = (ImageView) findViewById(R.id.txt_underline);
        txtShadowIcon = (ImageView) findViewById(R.id.txt_shadow);

        keyboardTab = (RelativeLayout) findViewById(R.id.keyBoardTab);
        addTextTab = (RelativeLayout) findViewById(R.id.addTextTab);
        listTab = (RelativeLayout) findViewById(R.id.listTab);
        txtNormalTab = (RelativeLayout) findViewById(R.id.txtNormal);
        txtBoldTab = (RelativeLayout) findViewById(R.id.txtBold);
        txtItalicTab = (RelativeLayout) findViewById(R.id.txtItalic);
        txtBoldItalicTab = (RelativeLayout) findViewById(R.id.txtBoldItalic);
        txtUnderlineTab = (RelativeLayout) findViewById(R.id.txtUnderline);
        txtShadowTab = (RelativeLayout) findViewById(R.id.txtShadow);
        alignLeftTab = (RelativeLayout) findViewById(R.id.alignLeft);
        alignCenterTab = (RelativeLayout) findViewById(R.id.alignCenter);
        alignRightTab = (RelativeLayout) findViewById(R.id.alignRight);
        fontStyleTab = (RelativeLayout) findViewById(R.id.fontStyleTab);
        colorTab = (RelativeLayout) findViewById(R.id.colorTab);
        doneTab = (RelativeLayout) findViewById(R.id.doneTab);
        textColorRecycler = (RecyclerView) findViewById(R.id.textColorGridRecyclerview);

        // All five transition types are disabled, so children added to or removed from the sticker
        // view appear and vanish without layout animation.
        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.disableTransitionType(LayoutTransition.APPEARING);
        layoutTransition.disableTransitionType(LayoutTransition.CHANGING);
        layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING);
        layoutTransition.disableTransitionType(LayoutTransition.CHANGE_APPEARING);
        layoutTransition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
        this.stickerView.setLayoutTransition(layoutTransition);
        defaultText = "Hello!";
        textAlpha = 255;
        textAlignment = Layout.Alignment.ALIGN_CENTER;
        textColor = Color.BLACK;
        textUnderline = false;
        textShadow = false;
        textOutline = false;

        // Sticker taps and edits on the sticker view are routed to StickerSelectListener.
        stickerView.setOnStickerOperationListener(new StickerSelectListener(this));

        // Needs stickerView to be found first; currentItem is still null here, so only the view's
        // own selection is cleared.
        clearStickerSelection();

        textOperationLayout.setVisibility(View.GONE);
        textOperationLayout.startAnimation(slideDownAnimation);

        // Font asset paths; FontAdapter shows one row per entry and loads each with
        // Typeface.createFromAsset.
        fontFamilies = getResources().getStringArray(R.array.FontFamily);


    }
    /**
     * Takes the current editable sticker out of edit mode and clears the sticker view's selection.
     * It then invalidates the view so the selection frame disappears on the next draw.
     */
    public void clearStickerSelection() {
        EditableSticker sticker = this.currentItem;
        if (sticker != null) {
            sticker.setInEdit(false);
            this.currentItem.setInEdit(false);
        }
        this.stickerView.clearSelection();
        this.stickerView.invalidate();
    }

    /**
     * Unlike the other places that hide the text panel, this starts the slide-down animation only
     * when the panel is currently visible.
     */
    public void hideTextOperation(){
        if(textOperationLayout.getVisibility() == View.VISIBLE){
            textOperationLayout.setVisibility(View.GONE);
            textOperationLayout.startAnimation(slideDownAnimation);
        }
    }
    /**
     * Draws the sticker view into a new ARGB_8888 bitmap of its measured size after making its
     * background transparent. A zero measured size makes createBitmap throw. Any exception is
     * logged and null returned, and the transparent background and drawing cache setting stay in
     * place.
     */
    public Bitmap captureScreenshot() {
        Bitmap screenshot = null;
        try {
            this.stickerView.setBackgroundColor(Color.TRANSPARENT);
            this.stickerView.setDrawingCacheEnabled(true);
            screenshot = Bitmap.createBitmap(this.stickerView.getMeasuredWidth(), this.stickerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            this.stickerView.draw(new Canvas(screenshot));

        } catch (Exception e) {
            System.out.println("Size---------------- root failed  :" + this.stickerView.getWidth() + "    " + this.stickerView.getHeight() + "e.   " + e.getMessage());
            Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
        }
        return screenshot;
    }
    /**
     * Reads the picture named by the "image_Uri" extra, scales it to the screen bounds and shows
     * it. It then decodes and scales the background_1 drawable to the same bounds and registers a
     * pre-draw listener on rootLayout.
     */
    public void loadEraseImage()
    {
        this.imageUri = Uri.parse(getIntent().getStringExtra("image_Uri"));
        InputStream localInputStream = null;
        try {
            localInputStream = getContentResolver().openInputStream(this.imageUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        this.sourceBitmap = BitmapFactory.decodeStream(localInputStream);
        CommonUtils.closeQuietly(localInputStream);
        this.sourceBitmap = scaleBitmap(this.sourceBitmap, this.screenWidth, (int)(this.screenHeight - 120.0F * this.density));
        // scaleBitmap hands back a null input unchanged, so a picture that could not be opened or
        // decoded ends the activity here.
        if (this.sourceBitmap == null) {
            super.finish();
            return;
        }
        this.eraseImageView.setImageBitmap(this.sourceBitmap);
        this.eraseBitmap = this.sourceBitmap;
        this.imageWidth = this.sourceBitmap.getWidth();
        this.imageHeight = this.sourceBitmap.getHeight();
        this.backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.background_1);
        backgroundBitmap = scaleBitmap(backgroundBitmap, this.screenWidth, (int)(this.screenHeight - 120.0F * this.density));
        rootLayout.getViewTreeObserver().addOnPreDrawListener(new BgEraserPreDrawListener(this));
     }
    /**
     * Builds a mirrored copy: mode 1 negates y, flipping top to bottom, and mode 2 negates x,
     * flipping left to right. Any other mode returns null without touching the input.
     */
    public static Bitmap flipBitmap(Bitmap bitmap, int mode)
    {
        Matrix matrix = new Matrix();
        if (mode == 1) {
             matrix.preScale(1.0F, -1.0F);}
        else if (mode == 2) {
            matrix.preScale(-1.0F, 1.0F);
        }else {
            return null;}
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Lists the asset folder into assetFiles, shows it through a ThumbnailPreviewAdapter and
     * installs a click listener carrying the same folder and category. If listing throws,
     * assetFiles keeps its previous array.
     */
    public final void populateGrid(final String folder, final String selectedCategory) {
        try {
            this.assetFiles = getAssets().list(folder);
        } catch (IOException c) {
            c.printStackTrace();
        }
        final ArrayList<String> arrayAssets = new ArrayList<String>(
                Arrays.asList(assetFiles));
        assetGrid.setAdapter(new ThumbnailPreviewAdapter(this, arrayAssets, folder));


        assetGrid.setOnItemClickListener(new GridItemClickListener(this,folder,selectedCategory));
    }

    /**
     * Stores the value under "isCommingfromPreviousActivity" in the OnBackPressed preferences;
     * apply and then commit both write the same edit.
     */
    public void savePreviousActivity(String value) {
        SharedPreferences.Editor editor = getSharedPreferences(preferencesName, MODE_PRIVATE).edit();
        editor.putString("isCommingfromPreviousActivity", value);
        editor.apply();
        editor.commit();
    }

    /**
     * Highlights the parent of the clicked view, which must be a RelativeLayout or the cast
     * throws, and restores the previous tab's default colour. With false it only un-highlights the
     * current tab and keeps the reference.
     */
    public void setSelectedTab(View view, boolean selected) {
        if (selected) {
            if (selectedTab != null) selectedTab.setBackgroundResource(R.color.button_default);
            selectedTab = (RelativeLayout) view.getParent();
            selectedTab.setBackgroundResource(R.drawable.gradient_selected);
        } else {
            if (selectedTab != null) selectedTab.setBackgroundResource(R.color.button_default);
        }
    }
    /**
     * Returns null for a null or recycled bitmap, or when the file cannot be written. Otherwise
     * every call writes to the same file, temp_100.png in Smarty/Temp on external storage,
     * replacing the last one.
     */
    public Uri saveTempBitmap(Bitmap bitmap) {

        if(bitmap != null && !bitmap.isRecycled()){

            String root = String.valueOf(Environment.getExternalStorageDirectory());
            File myDir = new File(root + "/Smarty/Temp");
            if (!myDir.exists()) {
                myDir.mkdirs();
            }


            File fileTmp = new File(myDir, String.format("%s_%d.png", "temp", 100));

            if(fileTmp.exists())
                if(fileTmp.delete())
                    try {
                        fileTmp.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            FileOutputStream img_out = null;
            try {

                img_out = new FileOutputStream(fileTmp);
                // A failed compress is turned into an exception so the same path closes the stream
                // and returns null.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, img_out)) throw new IOException("PNG not written");
                img_out.close();


            } catch (Exception e) {
                CommonUtils.closeQuietly(img_out);
                return null;
            }
            // The file path is registered in the MediaStore images table, but the returned URI is
            // the plain file URI, not the one insert produces.
            ContentValues image = new ContentValues(3);
            String mime_type =  "image/png";
            image.put("mime_type", mime_type);
            image.put("_data", fileTmp.getAbsolutePath());
            Uri uriTmp= Uri.fromFile(fileTmp.getAbsoluteFile());
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);

            return uriTmp;
        }

        return null;
    }

    /**
     * Adds the bitmap as a full-size BitmapSticker child of rootLayout and makes it the only
     * sticker in edit mode. It also hides the text panel, counts the sticker and installs a new
     * EraserTouchListener on rootLayout, replacing any earlier one.
     */
    public void addStickerBitmap(Bitmap bmp) {

            if (stickerCount > 5) {
                Toast.makeText(this, "Please remove stickers to add new stickers ", Toast.LENGTH_SHORT).show();
                return;
            }
            BitmapSticker mOverlayLayout = new BitmapSticker(getApplicationContext());
            mOverlayLayout.setBitmap(bmp);

        System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%% sticker adding");
            mOverlayLayout.setOperationListener(new BgEraserChooserListener(this,mOverlayLayout));

            rootLayout.addView(mOverlayLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            this.stickerViews.add(mOverlayLayout);

            if (this.stickerControls != null) {
                this.stickerControls.setControlItemsHidden(true);
            }
            if (this.currentSticker != null) {
                this.currentSticker.setInEdit(false);
            }
            this.currentSticker = mOverlayLayout;
            this.currentSticker.setInEdit(true);

            this.clearStickerSelection();
            textOperationLayout.setVisibility(View.GONE);
            textOperationLayout.startAnimation(slideDownAnimation);

            this.stickerCount++;
        rootLayout.setOnTouchListener(new EraserTouchListener(this));
    }


    /**
     * Asks ActivityManager for the single top running task and reports true when that task's top
     * activity belongs to another package. An empty task list gives false.
     */
    public boolean isOtherAppOnTop(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topApp = tasks.get(0).topActivity;
            if (!topApp.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
    /**
     * Scales the bitmap by the smaller of the two ratios so it fits both bounds, keeping its
     * aspect ratio and enlarging small images too. For 1000x500 into 1080x1800 the ratios are 1.08
     * and 3.6, so the result is 1080x540. Any exception returns the input as it was, including
     * null.
     */
    public Bitmap scaleBitmap(Bitmap bm, int maxWidth, int maxHeight) {
        try {


            int width = bm.getWidth();
            int height = bm.getHeight();
            float finalWidth = maxWidth;
            float finalHeight = maxHeight;
            if (height != maxHeight || width != maxWidth) {
                // Fit inside the bounds while keeping the aspect ratio
                float widthRatio = finalWidth / (float) width;
                float heightRatio = finalHeight / (float) height;
                float ratio = widthRatio < heightRatio ? widthRatio : heightRatio;
                finalWidth = (float) width * ratio;
                finalHeight = (float) height * ratio;
            }
            bm = Bitmap.createScaledBitmap(bm, (int) finalWidth, (int) finalHeight, true);
        } catch (Exception e) {

        }
        return bm;
    }

    /**
     * Opens a non-cancelable dialog with the given text, the cursor at its end and the keyboard
     * forced open. OK is handled by TextConfirmClickListener with the edit field and dialog, and
     * Cancel by BgEraserDismissListener.
     */
    public void showTextInputDialog(String paramString)
    {
        final Dialog localDialog = new Dialog(this);
        // Window features must be requested before setContentView.
        localDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        localDialog.setContentView(R.layout.input_dialog);
        try
        {
            ColorDrawable localColorDrawable = new ColorDrawable(Color.TRANSPARENT);
            localDialog.getWindow().setBackgroundDrawable(localColorDrawable);
        }
        catch (NullPointerException localNullPointerException)
        {
            localNullPointerException.printStackTrace();
        }
        localDialog.setCancelable(false);
        final EditText localEditText = (EditText)localDialog.findViewById(R.id.edittext);
        localEditText.setText(paramString);
        localEditText.setSelection(localEditText.getText().length());
        localEditText.requestFocus();
        Button localButton1 = (Button)localDialog.findViewById(R.id.cancel);
        ((Button)localDialog.findViewById(R.id.okay)).setOnClickListener(new TextConfirmClickListener(this,localEditText,localDialog));
        localButton1.setOnClickListener(new BgEraserDismissListener(this,localDialog));
        // The keyboard opens with the dialog.
        localDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        localDialog.show();

    }
    /**
     * Consumes drag events from DragDetector without changing any state.
     */
    private class TapListener extends DragDetector.DragListener
    {
        private TapListener() {}

    @Override
    public boolean onDrag(DragDetector paramDragDetector)
    {
        return true;
    }
    }
    /**
     * Adds each move delta to the shared focus point that onTouch uses for translation.
     */
    private class DragListener extends MoveGestureDetector.MoveListener
    {
    private DragListener() {

    }

    @Override
    public boolean onMove(MoveGestureDetector paramMoveGestureDetector)
    {
        PointF localPointF = paramMoveGestureDetector.focusDelta;
        focusX = (focusX + localPointF.x);
        focusY = (focusY + localPointF.y);
        // This keeps the focus point within 0..viewWidth and 0..viewHeight, each axis on its own.
        if (focusX <= 0.0F) {
         focusX = 0.0F;
        } else if (focusX > viewWidth) {
            focusX = viewWidth;
        }
        if(focusY <= 0.0F) {
      focusY = 0.0F;
           }else if (focusY > viewHeight) {
        focusY = viewHeight;
        }
        return true;
        }}
    /**
     * Multiplies scaleFactor by each pinch step with no bounds applied here.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
    {
    private ScaleListener() {}

    @Override
    public boolean onScale(ScaleGestureDetector paramScaleGestureDetector)
        {
            scaleFactor *= paramScaleGestureDetector.getScaleFactor();
            return true;
        }
    }

    /**
     * Subtracts each rotation delta from the shared angle that onTouch applies.
     */
    private class RotateListener extends RotateGestureDetector.RotateListener
    {
        private RotateListener() {}

        @Override
        public boolean onRotate(RotateGestureDetector paramRotateGestureDetector) {
        rotation -= paramRotateGestureDetector.getRotationDegreesDelta();
        return true;
        }
    }
    /**
     * Feeds the event to all four detectors, then rebuilds the matrix. It scales from the origin,
     * rotates about the centre of the scaled picture and translates that centre onto the focus
     * point. For a 1000x500 picture at 0.6 the half-sizes are 300 and 150; focus (540, 900) gives
     * a shift of (240, 750).
     */
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.scaleDetector.onTouchEvent(motionEvent);
        this.rotateDetector.onTouchEvent(motionEvent);
        this.moveDetector.onTouchEvent(motionEvent);
        this.tapDetector.onTouchEvent(motionEvent);
        float f = (((float) this.imageWidth) * this.scaleFactor) / 2.0f;
        float f2 = (((float) this.imageHeight) * this.scaleFactor) / 2.0f;
        this.imageMatrix.reset();
        this.imageMatrix.postScale(this.scaleFactor, this.scaleFactor);
        this.imageMatrix.postRotate(this.rotation, f, f2);
        this.imageMatrix.postTranslate(this.focusX - f, this.focusY - f2);
        ((ImageView) view).setImageMatrix(this.imageMatrix);



        ((ImageView) view).setAlpha(this.touchAlpha);

        // Every touch on the picture also ends sticker and text editing and clears the tab
        // highlight.
        if (this.stickerControls != null) {
            this.stickerControls.setControlItemsHidden(true);
        }
        if (this.currentSticker != null) {
            this.currentSticker.setInEdit(false);
        }


        clearStickerSelection();
        textOperationLayout.setVisibility(View.GONE);
        textOperationLayout.startAnimation(slideDownAnimation);

        if (selectedTab != null) selectedTab.setBackgroundResource(R.color.button_default);

        // Returning true consumes the whole gesture, so the move and scale events that follow keep
        // arriving here.
        return true;
    }


    /**
     * Centres the picture in a width by height area, registers the touch listener and builds the
     * detectors that onTouch depends on, then sets ready. The matrix is not reset, so the first
     * call starts from identity. With the default 0.6 scale, a 1080x540 picture in 1080x1800 is
     * shifted by (216, 738).
     */
    public void initTouchGestures(int width, int height)
    {
       this.focusX = width / 2.0F;
       this.focusY = height / 2.0F;
        System.out.println(" mFocusX : ++++ "+ focusX + " mFocusY : ++++ "+ focusY);

       this.eraseImageView.setOnTouchListener(this);
        float f1 = imageWidth * this.scaleFactor / 2.0F;
        float f2 = imageHeight * scaleFactor / 2.0F;
        this.imageMatrix.postScale(scaleFactor, scaleFactor);
       // At or below minScale the factor becomes 0.3 and the matrix is scaled again, so both
       // scales multiply. The half-sizes used for the shift were computed before this.
       if (this.scaleFactor <= this.minScale) {
          this.scaleFactor = 0.3F;
          this.imageMatrix.postScale(this.scaleFactor, this.scaleFactor);
      }
        imageMatrix.postTranslate(focusX - f1, focusY - f2);
        this.eraseImageView.setImageMatrix(this.imageMatrix);
       System.out.println( "MFocus x:"+ focusX +"MFocus y:"+ focusY+"Nex x"+ (focusX - f1)+"New Y:"+(focusY - f2));
       scaleDetector = new ScaleGestureDetector(getApplicationContext(), new BgEraser.ScaleListener());
       rotateDetector = new RotateGestureDetector(getApplicationContext(), new BgEraser.RotateListener());
       moveDetector = new MoveGestureDetector(getApplicationContext(), new BgEraser.DragListener());
       tapDetector = new DragDetector(getApplicationContext(), new BgEraser.TapListener());

        this.ready = true;

   }


    /**
     * One cell per colour in AssetBitmaps.colorPalette. A cell's marker is filled with its colour
     * only when that colour equals the current textColor, otherwise it is transparent.
     */
    public class ColorAdapter extends RecyclerView.Adapter {
        public final BgEraser eraser = BgEraser.this;

        class ColorViewHolder extends RecyclerView.ViewHolder {
            public ImageView colorImage, selectedMarker;

            public ColorViewHolder(View itemView) {
                super(itemView);
                colorImage = itemView.findViewById(R.id.colorimg);
                selectedMarker = itemView.findViewById(R.id.simg);
            }
        }
        /**
         * Returning the position as the view type gives every position its own type, so
         * RecyclerView never reuses a holder for a different position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            View view = layoutInflater.inflate(R.layout.font_color_grid, viewGroup, false);
            return new ColorViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
            ColorViewHolder holder = (ColorViewHolder)viewHolder;

            holder.colorImage.setBackgroundColor(Color.parseColor(AssetBitmaps.colorPalette[position]));
            holder.selectedMarker.setBackgroundColor(Color.TRANSPARENT);

            if (textColor == Color.parseColor(AssetBitmaps.colorPalette[position])) {
                holder.selectedMarker.setBackgroundColor(Color.parseColor(AssetBitmaps.colorPalette[position]));
            } else {
                holder.selectedMarker.setBackgroundColor(Color.TRANSPARENT);
            }
            // The listener gets the adapter and the position, so it can read the chosen palette
            // entry and reach the activity through the eraser field.
            holder.colorImage.setOnClickListener(new ColorPickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return AssetBitmaps.colorPalette.length;
        }
    }

    /**
     * One row per font asset path, each drawn in its own typeface. The row whose path is the same
     * String object as fontSpec[1] is shown in the accent colour.
     */
    public class FontAdapter extends RecyclerView.Adapter {
        public final BgEraser eraser = BgEraser.this;

        class FontViewHolder extends RecyclerView.ViewHolder {

            public TextView fontText;

            public FontViewHolder(View itemView) {
                super(itemView);
                RelativeLayout lay = itemView.findViewById(R.id.lay);
                fontText = itemView.findViewById(R.id.textStyle);
            }
        }
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            View view = layoutInflater.inflate(R.layout.font_list, viewGroup, false);
            return new FontViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return fontFamilies.length;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            FontViewHolder holder = (FontViewHolder) viewHolder;

            Log.e("FONTS", "onBindViewHolder: " + Typeface.createFromAsset(getAssets(), fontFamilies[position]));
            // A typeface is loaded from assets on every bind.
            holder.fontText.setTypeface(Typeface.createFromAsset(getAssets(), fontFamilies[position]));

            // This is a reference comparison, so the highlight appears only when fontSpec[1] holds
            // the very String taken from fontFamilies.
            if (fontSpec[1] == fontFamilies[position])
                holder.fontText.setTextColor(ContextCompat.getColor(BgEraser.this, R.color.colorAccent));
            else
                holder.fontText.setTextColor(ContextCompat.getColor(BgEraser.this, R.color.colorPrimary));

            holder.fontText.setOnClickListener(new FontPickListener(this, position));
        }

    }

    /**
     * Resets the normal, bold and italic icons to the primary colour, then accents the one
     * matching the id. Any other id leaves all three unaccented, and the bold-italic, underline
     * and shadow icons are not touched.
     */
    public void updateTextStyleIcons(int id) {
        txtNormalIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
        txtBoldIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
        txtItalicIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));

        switch (id) {
            case R.id.txtNormal:
                txtNormalIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent));
                break;

            case R.id.txtBold:
                txtBoldIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent));
                break;

            case R.id.txtItalic:
                txtItalicIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent));
                break;

        }
    }
    /**
     * The character class matches '\n', '\r' and '|', and split drops trailing empty strings. So
     * "a\r\nb" counts 3, "Hi|there" counts 2 and "a\n" counts 1.
     */
    public int countLines(String paramString) {
        return paramString.split("[\n|\r]").length;
    }

    /**
     * Sizes the sticker from line count and text length, then copies text, alignment, alpha,
     * shadow, underline, typeface and colour onto it. Finally it refreshes it in the sticker view.
     * Single-line "Hello!" gives height 80 and width 6 × 22 + 50 = 182. Two-line "ab\ncd" gives
     * height 110 and width (int)(5 × 3.5 + 50) = 67.
     */
    public static void applyTextStyle(BgEraser eraser, TextSticker sticker, String fontStyle) {
        // Sticker size follows the line count and the text length
        int height = eraser.countLines(eraser.defaultText) * 30 + 50;
        int width = eraser.countLines(eraser.defaultText) > 1
                ? (int) (eraser.defaultText.length() * 3.5F + 50.0F)
                : eraser.defaultText.length() * 22 + 50;
        sticker.height = height;
        sticker.width = width;
        sticker.setDrawable(ContextCompat.getDrawable(eraser, R.drawable.sticker_transparent_background));
        sticker.setText(eraser.defaultText);
        sticker.setTextAlign(eraser.textAlignment);
        sticker.setAlpha(eraser.textAlpha);
        sticker.fontStyle = fontStyle;
        if (eraser.textShadow) {
            sticker.textPaint.setShadowLayer(5.0F, 0.0F, 0.0F, Color.BLACK);
            sticker.shadowEnabled = true;
        } else {
            sticker.textPaint.setShadowLayer(0.0F, 0.0F, 0.0F, Color.TRANSPARENT);
            sticker.shadowEnabled = false;
        }
        if (eraser.textUnderline) {
            sticker.textPaint.setUnderlineText(true);
            sticker.underlineEnabled = true;
        } else {
            sticker.textPaint.setUnderlineText(false);
            sticker.underlineEnabled = false;
        }
        // fontSpec[0] must parse as an integer style and fontSpec[1] must be an existing asset
        // path, or this throws.
        sticker.setTypeface(Typeface.create(Typeface.createFromAsset(eraser.getAssets(), eraser.fontSpec[1]),
                Integer.parseInt(eraser.fontSpec[0])), eraser.fontSpec[1]);
        sticker.setTextColor(eraser.textColor);
        sticker.refresh();
        eraser.stickerView.refreshSticker(sticker);
    }

    /**
     * Handles a tap on a grid thumbnail, loading the asset from the folder the grid was built
     * with.
     */
    class GridItemClickListener implements AdapterView.OnItemClickListener {

        public final String folder;
        public String selectedCategory;

        public GridItemClickListener(BgEraser bgEraser, String folder, String selectedCategory) {

            this.folder = folder;
            this.selectedCategory = selectedCategory;
        }

        @Override
        public void onItemClick(final AdapterView<?> parent,
                                final View view, final int position,
                                long id) {

            Bitmap bitmap;
            // Compared by reference; the category values come from string literals in
            // OnClickButtons, which Java interns, so "background" matches. Any other category adds
            // the asset as a sticker.
            if(selectedCategory == "background") {
                // A background tap closes the panel but leaves backgroundCategoryOn and the tab
                // highlight as they were.
                bgImageView.setImageBitmap(AssetBitmaps.loadAssetBitmap(getApplicationContext(), folder + "/" + assetFiles[position]));
                categoryLayout.setVisibility(View.GONE);
                headerLayout.setVisibility(View.VISIBLE);
            }
            else{
                bitmap = AssetBitmaps.loadAssetBitmap(getApplicationContext(), folder + "/" + assetFiles[position]);
                // The sticker path goes through addStickerBitmap, so the six-sticker limit and
                // edit-mode handover apply here too.
                addStickerBitmap(bitmap);
                categoryLayout.setVisibility(View.GONE);
                headerLayout.setVisibility(View.VISIBLE);
            }

        }
          }
}

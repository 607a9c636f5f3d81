package app.listeners;

import app.editor.core.stickers.BitmapSticker;

import com.example.maneditorapp.Activity.BgEraser;

/**
 * Keeps the eraser and the sticker it listens to. A touched sticker becomes the eraser's current one.
 */
public class BgEraserChooserListener implements BitmapSticker.Listener {

    public final BgEraser eraser;
    public final BitmapSticker chooser;

    public BgEraserChooserListener(BgEraser eraser, BitmapSticker chooser) {
        this.eraser = eraser;
        this.chooser = chooser;
    }

    @Override
    public void onEdit(BitmapSticker sticker) {
        eraser.currentSticker = chooser;
    }
}

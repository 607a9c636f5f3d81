package app.listeners;

import app.editor.core.stickers.BitmapSticker;

import com.example.maneditorapp.Activity.BgEraser;

/**
 * Keeps the eraser and the sticker it listens to. It defines no callbacks itself.
 */
public class BgEraserChooserListener implements BitmapSticker.Listener {

    public final BgEraser eraser;
    public final BitmapSticker chooser;

    public BgEraserChooserListener(BgEraser eraser, BitmapSticker chooser) {
        this.eraser = eraser;
        this.chooser = chooser;
    }
}

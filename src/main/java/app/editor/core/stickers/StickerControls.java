/*
 * Lets callers show or hide a sticker's handles without knowing its concrete type.
 */
package app.editor.core.stickers;

/**
 * The control items (delete and resize handles) of a sticker, which can be hidden.
 */
public interface StickerControls {
    void setControlItemsHidden(boolean hidden);
}

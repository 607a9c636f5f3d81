/*
 * Single-method interface that lets callers toggle edit mode on any sticker type.
 */
package app.paint;

/**
 * A sticker that can be switched in and out of edit mode (edit mode shows its border and
 * controls).
 */
public interface EditableSticker {
    void setInEdit(boolean inEdit);
}

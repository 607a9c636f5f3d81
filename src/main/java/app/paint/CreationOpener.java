/*
 * Single-method callback, so an activity or lambda can implement it.
 */
package app.paint;

/**
 * What a saved-creations row tap calls: opens the item at the given position.
 */
public interface CreationOpener {
    void openSharedItem(int position);
}

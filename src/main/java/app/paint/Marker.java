package app.paint;

/**
 * What a saved-creations row tap calls: opens the item at the given position.
 */
public interface Marker {
    void openSharedItem(int position);
}

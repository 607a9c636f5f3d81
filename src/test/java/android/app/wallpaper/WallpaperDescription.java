package android.app.wallpaper;

/** Robolectric 4.18.1's wallpaper shadow names this SDK 36 class; SDK 35 lacks it. An empty stand-in lets it load. */
public final class WallpaperDescription {
}

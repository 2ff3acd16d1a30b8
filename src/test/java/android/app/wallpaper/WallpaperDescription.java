// Test-only stand-in for Android 16's android.app.wallpaper.WallpaperDescription: Robolectric's
// ShadowWallpaperManager names it in its methods, and the SDK 35 framework jar lacks it, so
// WallpaperManager could not load under Robolectric without it.
package android.app.wallpaper;

/**
 * An empty final class with no members; only its name has to resolve when classes are loaded.
 */
public final class WallpaperDescription {}

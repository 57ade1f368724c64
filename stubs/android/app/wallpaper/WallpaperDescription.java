// Empty stand-in for an Android 16 class that Robolectric 4.18.1's WallpaperManager shadow names;
// on SDK 35 WallpaperManager.getInstance fails without it.
package android.app.wallpaper;

/**
 * This stub has no members, unlike the platform class.
 */
public class WallpaperDescription {
}

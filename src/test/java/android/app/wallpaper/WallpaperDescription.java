// Test-only: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in its method
// signatures, so on SDK 35 WallpaperManager fails to load without it. Nothing calls it.
package android.app.wallpaper;

public final class WallpaperDescription {
}

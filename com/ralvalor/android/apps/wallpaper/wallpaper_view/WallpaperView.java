package com.ralvalor.android.apps.wallpaper.wallpaper_view;
public class WallpaperView extends android.widget.FrameLayout {
  public app.wallpaper.presenter2.WallpaperSelection selection;
  public WallpaperView(android.content.Context c, android.util.AttributeSet a) { super(c, a); }
  public void setWallpaper(app.wallpaper.presenter2.WallpaperSelection s) { selection = s; }
}

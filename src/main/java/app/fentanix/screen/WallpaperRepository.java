/*
 * Contract for a store of wallpapers: list editing, membership checks, an auto-change interval, a
 * running state with start and stop, and two listener kinds: one told of changes and stops, the
 * other of removals.
 */
package app.fentanix.screen;

import java.util.List;

import app.wallpaper.model.Wallpaper;

public interface WallpaperRepository {
   void addListener(WallpaperRepositoryListener listener);

   void removeRemovalListener(WallpaperRemovalListener listener);

   void addWallpaper(Wallpaper wallpaper);

   void addWallpapers(List<? extends Wallpaper> wallpapers);

   void start();

   boolean containsWallpaper(Wallpaper wallpaper);

   long getAutoChangeInterval();

   List<Wallpaper> getWallpapers();

   boolean isRunning();

   void stop();

   void removeListener(WallpaperRepositoryListener listener);

   void addRemovalListener(WallpaperRemovalListener listener);

   void removeWallpaper(Wallpaper wallpaper);

   void removeWallpapers(List<? extends Wallpaper> wallpapers);

   /**
    * Lets a caller raise a change notification without editing the list.
    */
   void notifyChanged();

   void setAutoChangeInterval(long interval);

   void setWallpapers(List<? extends Wallpaper> wallpapers);

   interface WallpaperRemovalListener {
      void onRemoved();
   }

   /**
    * Change listeners get onStopped as well as onChanged.
    */
   interface WallpaperRepositoryListener {
      void onChanged();

      void onStopped();
   }
}

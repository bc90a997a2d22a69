/*
 * Declares the analytics calls the app makes, each one a void method, along with the enums that
 * qualify them: where wallpapers came from, which list received them, which screen opened a
 * wallpaper and which reminder milestone fired.
 */
package app.analytics;

import app.wallpaper.model.WallpaperType;
import app.wallpaper.screen.ScreenType;

public interface AnalyticsSender {
   void logDuration(long duration, int size);

   void logFirstLaunch();

   void logReminder(AnalyticsSender.ReminderDays localPushType);

   void logImportFabClick();

   /**
    * ListType names the list that a wallpaper was added to, either favorites or the auto changer.
    */
   void logSelection(AnalyticsSender.ListType destination, String wallpaperId, String categoryId, WallpaperType wallpaperType);

   void logDismiss();

   void logReminderClick(AnalyticsSender.ReminderDays localPushType);

   void logPrevious();

   void logResume();

   void logError(String wallpaperId, String categoryLocation);

   void logStop();

   void logReminderSet(AnalyticsSender.ReminderDays localPushType);

   void logStart();

   void logTap();

   void logOpen();

   void logImportEdit();

   /**
    * FavoritePresenter calls this with WallpaperSource.FAVORITE, the literal "favorite" as the
    * category id, and the number of favorites copied as size.
    */
   void logCategory(AnalyticsSender.WallpaperSource source, String categoryId, int size);

   void logScreen(String categoryName);

   void logRefresh();

   void logImportRemoveAllConfirmed();

   void logHide();

   void logDownload(String wallpaperId, String categoryId, WallpaperType wallpaperType, ScreenType target);

   void logSession(long frequency, boolean active);

   void logBack();

   void logSource(AnalyticsSender.ScreenName screenName, String wallpaperId, String categoryId, WallpaperType wallpaperType);

   void logSkip();

   void logClose();

   void logSearch();

   void logImportRemoveSelectedConfirmed();

   /**
    * Tells logCategory whether the wallpapers came from a category or from favorites.
    */
   public static enum WallpaperSource {
      CATEGORY,
      FAVORITE;

   }

   public static enum ListType {
      FAVORITE,
      AUTO_CHANGER;

   }

   /**
    * Passed to logSource to name the screen a wallpaper was opened from; FavoritePresenter passes
    * FAVORITE.
    */
   public static enum ScreenName {
      DISCOVER,
      CATEGORY,
      FAVORITE,
      AUTO_CHANGER,
      IMPORT;

   }

   /**
    * Retention milestones shared by the three logReminder events.
    */
   public static enum ReminderDays {
      D1,
      D7,
      D21;

   }
}

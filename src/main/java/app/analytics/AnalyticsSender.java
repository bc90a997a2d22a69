package app.analytics;

import app.wallpaper.model.WallpaperType;
import app.wallpaper.screen.ScreenType;

/**
 * Sink for app analytics events; each method reports one user action, screen or milestone.
 */
public interface AnalyticsSender {
   void sendFentaNixStarted(long interval, int count);

   void sendFavoritesAllRemoved();

   void sendRetentionDayReached(AnalyticsSender.RetentionDay day);

   void sendAppOpened();

   void sendWallpaperListClicked(AnalyticsSender.WallpaperListType listType, String wallpaperId, String wallpaperName, WallpaperType type);

   void sendFavoritesSelectionRemoved();

   void sendRetentionDayOpened(AnalyticsSender.RetentionDay day);

   void sendDiscoverOpened();

   void sendCategoriesOpened();

   void sendCategoryOpened(String categoryId, String categoryName);

   void sendFavoritesOpened();

   void sendRetentionDayActive(AnalyticsSender.RetentionDay day);

   void sendFavoriteEditModeEntered();

   void sendFentaNixOpened();

   void sendImportOpened();

   void sendSettingsOpened();

   /**
    * FavoritePresenter passes FAVORITE, the fixed id "favorite" and the number of wallpapers it
    * handed over.
    */
   void sendFentaNixSet(AnalyticsSender.FentaNixSource source, String sourceId, int count);

   void sendScreenViewed(String screenName);

   void sendRateClicked();

   void sendShareClicked();

   void sendPremiumClicked();

   void sendWallpaperApplied(String wallpaperId, String wallpaperName, WallpaperType type, ScreenType screen);

   void sendFentaNixUpdated(long interval, boolean enabled);

   void sendTutorialShown();

   void sendWallpaperOpened(AnalyticsSender.WallpaperSource source, String wallpaperId, String wallpaperName, WallpaperType type);

   void sendLoginClicked();

   void sendRegisterClicked();

   void sendRestoreClicked();

   void sendImportFailed();

   /**
    * Where a wallpaper set for the auto changer came from.
    */
   public static enum FentaNixSource {
      CATEGORY,
      FAVORITE;

   }

   public static enum WallpaperListType {
      FAVORITE,
      AUTO_CHANGER;

   }

   /**
    * The screen or list a wallpaper was opened from.
    */
   public static enum WallpaperSource {
      DISCOVER,
      CATEGORY,
      FAVORITE,
      AUTO_CHANGER,
      IMPORT;

   }

   /**
    * Retention milestones shared by the three sendRetentionDay events.
    */
   public static enum RetentionDay {
      D1,
      D7,
      D21;

   }
}

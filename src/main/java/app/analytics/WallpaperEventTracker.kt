/*
 * Turns wallpaper-app user actions into named analytics events for the injected EventLogger. Each
 * override builds its payload on its own. Methods that have parameters or fixed fields fill a
 * fresh JSONObject and call trackJson. The rest call track with either an empty string or a
 * reminder label from getLocalPushName, and two rating-popup events go through sendActivityReport.
 * The when expressions that map AnalyticsSender enums to fixed lowercase labels must cover every
 * constant, so a new constant will not compile until it gets a label here. No state is kept
 * between calls, so the methods can be called in any order.
 */
package app.analytics

import app.wallpaper.model.WallpaperType
import app.wallpaper.screen.ScreenType
import event.tracking.EventLogger
import org.json.JSONObject

/**
 * The constructor is internal, so instances are created only inside this module; the EventLogger
 * is the only collaborator, and every event leaves through it.
 */
class WallpaperEventTracker internal constructor(
  private val analytics: EventLogger
) : AnalyticsSender {

  override fun logSession(frequency: Long, active: Boolean) {
    val metadata = JSONObject()
    metadata.put("auto_changer_frequency", frequency)
    // The status is sent as a word, not a boolean: true becomes "activated" and false becomes
    // "deactivated", while the frequency goes in as the unchanged Long.
    metadata.put("auto_changer_status", if (active) "activated" else "deactivated")
    analytics.trackJson("select_auto_changer_frequency", metadata)
  }

  override fun logCategory(source: AnalyticsSender.WallpaperSource, categoryId: String, size: Int) {
    val metadata = JSONObject()
    // Because this when is used as a value, it must cover every WallpaperSource constant; adding a
    // constant breaks compilation until it gets a label here.
    val from = when (source) {
      AnalyticsSender.WallpaperSource.CATEGORY -> "category"
      AnalyticsSender.WallpaperSource.FAVORITE -> "favorite"
    }
    metadata.put("from", from)
    metadata.put("category_id", categoryId)
    metadata.put("nb_wallpaper", size)
    analytics.trackJson("add_all_to_auto_changer", metadata)
  }

  override fun logSource(screenName: AnalyticsSender.ScreenName, wallpaperId: String, categoryId: String, wallpaperType: WallpaperType) {
    val metadata = JSONObject()
    val from = when (screenName) {
      AnalyticsSender.ScreenName.DISCOVER -> "discover"
      AnalyticsSender.ScreenName.CATEGORY -> "category"
      AnalyticsSender.ScreenName.FAVORITE -> "favorite"
      AnalyticsSender.ScreenName.AUTO_CHANGER -> "auto_changer"
      AnalyticsSender.ScreenName.IMPORT -> "import"
    }
    metadata.put("from", from)
    metadata.put("wallpaper_id", wallpaperId)
    metadata.put("category_id", categoryId)
    // Lowercases the enum's toString() using the default locale's rules; logDownload and
    // logSelection repeat the same conversion, so all three events carry the same wallpaper_type
    // value.
    metadata.put("wallpaper_type", wallpaperType.toString().toLowerCase())
    analytics.trackJson("click_to_preview_wallpaper", metadata)
  }

  /**
   * Sends user_interacts_with_preview and stores categoryLocation under the same category_id key
   * that the other preview events use.
   */
  override fun logError(wallpaperId: String, categoryLocation: String) {
    val metadata = JSONObject()
    metadata.put("wallpaper_id", wallpaperId)
    metadata.put("category_id", categoryLocation)
    analytics.trackJson("user_interacts_with_preview", metadata)
  }

  override fun logDownload(wallpaperId: String, categoryId: String, wallpaperType: WallpaperType, target: ScreenType?) {
    val metadata = JSONObject()
    metadata.put("wallpaper_id", wallpaperId)
    metadata.put("category_id", categoryId)
    metadata.put("wallpaper_type", wallpaperType.toString().toLowerCase())
    // A null target leaves the target key out entirely rather than writing a null, so the payload
    // then holds only the id, category and type.
    if (target != null) {
      when (target) {
        ScreenType.HOME_SCREEN -> metadata.put("target", "home_screen")
        ScreenType.LOCK_SCREEN -> metadata.put("target", "lock_screen")
        ScreenType.HOME_AND_LOCK_SCREEN -> metadata.put("target", "home_screen_and_lock_screen")
      }
    }
    analytics.trackJson("set_wallpaper_on_phone", metadata)
  }

  override fun logScreen(categoryName: String) {
    val metadata = JSONObject()
    // The category name, not an id, goes under the target key.
    metadata.put("target", categoryName)
    analytics.trackJson("see_all_category", metadata)
  }

  override fun logSelection(destination: AnalyticsSender.ListType, wallpaperId: String, categoryId: String, wallpaperType: WallpaperType) {
    val metadata = JSONObject()
    val to = when (destination) {
      AnalyticsSender.ListType.FAVORITE -> "favorite"
      AnalyticsSender.ListType.AUTO_CHANGER -> "auto_changer"
    }
    metadata.put("to", to)
    metadata.put("wallpaper_id", wallpaperId)
    metadata.put("category_id", categoryId)
    metadata.put("wallpaper_type", wallpaperType.toString().toLowerCase())
    analytics.trackJson("add_wallpaper", metadata)
  }

  override fun logDuration(duration: Long, size: Int) {
    val metadata = JSONObject()
    // The duration is written under auto_changer_frequency, the key logSession also uses, so both
    // events report the interval in one field.
    metadata.put("auto_changer_frequency", duration)
    metadata.put("nb_wallpaper", size)
    analytics.trackJson("set_auto_changer_on_phone", metadata)
  }

  override fun logFirstLaunch() {
    // Events with no data pass an empty string as the second argument to track rather than an
    // empty JSONObject.
    analytics.track("favorite_remove_all_confirmed", "")
  }

  override fun logReminder(localPushType: AnalyticsSender.ReminderDays) {
    analytics.track("local_push_display", getLocalPushName(localPushType))
  }

  override fun logReminderClick(localPushType: AnalyticsSender.ReminderDays) {
    analytics.track("local_push_open", getLocalPushName(localPushType))
  }

  override fun logReminderSet(localPushType: AnalyticsSender.ReminderDays) {
    analytics.track("local_push_dismiss", getLocalPushName(localPushType))
  }

  override fun logImportFabClick() {
    analytics.track("import_fab_click", "")
  }

  override fun logPrevious() {
    // Rating-popup choices go through sendActivityReport instead of track; logHide does the same
    // for the no-thanks choice.
    analytics.sendActivityReport("custom_rating_popup_click_ok", "")
  }

  override fun logStart() {
    analytics.track("favorite_edit", "")
  }

  override fun logResume() {
    analytics.track("auto_changer_remove_selected_confirmed", "")
  }

  override fun logStop() {
    // This is one of four methods (with logTap, logBack and logSearch) that send
    // bottom_bar_selection; only the target value differs, and here it is "favorite".
    val metadata = JSONObject()
    metadata.put("target", "favorite")
    analytics.trackJson("bottom_bar_selection", metadata)
  }

  override fun logDismiss() {
    analytics.track("favorite_remove_selected_confirmed", "")
  }

  override fun logTap() {
    val metadata = JSONObject()
    metadata.put("target", "discover")
    analytics.trackJson("bottom_bar_selection", metadata)
  }

  override fun logOpen() {
    val metadata = JSONObject()
    // An empty JSONObject goes through trackJson, unlike the empty-string track calls; logSkip
    // does the same.
    analytics.trackJson("wallpaper_set_unknown", metadata)
  }

  override fun logImportEdit() {
    analytics.track("import_edit", "")
  }

  override fun logRefresh() {
    analytics.track("auto_changer_remove_all_confirmed", "")
  }

  override fun logImportRemoveAllConfirmed() {
    analytics.track("import_remove_all_confirmed", "")
  }

  override fun logHide() {
    analytics.sendActivityReport("custom_rating_popup_click_no_thanks", "")
  }

  override fun logBack() {
    val metadata = JSONObject()
    metadata.put("target", "auto_changer")
    analytics.trackJson("bottom_bar_selection", metadata)
  }

  override fun logSkip() {
    val metadata = JSONObject()
    analytics.trackJson("no_rotation_sensor", metadata)
  }

  override fun logClose() {
    analytics.track("auto_changer_edit", "")
  }

  override fun logSearch() {
    val metadata = JSONObject()
    metadata.put("target", "import")
    analytics.trackJson("bottom_bar_selection", metadata)
  }

  override fun logImportRemoveSelectedConfirmed() {
    analytics.track("import_remove_selected_confirmed", "")
  }

  /**
   * Supplies the reminder label for the three local_push events; for example, D7 yields "d7", and
   * logReminderClick then tracks local_push_open with "d7".
   */
  private fun getLocalPushName(days: AnalyticsSender.ReminderDays) =
    when (days) {
      AnalyticsSender.ReminderDays.D1 -> "d1"
      AnalyticsSender.ReminderDays.D7 -> "d7"
      AnalyticsSender.ReminderDays.D21 -> "d21"
    }
}

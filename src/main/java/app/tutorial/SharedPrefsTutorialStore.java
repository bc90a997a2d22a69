/*
 * Records in SharedPreferences whether each tutorial screen has been shown, using one boolean key
 * per TutorialScreen chosen by keyFor. A screen that was never marked reads as not shown. Marking
 * a screen writes true through apply, which saves asynchronously.
 */
package app.tutorial;

import android.content.SharedPreferences;

import kotlin.NoWhenBranchMatchedException;

public final class SharedPrefsTutorialStore implements TutorialStateStore {
   public final SharedPreferences preferences;

   public SharedPrefsTutorialStore(SharedPreferences preferences) {
      super();
      this.preferences = preferences;
   }

   public final String keyFor(TutorialStateStore.TutorialScreen tutorialScreen) {
      switch (tutorialScreen) {
         case PARALLAX_TUTORIAL_WALLPAPER_SCREEN:
            return "parallax_tutorial_first_display";
         case INTERACTIVE_TUTORIAL_WALLPAPER_SCREEN:
            return "interactive_tutorial_first_display";
         default:
            // Reached only if a TutorialScreen value has no key here; both current values have
            // one.
            throw new NoWhenBranchMatchedException();
      }
   }

   public void markShown(TutorialStateStore.TutorialScreen tutorialScreen) {
      String key = this.keyFor(tutorialScreen);
      // Marking the same screen again rewrites true and has no further effect.
      this.preferences.edit().putBoolean(key, true).apply();
   }

   public boolean isShown(TutorialStateStore.TutorialScreen tutorialScreen) {
      String key = this.keyFor(tutorialScreen);
      return this.preferences.getBoolean(key, false);
   }
}

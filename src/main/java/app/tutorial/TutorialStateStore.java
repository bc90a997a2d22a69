/*
 * Tracks whether each tutorial screen has been shown, keyed by the TutorialScreen enum.
 */
package app.tutorial;

public interface TutorialStateStore  {
   void markShown(TutorialStateStore.TutorialScreen tutorialScreen);

   boolean isShown(TutorialStateStore.TutorialScreen tutorialScreen);

   public static enum TutorialScreen {
      PARALLAX_TUTORIAL_WALLPAPER_SCREEN,
      INTERACTIVE_TUTORIAL_WALLPAPER_SCREEN;

   }
}

/*
 * Turns the current WallpaperType into tutorial card content. Visibility depends on whether the
 * matching tutorial screen is recorded in TutorialStateStore, while title, subtitle and icon come
 * from fixed per-type choices. setState stores the type and re-renders, and reset records the
 * screen as shown and re-renders, which hides the card. Only PARALLAX and INTERACTIVE map to a
 * screen, so the other types and null always render hidden with the default texts.
 */
package app.tutorial.card;

import app.wallpaper.model.WallpaperType;
import app.tutorial.TutorialStateStore;

import com.approver.wallpaper.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 *   Updates a {@link TutorialView} according to the current wallpaper type and the tutorials already shown.
 */
public final class TutorialPresenterImpl implements TutorialPresenter {
  public final TutorialStateStore storage;
  public final TutorialView view;
  public final StringProvider stringProvider;
  /**
   * Null until setState is first called; updateView and reset treat null like a type without a
   * tutorial.
   */
  public WallpaperType state;

  public interface StringProvider {
    String getString(int stringRes);
  }

  public final void updateView() {

    TutorialStateStore.TutorialScreen storageState = mapToStorageState(state);
    // Example: PARALLAX whose screen is not yet stored gives visible true; after reset calls
    // markShown, the same state gives false.
    boolean isVisible = storageState != null ? !this.storage.isShown(storageState) : false;

    this.view.setVisible(isVisible);
    int titleRes;
    if (state != null) {
      switch (state) {
        case STATIC:
        case STATIC_IMPORTED:
        case LIVE:
          titleRes = R.string.tutorial_card_view_default_title;
          break;
        case PARALLAX:
          titleRes = R.string.tutorial_card_view_parallax_title;
          break;
        case INTERACTIVE:
          titleRes = R.string.tutorial_card_view_interactive_title;
          break;
        // Reached only by a WallpaperType constant not listed above.
        default:
          throw new NoWhenBranchMatchedException();
      }
    } else {
      titleRes = R.string.tutorial_card_view_default_title;
    }

    WallpaperType subtitleState = this.state;
    int subtitleRes;
    if (subtitleState != null) {
      switch (subtitleState) {
        case STATIC:
        case STATIC_IMPORTED:
        case LIVE:
          subtitleRes = R.string.tutorial_card_view_default_subtitle;
          break;
        case PARALLAX:
          subtitleRes = R.string.tutorial_card_view_parallax_subtitle;
          break;
        case INTERACTIVE:
          subtitleRes = R.string.tutorial_card_view_interactive_subtitle;
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }
    } else {
      subtitleRes = R.string.tutorial_card_view_default_subtitle;
    }

    int imageResource;

    WallpaperType imageState = this.state;
    if (imageState != null) {

        // drawable resource ids, 0 means no image
        switch (imageState) {
        case STATIC:
        case STATIC_IMPORTED:
          imageResource = 0;
          break;
        case LIVE:
          imageResource = 2131165529;
          break;
        case PARALLAX:
          imageResource = 2131165530;
          break;
        case INTERACTIVE:
          imageResource = 2131165528;
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }

    } else {
        // A null state gets no image, the same as the static types.
        imageResource=0;
    }

    // Both texts are resolved before either text setter runs, so a failing lookup leaves title and
    // subtitle unchanged, though visibility was already applied.
    String title = this.stringProvider.getString(titleRes);
    String subtitle = this.stringProvider.getString(subtitleRes);
    this.view.setTitle(title);
    this.view.setSubtitle(subtitle);
    this.view.setImageResource(imageResource);


  }

  @Override
  public void setState(WallpaperType type) {
    // There is no equality check, so setting the same type again still re-renders and picks up the
    // current store contents.
    this.state = type;
    this.updateView();
  }

  @Override
  public void reset() {
    TutorialStateStore.TutorialScreen screen = mapToStorageState(state);
    // For types without a tutorial screen, reset does nothing, not even a re-render.
    if (screen != null) {
      this.storage.markShown(screen);
      this.updateView();
    }
  }

  /**
   * Shared by updateView and reset so that visibility and dismissal refer to the same stored
   * screen.
   */
  public final TutorialStateStore.TutorialScreen mapToStorageState(WallpaperType state) {
    if (state == null) {
      return null;
    } else {
      TutorialStateStore.TutorialScreen screen;
      switch (state) {
        case STATIC:
        case STATIC_IMPORTED:
        case LIVE:
          screen = null;
          break;
        case PARALLAX:
          screen = TutorialStateStore.TutorialScreen.PARALLAX_TUTORIAL_WALLPAPER_SCREEN;
          break;
        case INTERACTIVE:
          screen = TutorialStateStore.TutorialScreen.INTERACTIVE_TUTORIAL_WALLPAPER_SCREEN;
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }

      return screen;
    }
  }

  public TutorialPresenterImpl(TutorialView view, TutorialStateStore tutorialStorage, StringProvider stringProvider) {
    // Only tutorialStorage gets Kotlin's null check.
    if (tutorialStorage == null) {
      Intrinsics.checkNotNullParameter(tutorialStorage, "tutorialStorage");
      throw null;
    }

    this.view = view;
    this.storage = tutorialStorage;
    this.stringProvider = stringProvider;
  }
}

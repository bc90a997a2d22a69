/*
 * Carries out screen operations directly on the child views of one WallpaperView. Each show method
 * puts that kind's view into the shared container through swapContentView and then hands it the
 * wallpaper, so a view of the same class that is already shown is kept rather than replaced. Image
 * loads go through Glide, and the resulting target is stored on the WallpaperView so that
 * cancelLoad can clear it later.
 */
package app.wallpaper.presenter2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.livewallpaper.LiveWallpaper;
import g.a.a.b.a.parallax.ParallaxRenderingManager;
import app.parallax2.ParallaxWallpaper;
import app.wallpaper.evvinia.EvviNia;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.interactive2.InteractiveWallpaper;
import app.wallpaper.staticimport.StaticImportedWallpaper;
import com.approver.wallpaper.R;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.Target;
import com.ralvalor.android.apps.wallpaper.wallpaper_view.WallpaperView;

public final class WallpaperViewScreenImpl implements WallpaperViewScreen {

  public final WallpaperView wallpaperView;

  @Override
  public void clearImage() {
    wallpaperView.thumbnail.setImageDrawable(null);
  }

  @Override
  public void cancelLoad() {
    // Clearing needs both a stored target and a request manager; if either is missing, the call
    // does nothing.
    Target<Bitmap> glideTarget = wallpaperView.glideTarget;
    if (glideTarget != null) {
      RequestManager requestManager = wallpaperView.requestManager;
      if (requestManager != null) {
        requestManager.clear(glideTarget);
        // With the manager reference dropped, a repeat call does nothing until a manager is set
        // again, even though glideTarget stays stored.
        wallpaperView.requestManager = null;
      }
    }
  }

  @Override
  public void showParallaxRendering(ParallaxRenderingManager parallaxRenderingManager) {
    if (parallaxRenderingManager != null) {
      // The rendering manager goes to the parallax view whether or not that view is currently in
      // the container.
      WallpaperView.getParallaxViewOf(wallpaperView).setParallaxRenderingManager(parallaxRenderingManager);
    } else {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parallaxRenderingManager");
      throw null;
    }
  }

  @Override
  public void loadWallpaperFile(String wallpaperFilePath) {
    if (wallpaperFilePath != null) {
      // Sets the model on the shared builder, then loads a copy of it into the thumbnail
      RequestBuilder<Bitmap> requestBuilder = wallpaperView.requestBuilder;
      requestBuilder.load(wallpaperFilePath);
      // The returned target is kept so that cancelLoad can clear this request later.
      wallpaperView.glideTarget = requestBuilder.clone().into(wallpaperView.thumbnail);
    } else {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "wallpaperFilePath");
      throw null;
    }
  }

  @Override
  public void setProgressVisible(boolean visible) {
    // GONE rather than INVISIBLE, so a hidden loader takes no layout space.
    wallpaperView.loader
        .setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showWallpaperKindIcon(WallpaperKind wallpaperKind) {
    // Visibility is set before the image is chosen, so each call both shows the icon and sets it;
    // hideIcon is what hides it again.
    wallpaperView.wallpaperTypeView.setVisibility(View.VISIBLE);
    // Drawable ids of the wallpaper type icons
    int iconResId;
    // Each kind maps to its own drawable; a null kind fails at the switch itself.
    switch (wallpaperKind) {
      case LIVE:
        iconResId = 2131165529;
        break;
      case INTERACTIVE:
        iconResId = 2131165528;
        break;
      case PARALLAX:
        iconResId = 2131165530;
        break;
      default:
        throw new kotlin.NoWhenBranchMatchedException();
    }
    wallpaperView.wallpaperTypeView.setImageResource(iconResId);
  }

  @Override
  public void showEvviNia(EvviNia evviNia) {
    if (evviNia != null) {
      // The static view is placed in the container before the EvviNia wallpaper is set on it.
      swapContentView(WallpaperView.getStaticViewOf(wallpaperView));
      WallpaperView.getStaticViewOf(wallpaperView).setWallpaper(evviNia);
    } else {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "evviNia");
      throw null;
    }
  }

  @Override
  public void showInteractiveWallpaper(InteractiveWallpaper interactiveWallpaper,
      WallpaperContentPlacement placement) {
    if (interactiveWallpaper != null) {
      // The placement is passed through unchanged, so the interactive view loads thumbnail or
      // preview content as the caller asked.
      swapContentView(WallpaperView.getInteractiveViewOf(wallpaperView));
      WallpaperView.getInteractiveViewOf(wallpaperView)
          .loadWallpaper(interactiveWallpaper.wallpaperId, placement);
    } else {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "interactiveWallpaper");
      throw null;
    }
  }

  @Override
  public void hideIcon() {
    wallpaperView.wallpaperTypeView.setVisibility(View.GONE);
  }

  @Override
  public void showParallaxWallpaper(ParallaxWallpaper parallaxWallpaper) {
    if (parallaxWallpaper != null) {
      swapContentView(WallpaperView.getParallaxViewOf(wallpaperView));
      WallpaperView.getParallaxViewOf(wallpaperView)
          .setWallpaperId(parallaxWallpaper.wallpaperId);
    } else {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parallaxWallpaper");
      throw null;
    }
  }

  @Override
  public void showStaticImportedWallpaper(StaticImportedWallpaper staticImportedWallpaper) {
    if (staticImportedWallpaper != null) {
      // Unlike the parallax and live views, which receive only the wallpaper id, the static
      // imported view receives the whole wallpaper object.
      swapContentView(WallpaperView.getStaticImportedViewOf(wallpaperView));
      WallpaperView.getStaticImportedViewOf(wallpaperView)
          .setWallpaper(staticImportedWallpaper);
    } else {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "staticImportedWallpaper");
      throw null;
    }
  }

  @Override
  public void showLiveWallpaper(LiveWallpaper liveWallpaper) {
    if (liveWallpaper != null) {
      swapContentView(WallpaperView.getLiveViewOf(wallpaperView));
      WallpaperView.getLiveViewOf(wallpaperView)
          .setWallpaperId(liveWallpaper.wallpaperId);
    } else {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "liveWallpaper");
      throw null;
    }
  }

  @Override
  public void setWallpaperMargins(boolean withTopBar) {
    int horizontalDimenResId;
    int verticalDimenResId;
    // With a top bar the icon uses the dimension pair named for that case; otherwise it uses the
    // default pair.
    if (withTopBar) {
      verticalDimenResId = R.dimen.wallpaper_view_wallpaper_type_margin_vertical_with_top_bar;
      horizontalDimenResId = R.dimen.wallpaper_view_wallpaper_type_margin_horizontal_with_top_bar;
    } else {
      verticalDimenResId = R.dimen.wallpaper_view_wallpaper_type_margin_vertical;
      horizontalDimenResId = R.dimen.wallpaper_view_wallpaper_type_margin_horizontal;
    }
    View wallpaperTypeView = wallpaperView.wallpaperTypeView;
    ViewGroup.LayoutParams layoutParams = wallpaperTypeView.getLayoutParams();
    // Margins are applied only when the icon's layout params are FrameLayout params; with any
    // other params the view is left untouched.
    if (layoutParams instanceof FrameLayout.LayoutParams) {
      Context context = wallpaperTypeView.getContext();
      int horizontalMargin = context.getResources().getDimensionPixelSize(horizontalDimenResId);
      int verticalMargin = context.getResources().getDimensionPixelSize(verticalDimenResId);
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
      // Start and end share one value, and so do top and bottom, so the icon is inset
      // symmetrically.
      params.setMarginEnd(horizontalMargin);
      params.setMarginStart(horizontalMargin);
      params.topMargin = verticalMargin;
      params.bottomMargin = verticalMargin;
      wallpaperTypeView.setLayoutParams(layoutParams);
    }
  }

  @Override
  public void clearWallpaperViews() {
    if (wallpaperView.container.getChildCount() != 0) {
      wallpaperView.container.removeAllViews();
    }
  }

  // Replaces the container's content only when the shown view is of another class
  public final void swapContentView(View view) {
    ViewGroup container = wallpaperView.container;
    if (container.getChildCount() == 0) {
      container.addView(view);
    } else {
      // Views are compared by class, not by identity: when the first child has the same class, it
      // stays and the passed view is not added. For example, a live view shown after a parallax
      // view replaces it, while a second live call keeps the current child.
      kotlin.reflect.KClass viewClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(view.getClass());
      View firstChild = container.getChildAt(0);
      // getChildAt returns null for a missing index, and that case is reported as an index error
      // that includes the current child count.
      if (firstChild == null) {
        throw new IndexOutOfBoundsException("Index: 0, Size: " + container.getChildCount());
      }
      if (!kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(firstChild.getClass()))) {
        // Only the first child is compared, so every child is removed before the new view goes in.
        container.removeAllViews();
        container.addView(view);
      }
    }
  }

  public WallpaperViewScreenImpl(WallpaperView wallpaperView) {
    this.wallpaperView = wallpaperView;
  }
}

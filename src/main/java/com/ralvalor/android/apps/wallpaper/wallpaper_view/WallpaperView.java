/*
 * A frame view used as a wallpaper tile or page. The constructor stacks four children (a full-size
 * thumbnail, a content container, a centred spinner and a corner type icon) and sets up lazy slots
 * for the per-type preview views, the screen adapter and the presenter, so none of them is built
 * until first requested. Attaching to a window creates the Glide request manager and a bitmap
 * request builder tied to this view, then attaches the presenter to the screen; detaching detaches
 * the presenter. setWallpaper forwards selections to the presenter, and the static accessors
 * return the lazy slots cast to their view types.
 */
package com.ralvalor.android.apps.wallpaper.wallpaper_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.di.ServiceLocator;
import app.evvinia.EvviNiaView;
import app.livewallpaper.view.LiveWallpaperView;
import app.wallpaper.interactive.InteractiveWallpaperView;
import app.wallpaper.presenter2.ControlsViewFactory;
import app.wallpaper.presenter2.LoadingViewFactory;
import app.wallpaper.presenter2.ParallaxViewFactory;
import app.wallpaper.presenter2.PlaceholderViewFactory;
import app.wallpaper.presenter2.PresenterFactory;
import app.wallpaper.presenter2.ScreenFactory;
import app.wallpaper.presenter2.WallpaperLoadListener;
import app.wallpaper.presenter2.WallpaperPresenter;
import app.wallpaper.presenter2.WallpaperSelection;
import app.wallpaper.presenter2.WallpaperTypeViewFactory;
import app.wallpaper.presenter2.WallpaperViewPresenter;
import app.wallpaper.presenter2.WallpaperViewScreenImpl;
import app.wallpaper.preview.image.StaticImportedWallpaperView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.Target;

import g.a.a.b.a.parallax.ParallaxRenderingManagerImpl;
import g.a.a.b.a.parallax.ParallaxWallpaperView;
import kotlin.LazyKt;

import kotlin.Lazy;

/**
 * A wallpaper tile or full-screen page: the thumbnail (loaded with Glide), a spinner while the
 * content is not ready, the type icon, and, in PREVIEW mode, the type's own preview view in the
 * container. WallpaperPresenter (presenter2) drives it through WallpaperViewScreenImpl.
 */
public final class WallpaperView extends FrameLayout {

    public final ImageView thumbnail;
    public final FrameLayout container;
    public final ProgressBar loader;
    public final ImageView wallpaperTypeView;

    /**
     * These slots are untyped; each value is cast by its getXxxOf accessor, so a factory result of
     * another type fails there with ClassCastException.
     */
    public final Lazy staticView;
    public final Lazy staticImportedView;
    public final Lazy liveView;
    public final Lazy parallaxView;
    public final Lazy interactiveView;
    public final Lazy screen;
    public final Lazy presenter;

    /**
     * Null until the first onAttachedToWindow; the manager and builder are rebuilt on every
     * attach.
     */
    public RequestManager requestManager;
    public RequestBuilder<Bitmap> requestBuilder;
    public Target<Bitmap> glideTarget;

    public WallpaperView(Context context, AttributeSet attrs) {
        // Passes mask 4, so the 0 given for defStyleAttr is replaced by 0 anyway: 4 & 4 is
        // non-zero.
        this(context, attrs, 0, 4);
    }

    // Bit 4 of defaultsMask means defStyleAttr was left out and defaults to 0.
    public WallpaperView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        // Traced: with mask 0 and a style attribute, that attribute is used; with mask 4,
        // defStyleAttr is always 0 whatever was passed.
        super(context, attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        thumbnail = new ImageView(context);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Children added later to a FrameLayout draw on top, so the thumbnail sits under the
        // container, the spinner and the icon.
        addView(thumbnail, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container = new FrameLayout(context);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loader = new ProgressBar(context);
        addView(loader, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        wallpaperTypeView = new ImageView(context);
        // The icon starts GONE; nothing in this class makes it visible.
        wallpaperTypeView.setVisibility(View.GONE);
        addView(wallpaperTypeView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        staticView = LazyKt.lazy(new ControlsViewFactory(context));
        staticImportedView = LazyKt.lazy(new WallpaperTypeViewFactory(context));
        liveView = LazyKt.lazy(new PlaceholderViewFactory(context));
        parallaxView = LazyKt.lazy(new ParallaxViewFactory(context));
        interactiveView = LazyKt.lazy(new LoadingViewFactory(context));
        screen = LazyKt.lazy(new ScreenFactory(this));
        // The presenter and its locator dependencies are created on the first getPresenterOf call,
        // not when the view is inflated.
        presenter = LazyKt.lazy(new PresenterFactory(this));
    }

    public static WallpaperViewScreenImpl createScreen(WallpaperView view) {
        return new WallpaperViewScreenImpl(view);
    }

    public static WallpaperViewPresenter createPresenter(WallpaperView view) {
        // Every call builds a new presenter with its own ParallaxRenderingManagerImpl, while the
        // loaders and repositories come from the locator.
        return new WallpaperPresenter(
                ServiceLocator.Companion.getWallpaperContentLoader(),
                ServiceLocator.Companion.getEvviNiaRepository(),
                ServiceLocator.Companion.getStaticImportedWallpaperManager(),
                ServiceLocator.Companion.getLiveWallpaperLocalDataProvider2(),
                ServiceLocator.Companion.getParallaxWallpaperLocalDataProvider2(),
                ServiceLocator.Companion.getInteractiveWallpaperListenerRegistry(),
                new ParallaxRenderingManagerImpl());
    }

    public static WallpaperViewPresenter getPresenterOf(WallpaperView view) {
        // The first call creates the presenter through the lazy slot; later calls return the same
        // instance for this view.
        return (WallpaperViewPresenter) view.presenter.getValue();
    }

    public static EvviNiaView getStaticViewOf(WallpaperView view) {
        return (EvviNiaView) view.staticView.getValue();
    }

    public static StaticImportedWallpaperView getStaticImportedViewOf(WallpaperView view) {
        return (StaticImportedWallpaperView) view.staticImportedView.getValue();
    }

    public static LiveWallpaperView getLiveViewOf(WallpaperView view) {
        return (LiveWallpaperView) view.liveView.getValue();
    }

    public static ParallaxWallpaperView getParallaxViewOf(WallpaperView view) {
        return (ParallaxWallpaperView) view.parallaxView.getValue();
    }

    public static InteractiveWallpaperView getInteractiveViewOf(WallpaperView view) {
        return (InteractiveWallpaperView) view.interactiveView.getValue();
    }

    public final void setWallpaper(WallpaperSelection wallpaperSelection) {
        // This works before the view is attached, since it only forces the presenter's creation
        // and passes the selection on.
        getPresenterOf(this).setWallpaperSelection(wallpaperSelection);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set up on attach rather than in the constructor, so Glide can resolve the hosting
        // activity or fragment from an attached view.
        requestManager = Glide.with(this);
        // Every request built from this builder reports to a WallpaperLoadListener that holds this
        // view.
        requestBuilder = requestManager.asBitmap().listener(new WallpaperLoadListener(this));
        // The request manager and builder are assigned before the presenter attaches, so they
        // exist when it starts working with the screen.
        getPresenterOf(this).attach((WallpaperViewScreenImpl) screen.getValue());
    }

    @Override
    public void onDetachedFromWindow() {
        // Detaching before super lets the presenter release the screen while the view is still
        // attached.
        getPresenterOf(this).detach();
        super.onDetachedFromWindow();
    }
}

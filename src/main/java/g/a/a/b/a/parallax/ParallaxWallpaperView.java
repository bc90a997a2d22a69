/*
 * Inflates a layout holding a ParallaxView and links it to a presenter built lazily by
 * PresenterFactory. Setters forward the wallpaper id and rendering manager to that presenter.
 * Window attach registers the rendering listener and attaches a ParallaxSurfaceImpl; detach undoes
 * both. Each invalidate also stops the attached wallpaper logic.
 */
package g.a.a.b.a.parallax;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.approver.wallpaper.R;
import com.ralvalor.android.sdk.parallax_view.ParallaxView;
import wallpaper.ui.WallpaperEvents;
import wallpaper.ui.WallpaperLogic;
import wallpaper.ui.WallpaperLogicOwner;
import wallpaper.ui.WallpaperLogicPair;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * View to display wallpapers of type [ParallaxWallpaper]. This view will load the wallpaper
 * specified through [setWallpaperId] and in addition to the static image of the wallpaper
 * will animate the different layers of the parallax effect based on the orientation of the
 * device.
 */

public final class ParallaxWallpaperView extends FrameLayout implements WallpaperLogicOwner {

    public static final KProperty[] $$delegatedProperties;

    public final View content;

    /**
     * Each view owns its own Lazy, so each gets a separate presenter, built on the first
     * getPresenter call and reused afterwards; LazyKt.lazy synchronizes that first build.
     */
    public final Lazy presenterLazy = LazyKt.lazy(PresenterFactory.INSTANCE);
    public final ParallaxSurface surface;

    public final RenderingAvailableListener renderingListener;

    public final ParallaxView parallaxView;
    public final ParallaxWallpaperLogic wallpaperLogic;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl presenterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ParallaxWallpaperView.class), "presenter",
                "getPresenter()Lcom/ralvalor/android/apps/wallpaper/parallax_wallpaper_view/ParallaxWallpaperContract$Presenter;");
        Reflection.property1(presenterProperty);
        properties[0] = presenterProperty;
        $$delegatedProperties = properties;
    }

    /**
     * ParallaxSurfaceImpl.updateAngles invalidates on every orientation event, so stop reaches the
     * attached logic that often; a missing pair or logic is skipped.
     */
    @Override
    public void invalidate() {
        super.invalidate();
        WallpaperLogicPair pair = this.wallpaper;
        if (pair != null) {
            WallpaperEvents logic = pair.logic;
            if (logic != null) {
                logic.stop();
            }
        }
    }

    /**
     * Set by ParallaxWallpaperLogic.attach; it is null until then, in which case invalidate only
     * redraws.
     */
    public WallpaperLogicPair wallpaper;

    public final void setParallaxRenderingManager(ParallaxRenderingManager parallaxRenderingManager) {
        this.getPresenter().setParallaxRenderingManager(parallaxRenderingManager);
    }

    public final void setWallpaperId(String wallpaperId) {
        this.getPresenter().setWallpaperId(wallpaperId);
    }

    /**
     * Lets RenderingAvailableListener reach the private getPresenter; calling it also creates the
     * presenter if none exists yet.
     */
    public static final ParallaxWallpaperPresenter presenterOf(ParallaxWallpaperView view) {
        return view.getPresenter();
    }

    private final ParallaxWallpaperPresenter getPresenter() {
        Lazy lazy = this.presenterLazy;
        KProperty property = $$delegatedProperties[0];
        return (ParallaxWallpaperPresenter) lazy.getValue();
    }

    @Override
    public WallpaperLogic getWallpaperLogic() {
        return wallpaperLogic;
    }

    // attrs is not forwarded; bit 4 of defaultsMask falls back to the default style
    public ParallaxWallpaperView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        // Because this is passed as root, the layout's views are added to this FrameLayout and
        // inflate returns this same view, so content is the view itself.
        this.content = View.inflate(context, R.layout.parallax_wallpaper_view, this);
        // The layout must contain this id; otherwise parallaxView is null, and the later surface
        // and listener calls fail.
        this.parallaxView = this.content.findViewById(R.id.parallax_wallpaper_view_parallax_view);
        this.wallpaperLogic = new ParallaxWallpaperLogic(this);
        this.surface = new ParallaxSurfaceImpl(this);
        this.renderingListener = new RenderingAvailableListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.parallaxView.setRenderingAvailableListener(this.renderingListener);
        this.getPresenter().attachSurface(this.surface);
    }

    @Override
    public void onDetachedFromWindow() {
        this.getPresenter().detach();
        this.parallaxView.setRenderingAvailableListener(null);
        super.onDetachedFromWindow();
    }
}

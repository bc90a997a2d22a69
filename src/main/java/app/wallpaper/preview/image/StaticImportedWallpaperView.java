/*
 * Android view that shows one imported static wallpaper and hands every decision to a presenter.
 * The presenter is built lazily on first use from a PresenterProvider, using an ImagePreviewScreen
 * around this view plus a bitmap loader and a wallpaper manager from ServiceLocator; that one
 * instance then serves all later calls. Window attach and detach are forwarded to it, so it
 * subscribes to manager events only while the view is in a window. ViewWallpaperLogic exposes the
 * view to the wallpaper UI layer.
 */
package app.wallpaper.preview.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.bitmap.BitmapLoader;
import app.di.ServiceLocator;
import app.wallpaper.staticimport.StaticImportedWallpaper;
import app.wallpaper.staticimport.StaticImportedWallpaperManager;

import com.approver.wallpaper.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import wallpaper.ui.WallpaperLogic;
import wallpaper.ui.WallpaperLogicOwner;
import wallpaper.ui.WallpaperLogicPair;

/**
 * View displaying a static imported wallpaper image
 */
public final class StaticImportedWallpaperView extends FrameLayout implements WallpaperLogicOwner {

    public final View contentView;
    public final ImageView wallpaperImage;
    public final kotlin.Lazy presenterLazy;
    /**
     * Returned by getWallpaperLogic; it stores attached content back into the content field.
     */
    public final ViewWallpaperLogic logic;
    public final RequestBuilder<Bitmap> requestBuilder;

    public Target<Bitmap> bitmapTarget;
    public WallpaperLogicPair content;

    public StaticImportedWallpaperView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        // Bit 4 of the mask means defStyleAttr was left at its default value
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        // The layout is attached to this view, so the returned view is this view itself and the
        // lookup below searches its children.
        contentView = View.inflate(context, R.layout.static_imported_wallpaper_view, this);

        View findViewById = contentView.findViewById(R.id.static_imported_wallpaper_view_wallpaper);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById<T>(id)");
        wallpaperImage = (ImageView) findViewById;
        logic = new ViewWallpaperLogic(this);

        // Bitmap requests cache both source and transformed data on disk and prefer RGB_565, which
        // uses two bytes per pixel instead of four.
        RequestBuilder<Bitmap> bitmapRequest = Glide
                .with(this)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565));
        Intrinsics.checkNotNullExpressionValue(bitmapRequest, "Glide.with(this)\n       \u2026ER_RGB_565)\n            )");
        requestBuilder = bitmapRequest;
        // Nothing is created yet; the ServiceLocator lookups happen on the first getPresenter
        // call.
        this.presenterLazy = LazyKt.lazy(new PresenterProvider(this));
    }

    public final void setWallpaper(final StaticImportedWallpaper staticImportedWallpaper) {
        if (staticImportedWallpaper == null) {
            Intrinsics.checkNotNullParameter(null, "staticImportedWallpaper");
            throw null;
        }
        getPresenter().setWallpaper(staticImportedWallpaper);
    }

    private final StaticImportedWallpaperPresenter getPresenter() {
        kotlin.Lazy dVar = this.presenterLazy;
        kotlin.reflect.KProperty property = propertyReferences[0];
        // Lazy.getValue runs PresenterProvider once and returns the same presenter afterwards, so
        // the wallpaper and Glide settings persist across window attach cycles.
        return (StaticImportedWallpaperPresenter) dVar.getValue();
    }

    @Override
    public WallpaperLogic getWallpaperLogic() {
        return logic;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attach calls super before the presenter, and detach calls the presenter before super, so
        // the two mirror each other.
        getPresenter().onAttach();
    }

    @Override
    public void onDetachedFromWindow() {
        getPresenter().onDetach();
        super.onDetachedFromWindow();
    }

    public final void setGlideEnabled(boolean glideEnabled) {
        getPresenter().setGlideEnabled(glideEnabled);
    }

    /**
     * Called by PresenterProvider; the ImagePreviewScreen wraps this view as the presenter's
     * WallpaperView2 output. A null view throws at once.
     */
    public static final StaticImportedWallpaperPresenter createPresenter(StaticImportedWallpaperView staticImportedWallpaperView) {
        if (staticImportedWallpaperView == null) {
            throw null;
        }
        ImagePreviewScreen viewImpl = new ImagePreviewScreen(staticImportedWallpaperView);
        BitmapLoader bitmapLoader = ServiceLocator.INSTANCE.getBitmapDecoder();
        StaticImportedWallpaperManager staticImportedWallpaperManagerImpl = ServiceLocator.INSTANCE.getStaticImportedWallpaperManager();

        return new StaticImportedWallpaperPresenterImpl(viewImpl, bitmapLoader, staticImportedWallpaperManagerImpl);
    }

    // Kotlin property reference of the lazily delegated presenter
    public static final kotlin.reflect.KProperty[] propertyReferences;

    static {
        // Holds one Kotlin property reference, for the presenter property, at index 0, which
        // getPresenter reads.
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        PropertyReference1Impl presenterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StaticImportedWallpaperView.class), "presenter",
                "getPresenter()Lcom/ralvalor/android/apps/wallpaper/static_imported_wallpaper_view/StaticImportedWallpaperViewContract$Presenter;");
        Reflection.property1(presenterProperty);
        properties[0] = presenterProperty;
        propertyReferences = properties;
    }

}

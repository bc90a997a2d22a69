/*
 * A FrameLayout that shows a static wallpaper image and exposes itself to the wallpaper UI through
 * EvviNiaLogic. Its presenter, preview screen and bitmap loader are created lazily by small
 * Function0 providers on first use. Window attach binds the presenter to the screen and window
 * detach unbinds it, so the presenter is bound only while the view is on a window. setWallpaper
 * forwards to the presenter at any time.
 */
package app.evvinia;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.bitmap.BitmapLoader;
import app.wallpaper.evvinia.EvviNia;

import com.approver.wallpaper.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import wallpaper.ui.WallpaperLogic;
import wallpaper.ui.WallpaperLogicOwner;
import wallpaper.ui.WallpaperLogicPair;

public final class EvviNiaView extends FrameLayout implements WallpaperLogicOwner {

  // Property metadata for the lazily created members below.
  public static final KProperty[] propertyDelegates = {
      Reflection.property1(new PropertyReference1Impl(
          Reflection.getOrCreateKotlinClass(EvviNiaView.class), "bitmapDecoder",
          "getBitmapDecoder()Lcom/ralvalor/android/sdk/bitmap/BitmapDecoder;")),
      Reflection.property1(new PropertyReference1Impl(
          Reflection.getOrCreateKotlinClass(EvviNiaView.class), "screen",
          "getScreen()Lcom/ralvalor/android/apps/wallpaper/static_wallpaper_view/EvviNiaView$createScreen$1;")),
      Reflection.property1(new PropertyReference1Impl(
          Reflection.getOrCreateKotlinClass(EvviNiaView.class), "presenter",
          "getPresenter()Lcom/ralvalor/android/apps/wallpaper/static_wallpaper_view/EvviNiaViewContract$Presenter;"))
  };
  /**
   * Built once per view and reused. It caches both source data and decoded results on disk and
   * prefers RGB_565, which uses two bytes per pixel instead of four.
   */
  public final RequestBuilder<Bitmap> glideRequest;
  public final EvviNiaLogic logic;
  public final Lazy bitmapDecoder;
  public final Lazy presenter;
  public final ImageView imageView;
  public final View rootView;
  public final Lazy screen;

  public boolean glideEnabled;
  /**
   * Written by EvviNiaLogic.attach, and null until the wallpaper UI attaches the logic.
   */
  public WallpaperLogicPair pair;
  public Target<Bitmap> target;

  // Bit 4 of defaultsMask means defStyleAttr was left out and defaults to 0.
  public EvviNiaView(Context context, AttributeSet attributeSet, int defStyleAttr,
      int defaultsMask) {
    // For example, defaultsMask 4 with defStyleAttr 7 passes 0, while defaultsMask 0 with
    // defStyleAttr 7 passes 7.
    super(context, attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);

    // Inflating with this as parent attaches the layout's children to this FrameLayout and returns
    // this view, so rootView is the view itself.
    View inflated = View.inflate(context, R.layout.static_wallpaper_view, this);
    View view;
    view = inflated.findViewById(R.id.static_wallpaper_view_wallpaper);
    rootView = inflated;
    // The cast throws ClassCastException if the view with the wallpaper id is not an ImageView.
    imageView = (ImageView) view;
    logic = new EvviNiaLogic(this);
    // The three lazies defer work past construction, so the edit-mode check in createPresenter
    // runs on first access rather than here.
    this.bitmapDecoder = LazyKt.lazy(BitmapDecoderProvider.instance);
    this.screen = LazyKt.lazy(new ScreenProvider(this));
    this.presenter = LazyKt.lazy(new PresenterProvider(this));

    RequestBuilder<Bitmap> request = Glide.with(this).asBitmap()
        .diskCacheStrategy(DiskCacheStrategy.ALL).apply(
            (new RequestOptions()).format(DecodeFormat.PREFER_RGB_565));
    this.glideRequest = request;
    this.glideEnabled = true;
  }

  public static final EvviNiaPresenter createPresenter(EvviNiaView view) {
    // In the layout editor the presenter does nothing. Otherwise it is a PreviewPresenter over the
    // shared repository from WallpaperDefaults.
    return view.isInEditMode() ? new NoOpPresenter()
        : new PreviewPresenter(WallpaperDefaults.wallpaperStore);
  }

  public static final FilePreviewScreen createScreen(EvviNiaView view) {
    return new FilePreviewScreen(view);
  }

  public final void setWallpaper(EvviNia evviNia) {
    // Calling this before the view is attached creates the presenter early, and the wallpaper
    // reaches it before a screen is bound.
    getPresenter().setWallpaper(evviNia);
  }

  // Lets other classes reach the private decoder getter.
  public static final BitmapLoader bitmapDecoderOf(EvviNiaView view) {
    return view.getBitmapDecoder();
  }

  private final BitmapLoader getBitmapDecoder() {
    Lazy lazyValue = this.bitmapDecoder;
    KProperty property = propertyDelegates[0];
    return (BitmapLoader) lazyValue.getValue();
  }

  private final EvviNiaPresenter getPresenter() {
    Lazy lazyValue = this.presenter;
    KProperty property = propertyDelegates[2];
    return (EvviNiaPresenter) lazyValue.getValue();
  }

  private final FilePreviewScreen getScreen() {
    Lazy lazyValue = this.screen;
    KProperty property = propertyDelegates[1];
    return (FilePreviewScreen) lazyValue.getValue();
  }

  @Override
  public WallpaperLogic getWallpaperLogic() {
    return this.logic;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Reading getScreen here creates the FilePreviewScreen on the first attach, and later attaches
    // reuse the same screen.
    this.getPresenter().attach(this.getScreen());
  }

  @Override
  public void onDetachedFromWindow() {
    this.getPresenter().detach();
    super.onDetachedFromWindow();
  }

  public final void setGlideEnabled(boolean glideEnabled) {
    this.glideEnabled = glideEnabled;
  }
}

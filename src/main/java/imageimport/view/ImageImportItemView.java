/*
 * Shows one imported image in a FrameLayout with a selection overlay and passes its input to a
 * per-item presenter. That presenter is an ImageItemPresenter driving this view through
 * ImageItemViewAdapter, built on first use through presenterLazy and PresenterInitializer. Window
 * attach and detach are forwarded to it. Clicks, long clicks and overlay selection changes reach
 * it through listener objects set in the constructor, while a drag-handle touch goes to
 * dragIconListener instead. The Glide request is configured once per view with memory and disk
 * caching turned off.
 */
package imageimport.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import app.imageimport.view.ImageImportViewIds;
import app.imageimport.view.ImageImportViewLayouts;
import com.ralvalor.android.sdk.image_import.view.internal.ImageImportItemViewSelectionOverlayView;

public final class ImageImportItemView extends FrameLayout {
    // Kotlin property references backing the lazy presenter delegate
    public static final kotlin.reflect.KProperty[] delegates;
    /**
     * Created the first time getPresenter runs, whether from attach, binding or a listener; later
     * calls return that same presenter.
     */
    public final kotlin.Lazy presenterLazy;
    public final View rootView;
    public final ImageView imageView;
    public final ImageImportItemViewSelectionOverlayView selectionOverlayView;
    public final RequestBuilder<Bitmap> glideRequest;
    /**
     * Null until setDragIconListener; the adapter sets it right after building the view in
     * onCreateViewHolder.
     */
    public DragIconListener dragIconListener;
    public Target<Bitmap> imageTarget;

    public interface DragIconListener {
        void onDragRequested();
    }

    private final ImageImportItemPresenterContract getPresenter() {
        return (ImageImportItemPresenterContract) this.presenterLazy.getValue();
    }

    static {
        kotlin.jvm.internal.PropertyReference1Impl presenterProperty = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageImportItemView.class), "presenter", "getPresenter()Lcom/ralvalor/android/sdk/image_import/view/internal/ImageImportItemViewContract$Presenter;");
        kotlin.jvm.internal.Reflection.property1(presenterProperty);
        delegates = new kotlin.reflect.KProperty[]{presenterProperty};
    }

    /**
     * The presenter unregisters from its selection logic before the framework's own detach runs.
     */
    public void onDetachedFromWindow() {
        this.getPresenter().onDetach();
        super.onDetachedFromWindow();
    }

    public static final ImageImportItemPresenterContract presenterOf(ImageImportItemView imageImportItemView) {
        return imageImportItemView.getPresenter();
    }

    /**
     * The framework attach runs first; then the presenter registers with any selection logic it
     * holds and pushes its cached mode to the overlay.
     */
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.getPresenter().onAttach();
    }

    /**
     * Static, so that PresenterInitializer can build the presenter from outside the view; a null
     * view throws.
     */
    public static final ImageImportItemPresenterContract createPresenter(ImageImportItemView imageImportItemView) {
        if (imageImportItemView == null) {
            throw null;
        }
        return new ImageItemPresenter(new ImageItemViewAdapter(imageImportItemView));
    }

    // defaultsMask bit 4 selects the default style attribute
    public ImageImportItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        // The adapter passes a mask of 6; since 6 & 4 is 4, 0 is used as the default style
        // attribute.
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        // With this view given as root, inflate attaches the layout's contents to it and returns
        // this view, so rootView and the click listeners below refer to the item itself.
        View inflate = View.inflate(context, ImageImportViewLayouts.image_import_item_view, this);
        this.rootView = inflate;
        View findViewById = inflate.findViewById(ImageImportViewIds.image_import_item_view_image);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById<T>(id)");
        this.imageView = (ImageView) findViewById;
        View findViewById2 = inflate.findViewById(ImageImportViewIds.image_import_item_view_overlay);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById<T>(id)");
        this.selectionOverlayView = (ImageImportItemViewSelectionOverlayView) findViewById2;
        // Neither the memory cache nor the disk cache is used, and RGB_565 takes two bytes a pixel
        // where ARGB_8888 takes four.
        RequestBuilder<Bitmap> request = Glide.with(this).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(request, "Glide.with(this)\n       \u2026ER_RGB_565)\n            )");
        this.glideRequest = request;
        this.presenterLazy = kotlin.LazyKt.lazy(new PresenterInitializer(this));
        inflate.setOnClickListener(new ItemClickListener(this));
        inflate.setOnLongClickListener(new ItemLongClickListener(this));
        this.selectionOverlayView.setListener(new SelectionOverlayListener(this));
    }

    public final void setDragIconListener(DragIconListener dragIconListener) {
        this.dragIconListener = dragIconListener;
    }

    /**
     * A null path throws; otherwise the presenter stores the path and shows the image.
     */
    public final void setImageImportPath(String imagePath) {
        if (imagePath != null) {
            this.getPresenter().setImagePath(imagePath);
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "imageImportedPath");
            throw null;
        }
    }

    public final void setImageSelectionLogic(SelectionLogic selectionLogic) {
        if (selectionLogic != null) {
            this.getPresenter().setSelectionLogic(selectionLogic);
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "selectionLogic");
            throw null;
        }
    }
}

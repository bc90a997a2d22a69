/*
 * A FrameLayout that hosts an InteractiveView and wires it to a presenter and an elements sink,
 * both created lazily. On attach to a window the presenter is bound to the sink, which pushes
 * metadata into the interactive view, and the invalidate listener is installed; on detach the
 * presenter is detached and the listener is cleared. Touches go straight to the interactive view.
 * The view is also its own wallpaper-logic owner, through an adapter whose attach stores the logic
 * pair in wallpaperState, which the invalidate listener reads to stop that logic on reset.
 */
package app.wallpaper.interactive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.AnalyticsHolder;
import app.analytics.AnalyticsSender;
import app.di.ServiceLocator;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.interactive2.InteractiveWallpaperListenerRegistry;
import app.wallpaper.path.WallpaperRepository;

import com.approver.wallpaper.R;
import com.ralvalor.android.sdk.interactive_view.InteractiveView;

import kotlin.LazyKt;

import interactive.metadata.loading.ImagePathResolver;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import wallpaper.ui.WallpaperLogic;
import wallpaper.ui.WallpaperLogicOwner;
import wallpaper.ui.WallpaperLogicPair;

public final class InteractiveWallpaperView extends FrameLayout implements WallpaperLogicOwner {

    /**
     * Kotlin property references for the two lazy delegates: index 0 is the screen and index 1 is
     * the presenter.
     */
    public static final KProperty[] PROPERTIES;

    static {
        PropertyReference1Impl screenProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InteractiveWallpaperView.class),
                "screen",
                "getScreen()Lcom/ralvalor/android/apps/wallpaper/interactive_wallpaper_view/InteractiveWallpaperView" + "$createScreen$1;");
        Reflection.property1(screenProperty);
        PropertyReference1Impl presenterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InteractiveWallpaperView.class),
                "presenter",
                "getPresenter()Lcom/ralvalor/android/apps/wallpaper" + "/interactive_wallpaper_view/InteractiveWallpaperViewContract$Presenter;");
        Reflection.property1(presenterProperty);
        PROPERTIES = new KProperty[]{screenProperty, presenterProperty};
    }

    /**
     * View.inflate is given this view as the parent, so the inflated layout is added to this view
     * and this view is returned.
     */
    public final View layoutView;
    /**
     * Receives all metadata through the elements sink and all touch events through onTouchEvent.
     */
    public final InteractiveView interactiveView;
    /**
     * Returned by getWallpaperLogic; its attach stores the logic pair into wallpaperState.
     */
    public final WallpaperLogicAdapter wallpaperLogic;
    /**
     * The screen and presenter are built on first access only, so service-locator lookups are
     * deferred until attach, load or a redraw callback.
     */
    public final Lazy screenLazy;
    public final Lazy presenterLazy;

    /**
     * Set on the interactive view only between onAttachedToWindow and onDetachedFromWindow.
     */
    public InteractiveView.InvalidateListener invalidateListener;
    /**
     * Null until WallpaperLogicAdapter.attach runs; InteractiveViewListener reads it on reset.
     */
    @Nullable
    public WallpaperLogicPair wallpaperState;

    public InteractiveWallpaperView(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        // The attributes are not forwarded; bit 4 of the mask resets the style attribute to 0.
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);

        layoutView = View.inflate(context, R.layout.interactive_wallpaper_view, this);
        interactiveView = layoutView.findViewById(R.id.interactive_wallpaper_view_interactive_view);
        wallpaperLogic = new WallpaperLogicAdapter(this);
        screenLazy = LazyKt.lazy(new ScreenFactory(this));
        presenterLazy = LazyKt.lazy(new PresenterFactory(this));

        invalidateListener = new InteractiveViewListener(this);
    }

    /**
     * Returns the ScreenElementsApplier, which ScreenFactory creates on the first call and which
     * is reused after that.
     */
    private ScreenElementsApplier getScreen() {
        Lazy screenLazy = this.screenLazy;
        KProperty property = PROPERTIES[0];
        return (ScreenElementsApplier) screenLazy.getValue();
    }

    private InteractiveWallpaperPresenter getPresenter() {
        Lazy presenterLazy = this.presenterLazy;
        KProperty property = PROPERTIES[1];
        return (InteractiveWallpaperPresenter) presenterLazy.getValue();
    }

    /**
     * Static accessor that lets InteractiveViewListener reach the private presenter getter.
     */
    public static InteractiveWallpaperPresenter accessPresenter(InteractiveWallpaperView view) {
        return view.getPresenter();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding runs on every attach, so after a detach and a reattach the same presenter is
        // bound to the same sink again.
        getPresenter().bindElements(getScreen());
        interactiveView.setInvalidateListener(invalidateListener);
    }

    @Override
    public void onDetachedFromWindow() {
        // The presenter is detached and the listener cleared before the superclass handling, so
        // InteractiveViewListener is no longer the interactive view's listener while this view is
        // detached.
        getPresenter().detach();
        interactiveView.setInvalidateListener((InteractiveView.InvalidateListener) null);
        super.onDetachedFromWindow();
    }

    @Override
    public WallpaperLogic getWallpaperLogic() {
        return wallpaperLogic;
    }

    /**
     * Delegates to the presenter and creates it first if no earlier call has done so.
     */
    public void loadWallpaper(@NonNull String wallpaperId, @Nullable WallpaperContentPlacement contentPlacement) {
        InteractiveWallpaperPresenter presenter = getPresenter();
        presenter.loadWallpaper(wallpaperId, contentPlacement);
    }

    /**
     * All touch handling is delegated, so this view consumes an event exactly when the interactive
     * view does.
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        return interactiveView.onTouchEvent(event);
    }

    /**
     * Collects the presenter's four dependencies: the repository and listener registry from the
     * service locator, the image path resolver from the locator's lazy field (built on first
     * access), and the analytics sender.
     */
    public static InteractiveWallpaperPresenter createPresenter(InteractiveWallpaperView $this) {
        WallpaperRepository repository = ServiceLocator.Companion.getWallpaperRepository();
        InteractiveWallpaperListenerRegistry wallpaperListenerRegistry = ServiceLocator.Companion.getInteractiveWallpaperListenerRegistry();
        ServiceLocator serviceLocator = ServiceLocator.instance;
        Lazy imagePathResolverLazy = serviceLocator.imagePathResolverLazy;
        KProperty property = ServiceLocator.PROPERTIES[21];
        ImagePathResolver imagePathResolver = (ImagePathResolver) imagePathResolverLazy.getValue();
        AnalyticsSender appEventSender = AnalyticsHolder.appEventSender;

        return new InteractiveWallpaperPresenter2(repository, wallpaperListenerRegistry, imagePathResolver, appEventSender);

    }

    /**
     * Called through screenLazy by ScreenFactory, so each view gets one applier that wraps itself.
     */
    public static ScreenElementsApplier createElementsSink(InteractiveWallpaperView $this) {
        return new ScreenElementsApplier($this);
    }

}

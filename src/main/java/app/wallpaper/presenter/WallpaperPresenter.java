/*
 * Renders an Android view tree onto a wallpaper surface. Surface callbacks drive it: creation
 * stores the holder and builds a view from the container source, size changes record width and
 * height, visibility attaches or detaches the tree, and destruction unregisters the listener and
 * clears the view. Attach and detach lifecycle methods are invoked on each view reflectively, and
 * measure, layout and draw are done explicitly with the stored size. The attached flag gates
 * drawing, and a video surface type suppresses it.
 */
package app.wallpaper.presenter;

import android.graphics.PixelFormat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import wallpaper.ui.WallpaperLogicPair;
import wallpaper.ui.WallpaperContainer;
import wallpaper.ui.WallpaperLogic;
import wallpaper.ui.WallpaperView2;
import wallpaper.ui.WallpaperViewFactory;

import kotlin.LazyKt;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class WallpaperPresenter implements WallpaperEngineListener {

  public static final kotlin.reflect.KProperty[] delegatedProperties;

  public static final ViewHelper helper;

  public WallpaperView2 wallpaperViewContainer;

  /**
   * Last size from onSurfaceChanged; it is 0 until then, which makes measureAndLayout do nothing.
   */
  public int width;

  public int height;

  /**
   * True once attach callbacks have been dispatched; drawContainer throws while it is false.
   */
  public boolean attached;

  public SurfaceHolder surfaceHolder;

  public final ViewDrawer renderer;

  public final boolean preview;

  public final ContainerSource actionsProvider;

  public final WallpaperViewFactory viewCreator;

  /**
   * Built once, so every logic attached through setWallpaperViewContainer receives the same
   * callbacks and surface pair.
   */
  public final kotlin.Lazy actionsLazy;

  public final ActionsListener actionsListener;

  /**
   * Latest media type from logic.attach or PresenterSurface.setVisible; VIDEO stops drawContainer
   * from drawing.
   */
  public WallpaperLogic.MediaType surfaceType;

  static {
    kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
    kotlin.jvm.internal.PropertyReference1Impl actionsProperty = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WallpaperPresenter.class), "actions",
        "getActions()Lcom/ralvalor/android/sdk/wallpaper_service/Actions;");
    kotlin.jvm.internal.Reflection.property1(actionsProperty);
    properties[0] = actionsProperty;
    delegatedProperties = properties;
    helper = new ViewHelper(null);
  }

  public WallpaperPresenter(
    ViewDrawer renderer,
    boolean preview,
    ContainerSource actionsProvider,
    WallpaperViewFactory viewCreator
  ) {
    this.renderer = renderer;
    this.preview = preview;
    this.actionsProvider = actionsProvider;
    this.viewCreator = viewCreator;

    final class ActionsInitializer extends kotlin.jvm.internal.Lambda<WallpaperLogicPair> implements kotlin.jvm.functions.Function0<WallpaperLogicPair> {
      @Override
      public WallpaperLogicPair invoke() {
        WallpaperPresenter presenter = WallpaperPresenter.this;
        return new WallpaperLogicPair(new PresenterCallbacks(presenter), new PresenterSurface(presenter));
      }

      public ActionsInitializer() {
        super(0);
      }
    }
    actionsLazy = LazyKt.lazy(new ActionsInitializer());

    actionsListener = new ActionsListener(this);

    surfaceType = WallpaperLogic.MediaType.NOT_VIDEO;
  }

  @Override
  public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
    actionsProvider.addListener(actionsListener);
    // The holder is stored before the view is set because setWallpaperViewContainer needs it to
    // set the pixel format.
    this.surfaceHolder = surfaceHolder;

    WallpaperContainer actions = actionsProvider.get();
    WallpaperView2 wallpaperContainer = viewCreator.createView(actions);

    setWallpaperViewContainer(wallpaperContainer);
  }

  @Override
  public void onTouchEvent(MotionEvent event) {
    WallpaperView2 container = this.wallpaperViewContainer;
    if (container != null) {
      View view = container.getView();
      // The logic sees the touch first; the view handles it only when the logic returns false.
      if (!container.logic.onTouch(event)) {
        view.onTouchEvent(event);
      }
    }
  }

  public final void setWallpaperViewContainer(WallpaperView2 wallpaperViewContainer) {
    WallpaperView2 old = this.wallpaperViewContainer;
    // Setting the same container again does nothing, so its logic is not detached and reattached.
    if (kotlin.jvm.internal.Intrinsics.areEqual(old, wallpaperViewContainer)) {
      return;
    }

    if (old != null) {
      old.logic.attach(null);
    }

    this.wallpaperViewContainer = wallpaperViewContainer;

    if (wallpaperViewContainer == null) {
      // Clearing to null only detaches the old logic; surfaceType and the surface format keep
      // their last values.
      return;
    }

    WallpaperLogic logic = wallpaperViewContainer.logic;

    surfaceType = logic.attach((WallpaperLogicPair) actionsLazy.getValue());

    logic.setPreview(preview);

    // Example: if attach returns VIDEO, the format is transparent; NOT_VIDEO or any other type
    // gives opaque.
    int format = surfaceType == WallpaperLogic.MediaType.VIDEO
      ? PixelFormat.TRANSPARENT
      : PixelFormat.OPAQUE;

    SurfaceHolder surfaceHolder = this.surfaceHolder;
    ViewHelper.requireNonNull(helper, surfaceHolder, "setWallpaperViewContainer with null surfaceHolder");
    surfaceHolder.setFormat(format);
  }

  @Override
  public void onSurfaceChanged(int width, int height) {
    this.width = width;
    this.height = height;

    // Drawing happens only when attached, because drawContainer throws otherwise; a later
    // visibility change lays out with the stored size.
    if (attached) {
      measureAndLayout(width, height);
      drawContainer();
    }
  }

  @Override
  public void onSurfaceDestroyed() {
    // Unregistering first keeps a late container change from rebuilding a view on a destroyed
    // surface.
    actionsProvider.removeListener(actionsListener);

    setWallpaperViewContainer(null);
  }

  @Override
  public void onVisibilityChanged(boolean isVisible) {
    if (isVisible) {
      // Attaching comes first because drawContainer requires the attached flag; attachToWindow
      // throws if no view has been set.
      attachToWindow();
      measureAndLayout(width, height);
      drawContainer();
    } else {
      detachFromWindow();
    }
  }

  public final void attachToWindow() {

    if (attached) return;

    attached = true;

    WallpaperView2 container = this.wallpaperViewContainer;
    ViewHelper.requireNonNull(helper, container, "attachToWindow with null wallpaperViewContainer");

    dispatchAttached(container.getView());
  }

  /**
   * Pre-order: a parent gets onAttachedToWindow before its children, the reverse of
   * dispatchDetached; for a group G holding view A the order is G, A.
   */
  public final void dispatchAttached(View view) {
    ViewHelper.invokeLifecycle(helper, view, "onAttachedToWindow");
    if (view instanceof ViewGroup) {
      for (View child : ViewHelper.getChildViews(helper, (ViewGroup) view)) {
        dispatchAttached(child);
      }
    }
  }

  /**
   * Post-order: children detach before their parent, so for G holding A the order is A, G.
   */
  public final void dispatchDetached(View view) {
    if (view instanceof ViewGroup) {
      for (View child : ViewHelper.getChildViews(helper, (ViewGroup) view)) {
        dispatchDetached(child);
      }
    }
    ViewHelper.invokeLifecycle(helper, view, "onDetachedFromWindow");
  }

  public final void detachFromWindow() {

    if (!attached) return;

    attached = false;

    WallpaperView2 container = this.wallpaperViewContainer;
    ViewHelper.requireNonNull(helper, container, "detachFromWindow with null wallpaperViewContainer");

    dispatchDetached(container.getView());
  }

  public final void drawContainer() {

    if (!attached) {
      throw new IllegalStateException("Draw require to be attached");
    }

    if (surfaceType == WallpaperLogic.MediaType.VIDEO) return;

    WallpaperView2 container = this.wallpaperViewContainer;
    if (container != null) {
      renderer.draw(container.getView());
    }
  }

  public final void measureAndLayout(int width, int height) {
    // A zero width or height, as before the first onSurfaceChanged, skips measuring and layout
    // entirely.
    if (width != 0 && height != 0) {

      WallpaperView2 container = this.wallpaperViewContainer;
      if (container != null) {
        View view = container.getView();
        // Example: a 1080 by 1920 surface gives EXACTLY specs of those sizes, so the root measures
        // to the full surface and is laid out from 0,0 to 1080,1920.
        int exactlyWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int exactlyHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);

        view.measure(exactlyWidth, exactlyHeight);

        view.layout(0, 0, width, height);
      }
    }
  }

  public static final class ViewHelper {

    public ViewHelper(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    public static final List<View> getChildViews(ViewHelper helper, ViewGroup viewGroup) {
      // Copies the children at call time, so the recursive dispatch iterates a fixed list.
      List<View> childViews = new ArrayList<>();
      int childCount = viewGroup.getChildCount();
      for (int i = 0; i < childCount; i++) {
        childViews.add(viewGroup.getChildAt(i));
      }
      return childViews;
    }

    public static final void invokeLifecycle(ViewHelper helper, View view, String methodName) {
      try {
        // SurfaceView instances are skipped, and getDeclaredMethod finds only methods declared on
        // the view's own class, so a class that inherits the method without overriding it is
        // silently passed over.
        if (!(view instanceof SurfaceView)) {
          try {
            Method declaredMethod = view.getClass().getDeclaredMethod(methodName);
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(view);
          } catch (InvocationTargetException e) {
            Log.e(
              "WallpaperServicePres",
              "methodName: " + methodName + " | Cause: " + e.getCause(),
              e
            );
          } catch (NoSuchMethodException ignore) {
          }
        }
      } catch (Throwable throwable) {
        // Other failures, such as access errors, are rethrown unchanged without being wrapped.
        throw sneakyThrow(throwable);
      }
    }

    public static final Object requireNonNull(ViewHelper helper, Object value, String message) {
      if (value == null) {
        throw new kotlin.KotlinNullPointerException(message);
      }
      return value;
    }

    // Rethrows checked exceptions from reflective calls without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      throw (T) throwable;
    }
  }
}

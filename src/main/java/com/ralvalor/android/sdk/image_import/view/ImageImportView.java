/*
 * Shows imported images in a three-column grid backed by a presenter, an adapter and a drag
 * helper, with a floating button that starts an import. The constructor inflates the layout, looks
 * up the child views, registers lazy factories for the communicator, action-mode callback,
 * presenter, adapter and adapter logic, then wires the RecyclerView and the touch helper. Window
 * attach and detach are forwarded to the presenter, and refresh and setImportedImageListFilter
 * also go through it. The presenter is built on first use, so a missing image-import component
 * surfaces there rather than at construction.
 */
package com.ralvalor.android.sdk.image_import.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.imageimport.ImageImportApi;
import app.imageimport.ImageImportComponent;
import app.imageimport.ImageImportSource;
import app.imageimport.view.CommunicatorRegistry;
import app.imageimport.view.EditModeRegistry;
import app.imageimport.view.ImageImportListener;
import app.imageimport.view.ImageImportObservable;
import app.imageimport.view.ImageImportViewClickListener;
import app.imageimport.view.ImageImportViewDelegate;
import app.imageimport.view.ImageImportViewIds;
import app.imageimport.view.ImageImportViewLayouts;
import app.imageimport.view.ImagePickerCallbacks;
import app.imageimport.view.NoOpImageImportListener;
import imageimport.view.AdapterHolder;
import imageimport.view.ImageImportActionModeCallback;
import imageimport.view.ImageImportAdapter;
import imageimport.view.ImageImportPresenter;
import imageimport.view.ImageImportPresenterContract;
import imageimport.view.ItemDragCallback;
import imageimport.view.SelectionLogic;
import kotlin.LazyKt;

import java.util.ArrayList;

import androidx.recyclerview.widget.ItemTouchHelper;
import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageImportView extends FrameLayout {

  public final ArrayList<ImageImportListener> importListeners = new ArrayList<ImageImportListener>();

  /**
   * Lazily created communicator exposed through getCommunicator()
   */
  public final Lazy calledCommunicator$delegate;

  /**
   * Lazy members are built on the first getValue call; Kotlin's lazy without a mode synchronizes
   * that first initialization, so each factory runs once per view.
   */
  private final CommunicatorRegistry getCalledCommunicator() {
    Lazy delegate = this.calledCommunicator$delegate;
    return (CommunicatorRegistry)delegate.getValue();
  }

  public final ImageImportObservable getCommunicator() {
    return this.getCalledCommunicator();
  }

  /**
   * The root view
   */
  public final View rootView;

  /**
   * The floating action button used to import an image
   */
  public final View importImageFab;

  /**
   * The [RecyclerView] that show the imported images
   */
  public final RecyclerView recyclerView;

  /**
   * The empty view
   */
  public final View emptyView;

  /**
   * The loader container
   */
  public final View loaderContainer;

  /**
   * The list of image listeners
   */
  public final ArrayList<SelectionLogic.SelectionCallback> editModeListeners = new ArrayList<SelectionLogic.SelectionCallback>();

  /**
   * The contextual action bar logic
   */
  public final Lazy actionModeCallback$delegate;

  private final ImageImportActionModeCallback getActionModeCallback() {
    Lazy delegate = this.actionModeCallback$delegate;
    return (ImageImportActionModeCallback)delegate.getValue();
  }

  /**
   * The MVP presenter contract
   */
  public final Lazy presenter$delegate;

  private final ImageImportPresenterContract getPresenter() {
    Lazy delegate = this.presenter$delegate;
    return (ImageImportPresenterContract)delegate.getValue();
  }

  /**
   * Applies the given filter to the imported image list.
   * @param importedImageListFilter the filter to apply.
   */
  public final void setImportedImageListFilter(@NotNull ImageImportView.ImportedImageFilter importedImageListFilter) {
    // Calling this creates the presenter if that has not happened yet.
    this.getPresenter().setFilter(importedImageListFilter);
  }

  /**
   * The adapter for the RecyclerView
   */
  public final Lazy adapter$delegate;

  private final ImageImportAdapter getAdapter() {
    Lazy delegate = this.adapter$delegate;
    return (ImageImportAdapter)delegate.getValue();
  }

  /**
   * The general logic listener of the adapter
   */
  public final Lazy adapterLogicListener$delegate;

  private final ImagePickerCallbacks getAdapterLogicListener() {
    Lazy delegate = this.adapterLogicListener$delegate;
    return (ImagePickerCallbacks)delegate.getValue();
  }

  /**
   * Find a view by its id inside the inflated root view.
   * @param id the id for the inflated layout.
   * @param <T> an arbitrary class that will be cast at runtime.
   * @return the view expected.
   */
  @SuppressWarnings("unchecked")
  public final <T extends View> T findView(int id) {
    // Returns null when no view has the id; because the cast is unchecked, a wrong type T fails
    // with ClassCastException at the caller's assignment, not here.
    View view = this.rootView.findViewById(id);
    return (T) view;
  }

  /**
   * Asks the presenter to reload the images.
   */
  public final void refresh() {
    this.getPresenter().onRefresh();
  }

  @Override
  public void onAttachedToWindow() {
    // super runs first and the presenter is notified once the view is attached; on detach the
    // order is reversed, so the presenter is told before the view leaves the window.
    super.onAttachedToWindow();
    this.getPresenter().onAttach();
  }

  @Override
  public void onDetachedFromWindow() {
    this.getPresenter().onDetach();
    super.onDetachedFromWindow();
  }

  public ImageImportView(@NotNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs, 0);
    // With this as parent, inflate attaches the layout and returns this view, so rootView is the
    // view itself and findView searches the inflated children.
    rootView = View.inflate(context, ImageImportViewLayouts.image_import_view, this);
    // These lookups need rootView, so they must stay after the inflate call.
    importImageFab = findView(ImageImportViewIds.image_import_sample_view_import_image_fab);
    recyclerView = (RecyclerView)findView(ImageImportViewIds.image_import_recyclerview);
    emptyView = findView(ImageImportViewIds.image_import_empty_view);
    loaderContainer = findView(ImageImportViewIds.import_screen_loader_container);
    // The lazy delegates must be assigned before getAdapter is first called below; otherwise the
    // delegate field would still be null.
    calledCommunicator$delegate = LazyKt.lazy(() -> createCalledCommunicator(this));
    actionModeCallback$delegate = LazyKt.lazy(() -> new ImageImportActionModeCallback());
    presenter$delegate = LazyKt.lazy(() -> createPresenter(this));
    adapter$delegate = LazyKt.lazy(() -> createAdapter(this));
    adapterLogicListener$delegate = LazyKt.lazy(() -> createAdapterLogic(this));
    // Three columns; setHasFixedSize tells the RecyclerView that its own size does not depend on
    // adapter contents, which lets it skip a relayout on item changes.
    recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(this.getAdapter());
    AdapterHolder touchHelperHolder = this.getAdapter().touchHelperHolder;
    ImagePickerCallbacks listener = this.getAdapterLogicListener();
    // The contains check keeps the adapter logic from being registered twice on the change
    // listener list.
    if (!touchHelperHolder.adapter.changeListeners.contains(listener)) {
      touchHelperHolder.adapter.changeListeners.add(listener);
    }

    // ItemDragCallback works on the same adapter instance, and the resulting helper is kept in the
    // adapter's recyclerListener field.
    ItemDragCallback callback = new ItemDragCallback(this.getAdapter());
    ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
    touchHelper.attachToRecyclerView(recyclerView);
    this.getAdapter().recyclerListener = touchHelper;
    importImageFab.setOnClickListener(new ImageImportViewClickListener(this));
  }

  public static final CommunicatorRegistry createCalledCommunicator(ImageImportView $receiver) {
    return new CommunicatorRegistry($receiver);
  }

  public static final ImageImportPresenterContract createPresenter(ImageImportView $receiver) {
    ImageImportPresenterContract presenter;
    // isInEditMode is true in layout-editor previews, where a NoOpImageImportListener is used so
    // the preview renders without the image-import component.
    if ($receiver.isInEditMode()) {
      presenter = new NoOpImageImportListener();
    } else {
      // Outside previews the component instance must be set before the presenter is first
      // requested, or this throws.
      if (ImageImportComponent.instance == null) {
        throw new IllegalStateException("Please initialize the ImageImportGraph to use this view");
      }

      // The presenter reaches this view through the delegate and gets its API and source from the
      // component's companion.
      ImageImportViewDelegate viewDelegate = new ImageImportViewDelegate($receiver);
      ImageImportApi api = ImageImportComponent.Companion.getImageImportApi();
      ImageImportSource source = ImageImportComponent.Companion.getSource();
      presenter = new ImageImportPresenter(viewDelegate, api, source);
    }

    return presenter;
  }

  public static final ImageImportAdapter createAdapter(ImageImportView $receiver) {
    // The adapter receives an EditModeRegistry wrapping this view rather than the view itself.
    EditModeRegistry host = new EditModeRegistry($receiver);
    return new ImageImportAdapter(host);
  }

  public static final ImagePickerCallbacks createAdapterLogic(ImageImportView $receiver) {
    return new ImagePickerCallbacks($receiver);
  }

  // Static accessors to the lazily created members, used from outside this class
  public static final ImageImportActionModeCallback actionModeCallbackOf(ImageImportView $receiver) {
    return $receiver.getActionModeCallback();
  }

  public static final ImageImportAdapter adapterOf(ImageImportView $receiver) {
    return $receiver.getAdapter();
  }

  public static final ImageImportPresenterContract presenterOf(ImageImportView $receiver) {
    return $receiver.getPresenter();
  }

  /**
   * Predicate over a path string, handed to the presenter through setImportedImageListFilter.
   */
  public interface ImportedImageFilter {
    boolean accept(String path);
  }
}

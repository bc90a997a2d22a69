/*
 * The Import tab fragment. Its presenter is created lazily and lives as long as the fragment,
 * while the view lookup, menu listener and grid listener are rebuilt for each created view. On
 * view creation the grid gets a filter, the view listener is registered on the grid's
 * communicator, and then the presenter is attached to a screen wrapper. onDestroyView undoes the
 * attach and the registration. Static accessors expose the presenter, the grid communicator and
 * the edit menu item to code outside the fragment.
 */
package com.ralvalor.android.apps.wallpaper.import_;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.approver.wallpaper.R;

import app.analytics.AnalyticsHolder;
import app.di.ServiceLocator;
import app.imageimport.view.ImageImportObservable;
import app.imageimport2.ImportFragmentScreen;
import app.imageimport2.ImportImageValidator;
import app.imageimport2.ImportMenuClickListener;
import app.imageimport2.ImportPresenter;
import app.imageimport2.ImportPresenterImpl;
import app.imageimport2.ImportViewListener;

import com.ralvalor.android.sdk.image_import.view.ImageImportView;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The Import tab: a toolbar with the edit item over the imported-images grid.
 */
public final class ImportFragment extends Fragment {

    /**
     * Set for each created view.
     */
    public Lazy<ImageImportView> imageImportViewDelegate;

    /**
     * Built on first use, which is in onViewCreated. Because it is a field, one presenter instance
     * receives every attachScreen/detachScreen pair across view recreations.
     */
    public final Lazy<ImportPresenter> presenterDelegate = LazyKt.lazy(() -> new ImportPresenterImpl(
            AnalyticsHolder.appEventSender,
            ServiceLocator.Companion.getImageImportOrderManager2(),
            ServiceLocator.Companion.getCropManager2(),
            ServiceLocator.Companion.getHomeContentTypeManager2()));

    /**
     * Replaced on each onViewCreated. onDestroyView removes the listener that was registered for
     * that same view.
     */
    public ImportViewListener viewListener;

    public ImportFragment() {
        super(R.layout.fragment_import);
    }

    public ImportPresenter getPresenter() {
        return presenterDelegate.getValue();
    }

    public static ImportPresenter getPresenterOf(ImportFragment fragment) {
        return fragment.getPresenter();
    }

    public static ImageImportObservable getCalledCommunicatorOf(ImportFragment fragment) {
        // Throws if called before the first onViewCreated, because the delegate is still null
        // then. After onDestroyView it still points at the old view.
        return fragment.imageImportViewDelegate.getValue().getCommunicator();
    }

    public static MenuItem findEditMenuItem(ImportFragment fragment) {
        // The view is null before the first onCreateView and between onDestroyView and the next
        // creation, so callers must handle a null result.
        View view = fragment.getView();
        if (view == null) {
            return null;
        }
        Toolbar toolbar = view.findViewById(R.id.import_screen_toolbar);
        return toolbar.getMenu().findItem(R.id.import_screen_menu_item_edit);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new Lazy is made for each view, capturing that view, so lookups never reach an earlier
        // one.
        imageImportViewDelegate = LazyKt.lazy(() -> (ImageImportView) view.findViewById(R.id.import_screen_image_import_view));
        Toolbar toolbar = view.findViewById(R.id.import_screen_toolbar);
        // The toolbar is new with each view, so the menu and its click listener are set up again
        // every time.
        toolbar.inflateMenu(R.menu.import_screen_menu);
        toolbar.setOnMenuItemClickListener(new ImportMenuClickListener(this));

        ImageImportView imageImportView = imageImportViewDelegate.getValue();
        // The filter is set before attachScreen shows the stored paths, so that first list already
        // passes through the validator.
        imageImportView.setImportedImageListFilter(new ImportImageValidator(this));
        // The listener comes before the screen: attaching shows the stored paths, and the grid's
        // reload then reaches the presenter through it.
        viewListener = new ImportViewListener(this);
        imageImportView.getCommunicator().addListener(viewListener, false);
        getPresenter().attachScreen(new ImportFragmentScreen(this));
    }

    @Override
    public void onDestroyView() {
        // Detaching comes before removing the listener, the reverse of the attach order in
        // onViewCreated.
        getPresenter().detachScreen();
        imageImportViewDelegate.getValue().getCommunicator().removeListener(viewListener);
        super.onDestroyView();
    }
}

/*
 * Inflates a tutorial card layout into this frame, keeps references to its card, title, icon,
 * subtitle and validate button, and hands the display logic to a presenter. The presenter is not
 * built in the constructor but lazily, on the first getPresenter call, through a
 * TutorialPresenterFactory. createPresenter picks the kind: a do-nothing presenter in the layout
 * editor, otherwise one wired to a view updater, the tutorial state store from ServiceLocator and
 * a resource string provider. setWallpaperType is the public entry that drives the presenter.
 */
package com.ralvalor.android.apps.wallpaper.tutorial_card_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.approver.wallpaper.R;

import app.di.ServiceLocator;
import app.tutorial.TutorialStateStore;
import app.tutorial.card.NoOpTutorialPresenter;
import app.tutorial.card.ResourceStringProvider;
import app.tutorial.card.TutorialCardClickListener;
import app.tutorial.card.TutorialCardViewUpdater;
import app.tutorial.card.TutorialPresenter;
import app.tutorial.card.TutorialPresenterFactory;
import app.tutorial.card.TutorialPresenterImpl;
import app.wallpaper.model.WallpaperType;
import kotlin.LazyKt;

import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

/**
 * Custom view for displaying a tutorial card.
 */
public final class TutorialCardView extends FrameLayout {
    public final View rootView;
    public final View cardView;
    public final TextView titleView;
    public final ImageView wallpaperTypeIcon;
    public final TextView subtitleView;
    public final View validateButton;
    /**
     * Holds the presenter until first use; each later read returns the same instance.
     */
    public final Lazy presenter$delegate;
    /**
     * Holds the single property reference for presenter, which getPresenter reads at index 0.
     */
    public static final KProperty[] propertyDelegates;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(TutorialCardView.class),
            "presenter",
            "getPresenter()Lcom/ralvalor/android/apps/wallpaper/tutorial_card_view/TutorialCardViewContract$Presenter;");
        Reflection.property1(property);
        properties[0] = property;
        propertyDelegates = properties;
    }

    /**
     * The first call runs the factory passed to LazyKt.lazy and stores its result; later calls
     * return that stored presenter.
     */
    private final TutorialPresenter getPresenter() {
        Lazy delegate = this.presenter$delegate;
        KProperty property = propertyDelegates[0];
        return (TutorialPresenter) delegate.getValue();
    }

    /**
     * Looks the id up inside the inflated tree and fails at once if nothing has that id; a view of
     * the wrong type fails with ClassCastException where the result is assigned.
     */
    public final <T extends View> T findChild(int id) {
        View view = this.rootView;
        View findViewById = view.findViewById(id);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById<T>(id)");
        return (T) findViewById;
    }

    public TutorialCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        // The layout must be inflated before the findChild calls below, since they search
        // rootView.
        View inflate = View.inflate(context, R.layout.tutorial_card_view, this);
        this.rootView = inflate;
        this.cardView = findChild(R.id.tutorial_card_view_card);
        this.titleView = findChild(R.id.tutorial_card_view_title);
        this.wallpaperTypeIcon = findChild(R.id.tutorial_card_view_wallpaper_type_icon);
        this.subtitleView = findChild(R.id.tutorial_card_view_subtitle);
        this.validateButton = findChild(R.id.tutorial_card_view_validate);
        // Only the lazy holder is created here; the presenter itself is made on the first
        // getPresenter call, for example from setWallpaperType.
        this.presenter$delegate = LazyKt.lazy(new TutorialPresenterFactory(this));
        this.validateButton.setOnClickListener(new TutorialCardClickListener(this));
    }

    // Builds the presenter; edit mode gets one that does nothing
    public static final TutorialPresenter createPresenter(TutorialCardView view) {
        TutorialPresenter presenter;
        // isInEditMode is true in the layout editor preview; that branch never touches
        // ServiceLocator, so the preview renders without the app's services.
        if (view.isInEditMode()) {
            presenter = new NoOpTutorialPresenter();
        } else {
            TutorialCardViewUpdater updater = new TutorialCardViewUpdater(view);
            ServiceLocator serviceLocator = ServiceLocator.instance;
            // ServiceLocator.instance must be set before the first presenter is built outside edit
            // mode; when it is null, this throws.
            if (serviceLocator == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            TutorialStateStore tutorialStateStore = (TutorialStateStore) serviceLocator.tutorialStorage.getValue();
            ResourceStringProvider resourceStringProvider = new ResourceStringProvider(view);
            presenter = new TutorialPresenterImpl(updater, tutorialStateStore, resourceStringProvider);
        }
        return presenter;
    }

    /**
     * Static access to the presenter for code that holds only the view; it builds the presenter if
     * none exists yet.
     */
    public static final TutorialPresenter presenterOf(TutorialCardView view) {
        return view.getPresenter();
    }

    /**
     * Changes the look of the view according to the wallpaper type
     */
    public final void setWallpaperType(WallpaperType wallpaperType) {
        // Forwards the type to the presenter; on the first call this also builds the presenter.
        getPresenter().setState(wallpaperType);
    }
}

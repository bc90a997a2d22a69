/*
 * Shows one wallpaper category as a grid and passes user actions to a presenter. onCreate reads
 * the required "category_id" extra and sets up the toolbar, the grid and the add-all button. The
 * presenter and the screen are built lazily on first use, and building the presenter reads
 * categoryId, so it must not happen before onCreate has stored it. The presenter is attached to
 * the screen from onStart to onStop. The add-all button, the toolbar up arrow and the dialog's
 * chosen action all reach the presenter through getPresenter.
 */
package com.ralvalor.android.apps.wallpaper.category;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsHolder;
import app.analytics.AnalyticsSender;
import app.fentanix.screen.WallpaperRepository;
import app.category.FentaNixMode;
import app.category.CategoryPresenter;
import app.category.CategoryPresenterImpl;
import app.category.CategoryScreen;
import app.category.CategoryScreenView;
import app.category.WallpaperAdapter;
import app.category.WallpaperSelectHandler;
import app.di.ServiceLocator;
import app.ui.views.ActivityViews;
import app.wallpaper.download.WallpaperContentPlacement;
import app.wallpaper.path.CategoryNameProvider;

import com.approver.wallpaper.R;
import com.ralvalor.android.apps.wallpaper.auto_changer.AddToFentaNixActionChooserDialog;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryActivity extends AppCompatActivity implements AddToFentaNixActionChooserDialog.Callback {

    public static final WallpaperContentPlacement defaultViewType = WallpaperContentPlacement.THUMBNAIL;

    public String categoryId;
    /**
     * Built on the first getScreen call, which first happens in onStart.
     */
    public final Lazy screen$delegate = kotlin.LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return CategoryActivity.this.createScreen();
        }
    });
    /**
     * Created on the first getPresenter call; createPresenter reads categoryId, so that first call
     * has to come after onCreate has set it, or it throws.
     */
    public final Lazy presenter$delegate = kotlin.LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return CategoryActivity.this.createPresenter();
        }
    });
    /**
     * Made when the activity is constructed, with this activity as the select handler, before
     * onCreate runs; onCreate then hands it to the grid.
     */
    public final WallpaperAdapter adapter = new WallpaperAdapter(new WallpaperSelectHandler(this));

    public final Lazy categoryName$delegate = ActivityViews.findView(this, R.id.category_screen_toolbar_title);
    public final Lazy successView$delegate = ActivityViews.findView(this, R.id.category_screen_success_view);

    /**
     * Like the two lookups above, this is resolved only when it is first read; onCreate reads it
     * after setContentView, so the layout's views exist by then.
     */
    public final Lazy addAllToFentaNix$delegate = ActivityViews.findView(this, R.id.category_activity_add_all_to_auto_changer);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.category_activity);
        // A missing extra is a hard error, and an extra that is present but null fails with a
        // NullPointerException just below, so categoryId is never null once onCreate passes this
        // point.
        if (!this.getIntent().hasExtra("category_id")) {
            throw new IllegalStateException("No \"category_id\" key in extra values. You should start this activity by calling \"startActivity(Context, String)\"");
        }
        String extraCategoryId = this.getIntent().getStringExtra("category_id");
        if (extraCategoryId == null) {
            Intrinsics.throwNpe();
        }

        this.categoryId = extraCategoryId;
        View toolbar = this.findViewById(R.id.category_screen_toolbar);
        if (toolbar == null) {
            Intrinsics.throwNpe();
        }
        this.setSupportActionBar((Toolbar) toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar == null) {
            Intrinsics.throwNpe();
        }

        actionBar.setDisplayHomeAsUpEnabled(true);
        ActionBar titleActionBar = this.getSupportActionBar();
        if (titleActionBar == null) {
            Intrinsics.throwNpe();
        }

        titleActionBar.setTitle("");
        RecyclerView wallpaperList = (RecyclerView) this.findViewById(R.id.category_screen_list_wallpapers);
        // The column count comes from an integer resource, so it can differ per device
        // configuration; for example, a value of 3 gives three wallpapers per row.
        int columnCount = this.getResources().getInteger(R.integer.category_screen_nb_wallpaper_columns);
        wallpaperList.setLayoutManager(new GridLayoutManager(this, columnCount));
        wallpaperList.setHasFixedSize(true);
        wallpaperList.setAdapter(this.adapter);
        ((View) this.addAllToFentaNix$delegate.getValue()).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Nothing is decided here; the click only goes to the presenter, which by this
                // time can be built because categoryId is already set.
                CategoryActivity.this.getPresenter().onFentaNixRequested();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching here and detaching in onStop pair up, so each start of the activity is matched
        // by a detach when it stops.
        this.getPresenter().attachScreen(this.getScreen());
    }

    @Override
    public void onStop() {
        // Detach runs before super.onStop, so the presenter lets go of the screen before the
        // activity finishes stopping.
        this.getPresenter().detachScreen();
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.getPresenter().onBackPressed();
        }

        // Returns true for every item, so all menu selections count as handled, including ones
        // other than home that do nothing here.
        return true;
    }

    @Override
    public void onActionChosen(AddToFentaNixActionChooserDialog.Action actionChoice) {
        // Maps the dialog choice to the auto-changer mode applied to the whole category
        FentaNixMode mode;
        switch (actionChoice) {
            case ADD_TO_AUTO_CHANGER:
                mode = FentaNixMode.ADD_ALL;
                break;
            case OVERRIDE:
                mode = FentaNixMode.OVERRIDE;
                break;
            default:
                // Reached only if the Action enum has a constant that is not mapped above.
                throw new NoWhenBranchMatchedException();
        }

        this.getPresenter().applyFentaNixMode(mode);
    }

    public final CategoryPresenter getPresenter() {
        return (CategoryPresenter) this.presenter$delegate.getValue();
    }

    private final CategoryScreen getScreen() {
        return (CategoryScreen) this.screen$delegate.getValue();
    }

    private final CategoryPresenter createPresenter() {
        app.wallpaper.path.WallpaperRepository catalogManager = ServiceLocator.Companion.getCatalogProvider2();
        WallpaperRepository fentaNixWallpaperRepository = ServiceLocator.Companion.getFentaNixManager2();
        CategoryNameProvider categoryNameProvider = ServiceLocator.Companion.getCatalogManager2();
        AnalyticsSender appEventSender = AnalyticsHolder.appEventSender;
        // AnalyticsHolder.appEventSender must be set before the presenter is first built,
        // otherwise this throws.
        if (appEventSender == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appEventSender");
        }
        String currentCategoryId = this.categoryId;
        if (currentCategoryId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryId");
        }

        return (CategoryPresenter) (new CategoryPresenterImpl(catalogManager, fentaNixWallpaperRepository, categoryNameProvider, appEventSender, currentCategoryId));
    }

    private final CategoryScreen createScreen() {
        return new CategoryScreenView(this);
    }

    public static final CategoryActivity.Companion Companion = new CategoryActivity.Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}

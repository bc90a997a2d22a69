/*
 * Shows a pager of wallpapers from one source, opened at a wallpaper id taken from the launch
 * intent, with buttons for favorite, set wallpaper, fentaNix and move left or right. Most members
 * are lazy values: the views are looked up after the layout is set, and the presenter is built
 * from the intent extras on the first getPresenter call. onCreate sets the layout, toolbar, pager
 * adapter, page callback and click listeners. onStart attaches the screen object to the presenter
 * and onStop detaches it. Results for request 1234 report how setting the wallpaper went. Starter
 * writes the three extras that createPresenter requires.
 */
package com.ralvalor.android.apps.wallpaper.wallpaper_screen;

import static app.ui.views.ActivityViews.findView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.approver.wallpaper.R;
import com.ralvalor.android.apps.wallpaper.success.SuccessView;
import com.ralvalor.android.apps.wallpaper.tutorial_card_view.TutorialCardView;

import app.di.ServiceLocator;
import app.ui.views.ActivityViews;
import app.ui.views.LazyFunction;
import app.wallpaper.model.Wallpaper;
import app.wallpaper.path.WallpaperRepository;
import app.wallpaper.screen.ScreenType;
import app.wallpaper.screen.WallpaperOrigin;
import app.wallpaper.screen.WallpaperPreviewAdapter;
import app.wallpaper.screen.WallpaperScreenDependencies;
import app.wallpaper.screen.WallpaperScreenPageChangeListener;
import app.wallpaper.screen.WallpaperScreenPresenter;
import app.wallpaper.screen.WallpaperScreenPresenter2;
import app.wallpaper.screen.WallpaperScreenViewImpl;
import kotlin.LazyKt;

import java.util.List;

import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

/**
 * Wallpaper preview activity.
 */
public final class WallpaperScreenActivity extends AppCompatActivity implements WallpaperScreenPlacementChooserDialog.OnPlacementSelected {

    /**
     * View fields are Lazy values; onCreate reads them only after setContentView has installed the
     * layout they come from.
     */
    public final Lazy favoriteBtn$delegate = findView(this, R.id.wallpaper_screen_activity_change_favorite_status);
    public final Lazy<ImageView> favoriteIcon = findView(this, R.id.wallpaper_screen_activity_change_favorite_status_icon);
    public final Lazy fentaNixBtn$delegate = findView(this, R.id.wallpaper_screen_activity_change_auto_changer_status);
    public final Lazy<ImageView> fentaNixIcon = findView(this, R.id.wallpaper_screen_activity_change_auto_changer_status_icon);
    public final Lazy setWallpaperBtn$delegate = findView(this, R.id.wallpaper_screen_activity_set_to_phone);
    public final Lazy<ImageView> setWallpaperIcon = findView(this, R.id.wallpaper_screen_activity_set_to_phone_icon);
    public final Lazy<TextView> setWallpaperText = findView(this, R.id.wallpaper_screen_activity_set_to_phone_text);
    public final Lazy successView$delegate = findView(this, R.id.wallpaper_screen_activity_success);
    public final Lazy toolbar$delegate = findView(this, R.id.wallpaper_screen_activity_toolbar);
    public final Lazy wallpaperViewPager$delegate = findView(this, R.id.wallpaper_screen_activity_view_pager);
    public final Lazy<ImageView> moveLeft = findView(this, R.id.wallpaper_screen_move_left);
    public final Lazy<ImageView> moveRight = findView(this, R.id.wallpaper_screen_move_right);
    public final Lazy<TutorialCardView> tutorialCardView = findView(this, R.id.wallpaper_screen_activity_tutorial_card_view);
    public final Lazy<Drawable> favoriteSelectedDrawable = ActivityViews.getDrawable(this, 2131165519);
    public final Lazy<Drawable> favoriteUnselectedDrawable = ActivityViews.getDrawable(this, 2131165518);
    public final Lazy<Drawable> fentaNixSelectedDrawable = ActivityViews.getDrawable(this, 2131165514);
    public final Lazy<Drawable> fentaNixUnselectedDrawable = ActivityViews.getDrawable(this, 2131165513);
    /**
     * The four holders below use LazyThreadSafetyMode.NONE, which skips locking, so each must be
     * first read from a single thread.
     */
    public final Lazy presenter$delegate;
    public final Lazy screen$delegate;
    public final Lazy pageChangeListener$delegate;
    public final Lazy<WallpaperPreviewAdapter> wallpaperAdapter;

    /**
     * Only the initializers are wrapped here; nothing is built in the constructor, where the
     * launch intent that createPresenter reads is not yet available.
     */
    public WallpaperScreenActivity() {
        kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.NONE;
        final class PresenterInitializer extends Lambda<WallpaperScreenPresenter> implements kotlin.jvm.functions.Function0<WallpaperScreenPresenter> {
            @Override
            public WallpaperScreenPresenter invoke() {
                return createPresenter(WallpaperScreenActivity.this);
            }

            public PresenterInitializer() {
                super(0);
            }
        }
        presenter$delegate = LazyKt.lazy(mode, new LazyFunction(new PresenterInitializer()));
        final class ScreenInitializer extends Lambda<WallpaperScreenViewImpl> implements kotlin.jvm.functions.Function0<WallpaperScreenViewImpl> {
            @Override
            public WallpaperScreenViewImpl invoke() {
                return createScreen(WallpaperScreenActivity.this);
            }

            public ScreenInitializer() {
                super(0);
            }
        }
        screen$delegate = LazyKt.lazy(mode, new LazyFunction(new ScreenInitializer()));
        final class PageChangeListenerInitializer extends Lambda<WallpaperScreenPageChangeListener> implements kotlin.jvm.functions.Function0<WallpaperScreenPageChangeListener> {
            @Override
            public WallpaperScreenPageChangeListener invoke() {
                return createPageChangeListener(WallpaperScreenActivity.this);
            }

            public PageChangeListenerInitializer() {
                super(0);
            }
        }
        pageChangeListener$delegate = LazyKt.lazy(mode, new LazyFunction(new PageChangeListenerInitializer()));
        // The shared factory instance makes one WallpaperPreviewAdapter per activity.
        wallpaperAdapter = LazyKt.lazy(mode, new LazyFunction(NewPresenterFactory.INSTANCE));
    }

    // Builds the presenter from the intent extras, with the wallpapers of the requested source
    public static final WallpaperScreenPresenter createPresenter(WallpaperScreenActivity activity) {
        // getRequiredExtra throws if the key is absent; a key that is present with a null value
        // reaches this check and throws here instead.
        String sourceName = activity.getRequiredExtra("source_name");
        if (sourceName == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        // valueOf throws IllegalArgumentException if the name matches no constant.
        WallpaperOrigin source = WallpaperOrigin.valueOf(sourceName);
        String wallpaperId = activity.getRequiredExtra("wallpaper_id");
        if (wallpaperId == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        // May be null; only the ordinal 0 branch requires it. Starter always writes this key, so
        // with a null categoryId getRequiredExtra returns null rather than throwing.
        String categoryId = activity.getRequiredExtra("category_id");
        // One dependencies object per presenter; ordinal 2 reads its list from the same
        // fentaNixManager handed to the presenter.
        WallpaperScreenDependencies dependencies = new WallpaperScreenDependencies();
        List<Wallpaper> wallpapers;
        // Picks the wallpaper list by ordinal: 0 from the repository for categoryId, 1 from the
        // dependencies' fentaNixManager, which is the same object later given to the presenter, 2
        // from the ServiceLocator favorite manager, 3 from the history manager.
        switch (source.ordinal()) {
            case 0: {
                WallpaperRepository repository = ServiceLocator.INSTANCE.getWallpaperRepository();
                if (categoryId == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                wallpapers = repository.getWallpapers(categoryId);
                break;
            }
            case 2:
                wallpapers = ServiceLocator.INSTANCE.getFavoriteManager().getWallpapers();
                break;
            case 1:
                wallpapers = dependencies.fentaNixManager.getWallpapers();
                break;
            case 3:
                wallpapers = ServiceLocator.INSTANCE.getHistoryManager().getWallpapers();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The final 1234 matches the request code that onActivityResult checks, so changing one
        // requires changing the other.
        return new WallpaperScreenPresenter2(wallpapers, wallpaperId, dependencies.currentWallpaperManager,
                dependencies.favoriteManager, dependencies.fentaNixManager, dependencies.toastManager,
                dependencies.wallpaperContentProvider, dependencies.wallpaperServiceManager, dependencies.rtlManager,
                dependencies.eventSender, dependencies.ratingManager, 1234);
    }

    public static final WallpaperScreenViewImpl createScreen(WallpaperScreenActivity activity) {
        return new WallpaperScreenViewImpl(activity);
    }

    /**
     * Static access to the success banner; index 7 is the successView entry in propertyDelegates.
     */
    public static final SuccessView successViewOf(WallpaperScreenActivity activity) {
        Lazy delegate = activity.successView$delegate;
        KProperty property = propertyDelegates[7];
        return (SuccessView) delegate.getValue();
    }

    public static final WallpaperScreenPageChangeListener createPageChangeListener(WallpaperScreenActivity activity) {
        return new WallpaperScreenPageChangeListener(activity);
    }

    /**
     * Called with the placement chosen in the placement chooser dialog
     */
    @Override
    public void onPlacementSelected(ScreenType screenType) {
        // A null placement throws through checkNotNullParameter, and the presenter is not called.
        if (screenType != null) {
            getPresenter().onPlacementChosen(screenType);
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "placement");
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager2 viewPager;
        // Must come first: every lazy view lookup below depends on this layout.
        setContentView(R.layout.wallpaper_screen_activity);
        Object toolbar = this.toolbar$delegate.getValue();
        setSupportActionBar((Toolbar) toolbar);
        ActionBar actionBar = getSupportActionBar();
        // setSupportActionBar has just run, so a null ActionBar throws, and in that case none of
        // the pager or button setup happens.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
            viewPager = getViewPager();
            // The adapter is set before the page callback is registered.
            viewPager.setAdapter(this.wallpaperAdapter.getValue());
            viewPager = getViewPager();
            viewPager.registerOnPageChangeCallback((WallpaperScreenPageChangeListener) this.pageChangeListener$delegate.getValue());
            ((View) this.favoriteBtn$delegate.getValue()).setOnClickListener(new ActionClickListener(0, this));
            ((View) this.setWallpaperBtn$delegate.getValue()).setOnClickListener(new ActionClickListener(1, this));
            ((View) this.fentaNixBtn$delegate.getValue()).setOnClickListener(new ActionClickListener(2, this));
            // The index values must match the switch in ActionClickListener.
            this.moveLeft.getValue().setOnClickListener(new ActionClickListener(3, this));
            this.moveRight.getValue().setOnClickListener(new ActionClickListener(4, this));
        } else {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null) {
            // Up navigation goes to the presenter; every other item is also reported as handled
            // (true) without any action.
            if (item.getItemId() == android.R.id.home) {
                getPresenter().onUpClick();
                return true;
            }
            return true;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "item");
        throw null;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // super runs first so the pager has its restored page; the presenter is then told that
            // page so its state matches what is shown.
            super.onRestoreInstanceState(savedInstanceState);
            getPresenter().onPageSelected(getViewPager().getCurrentItem());
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "savedInstanceState");
        throw null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The screen object is built on the first start and the same one is attached on every
        // later start.
        getPresenter().attachView((WallpaperScreenViewImpl) this.screen$delegate.getValue());
    }

    public static final WallpaperScreenPresenter presenterOf(WallpaperScreenActivity activity) {
        return activity.getPresenter();
    }

    public static final ViewPager2 viewPagerOf(WallpaperScreenActivity activity) {
        return activity.getViewPager();
    }

    /**
     * The first call runs createPresenter, which reads the intent extras; later calls return the
     * same presenter.
     */
    public final WallpaperScreenPresenter getPresenter() {
        Lazy delegate = this.presenter$delegate;
        KProperty property = propertyDelegates[17];
        return (WallpaperScreenPresenter) delegate.getValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1234 is handled. Result -100 calls onWallpaperSetUnknown, -99 calls
        // onWallpaperSetFailed, RESULT_OK calls onWallpaperSetSucceeded, and any other code, such
        // as RESULT_CANCELED, is ignored.
        if (requestCode == 1234) {
            if (resultCode != -100) {
                if (resultCode != -99) {
                    if (resultCode == Activity.RESULT_OK) {
                        getPresenter().onWallpaperSetSucceeded();
                    }
                } else {
                    getPresenter().onWallpaperSetFailed();
                }
            } else {
                getPresenter().onWallpaperSetUnknown();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().onResume();
    }

    @Override
    public void onStop() {
        // Detaching before super.onStop mirrors the attach in onStart, so the presenter holds no
        // view while the activity is stopped.
        getPresenter().detachView();
        super.onStop();
    }

    /**
     * Throws IllegalStateException when the key is missing; a key that is present returns its
     * value, which is null when the stored value is null or not a String.
     */
    public final String getRequiredExtra(String name) {
        if (getIntent().hasExtra(name)) {
            return getIntent().getStringExtra(name);
        }
        throw new IllegalStateException("No \"" + name + "\" key in extra values. You should start this activity by calling \"startActivity(Context, String, String)\"");
    }

    /**
     * Returns the pager from its lazy holder; index 9 is its propertyDelegates entry.
     */
    public final ViewPager2 getViewPager() {
        Lazy delegate = this.wallpaperViewPager$delegate;
        KProperty property = propertyDelegates[9];
        return (ViewPager2) delegate.getValue();
    }

    // Named apart from the Companion field, so Kotlin callers reach the field.
    public static final class Starter {
        /**
         * The marker argument is ignored; the static block passes null.
         */
        public Starter(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

        /**
         * Starts the activity on a wallpaper of the given category.
         */
        public final void startForCategory(Context context, String categoryId, String wallpaperId) {
            // A null context throws before any intent is built.
            if (context != null) {
                start(context, WallpaperOrigin.CATEGORY, wallpaperId, categoryId);
                return;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }

        /**
         * Start an Activity to display a Wallpaper List of the given source.
         */
        public final void start(Context context, WallpaperOrigin source, String wallpaperId, String categoryId) {
            // All three extras are always written, so getRequiredExtra finds every key for
            // activities started this way.
            Intent intent = new Intent(context, WallpaperScreenActivity.class);
            intent.putExtra("wallpaper_id", wallpaperId);
            intent.putExtra("category_id", categoryId);
            intent.putExtra("source_name", source.name());
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK;
            // CLEAR_TOP also removes activities stacked above an existing instance of this screen.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Property references in declaration order; getPresenter, getViewPager and successViewOf read
     * indexes 17, 9 and 7.
     */
    public static final KProperty[] propertyDelegates;
    public static final Starter Companion;

    static {
        // 21 slots, filled at indexes 0 through 20 below.
        KProperty[] properties = new KProperty[21];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperScreenActivity.class), "favoriteBtn", "getFavoriteBtn()Landroid/view/View;");
        Reflection.property1(property);
        properties[0] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperScreenActivity.class), "favoriteIcon", "getFavoriteIcon()Landroid/widget/ImageView;");
        Reflection.property1(property);
        properties[1] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperScreenActivity.class), "fentaNixBtn", "getFentaNixBtn()Landroid/view/View;");
        Reflection.property1(property);
        properties[2] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperScreenActivity.class), "fentaNixIcon", "getFentaNixIcon()Landroid/widget/ImageView;");
        Reflection.property1(property);
        properties[3] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperScreenActivity.class), "setWallpaperBtn", "getSetWallpaperBtn()Landroid/view/View;");
        Reflection.property1(property);
        properties[4] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperScreenActivity.class), "setWallpaperIcon", "getSetWallpaperIcon()Landroid/widget/ImageView;");
        Reflection.property1(property);
        properties[5] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperScreenActivity.class), "setWallpaperText", "getSetWallpaperText()Landroid/widget/TextView;");
        Reflection.property1(property);
        properties[6] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperScreenActivity.class), "successView", "getSuccessView()Lcom/ralvalor/android/apps/wallpaper/success/SuccessView;");
        Reflection.property1(property);
        properties[7] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperScreenActivity.class), "toolbar", "getToolbar()Landroidx/appcompat/widget/Toolbar;");
        Reflection.property1(property);
        properties[8] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperScreenActivity.class), "wallpaperViewPager", "getWallpaperViewPager()Landroidx/viewpager2/widget/ViewPager2;");
        Reflection.property1(property);
        properties[9] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperScreenActivity.class), "moveLeft", "getMoveLeft()Landroid/widget/ImageView;");
        Reflection.property1(property);
        properties[10] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperScreenActivity.class), "moveRight", "getMoveRight()Landroid/widget/ImageView;");
        Reflection.property1(property);
        properties[11] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperScreenActivity.class), "tutorialCardView", "getTutorialCardView()Lcom/ralvalor/android/apps/wallpaper/tutorial_card_view/TutorialCardView;");
        Reflection.property1(property);
        properties[12] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperScreenActivity.class), "favoriteOnDrawable", "getFavoriteOnDrawable()Landroid/graphics/drawable/Drawable;");
        Reflection.property1(property);
        properties[13] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperScreenActivity.class), "favoriteOffDrawable", "getFavoriteOffDrawable()Landroid/graphics/drawable/Drawable;");
        Reflection.property1(property);
        properties[14] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperScreenActivity.class), "fentaNixOnDrawable", "getFentaNixOnDrawable()Landroid/graphics/drawable/Drawable;");
        Reflection.property1(property);
        properties[15] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperScreenActivity.class), "fentaNixOffDrawable", "getFentaNixOffDrawable()Landroid/graphics/drawable/Drawable;");
        Reflection.property1(property);
        properties[16] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperScreenActivity.class), "presenter", "getPresenter()Lcom/ralvalor/android/apps/wallpaper/wallpaper_screen/WallpaperScreenContract$Presenter;");
        Reflection.property1(property);
        properties[17] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperScreenActivity.class), "screen", "getScreen()Lcom/ralvalor/android/apps/wallpaper/wallpaper_screen/WallpaperScreenActivity$createScreen$1;");
        Reflection.property1(property);
        properties[18] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperScreenActivity.class), "pageChangeListener", "getPageChangeListener()Lcom/ralvalor/android/apps/wallpaper/wallpaper_screen/WallpaperScreenActivity$createPageChangeListener$1;");
        Reflection.property1(property);
        properties[19] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperScreenActivity.class), "wallpaperAdapter", "getWallpaperAdapter()Lcom/ralvalor/android/apps/wallpaper/wallpaper_screen/WallpaperScreenAdapter;");
        Reflection.property1(property);
        properties[20] = property;
        propertyDelegates = properties;
        // The single Starter instance through which callers start this activity.
        Companion = new Starter(null);
    }
}

/*
 * Feeds a ViewPager from the mutable pages list. For each requested position it builds a new
 * OnBoardingView, binds it as a PAGE with that position's LayoutSpec and the shared callback, adds
 * it to the container and returns the view as the page's key. Views are never reused: destroyItem
 * removes them, and the pager asks for a fresh one next time.
 */
package app.onboarding3;

import app.onboarding.PageType;
import android.view.ViewGroup;
import android.view.View;
import androidx.viewpager.widget.PagerAdapter;

import com.ralvalor.android.sdk.dynamic_screen.internal.on_boarding_view.OnBoardingView;

import app.ui.layout.LayoutSpec;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * The `PagerAdapter` for rendering the list of pages.
 */
public class OnBoardingPagerAdapter extends PagerAdapter {

    // List of layout specs to display.
    public final List<LayoutSpec> pages = new ArrayList<>();

    // Callback for [OnBoardingView] events.
    public final OnBoardingView.Callback pageListener;

    public OnBoardingPagerAdapter(final OnBoardingView.Callback pageListener) {
        // A null callback fails here, at construction, instead of later inside bind.
        Intrinsics.checkNotNull(pageListener);
        this.pageListener = pageListener;
    }

    @Override
    public int getCount() {
        // As PagerAdapter requires, pages added to the list after the pager is attached show up
        // only after notifyDataSetChanged is called.
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity check works because instantiateItem returns the view itself as the key
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        OnBoardingView view = new OnBoardingView(container.getContext());
        // position indexes pages directly, so it must be below getCount(); a list that shrank
        // without notifyDataSetChanged would make get throw.
        view.bind(PageType.PAGE, position, pages.get(position), pageListener);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

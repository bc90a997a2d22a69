package app.onboarding3;

import androidx.viewpager.widget.PagerAdapter;

import com.ralvalor.android.sdk.dynamic_screen.internal.on_boarding_view.OnBoardingView;

import app.ui.layout.LayoutSpec;

import g.e.b.e.x.w;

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
        w.o(pageListener);
        this.pageListener = pageListener;
    }

    @Override
    public int getCount() {
        // The count follows the pages list; PagerAdapter requires notifyDataSetChanged after that
        // list changes.
        return pages.size();
    }
}

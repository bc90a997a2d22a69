package app.onboarding3;

import android.annotation.SuppressLint;

import app.navigation.ActivityNavigator.ExitAction;
import app.onboarding.OnboardingStore;
import app.onboarding.PageType;
import app.onboarding2.OnboardingAnalytics;
import app.filter.Filter;
import app.filter.FilterEvaluator;
import app.filter.FilterVisitor;
import ids.SeenIds;
import app.patch.manifest.PatchManifest;
import app.screen.rules.GroupRule;
import app.screen.rules.Rule;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the collaborators and per-page filter rules that are read when the pager reports a page
 * change.
 */
public class OnBoardingPresenter implements PresenterContract {

    public final ExitHandler exitHandler;

    public final OnboardingAnalytics configStore;
    public final PatchManifest storage;
    public final OnboardingStore eventSink;
    public final SeenIds screenSource;

    // Service dispatching page change events.
    public final PageChangeSource pageChangeSource;

    // Screen identifiers passed along with page changes.
    public final String screenId;
    public final String screenName;

    public ExitAction screenState;

    // Registry of filter rules by [PageType] and page index.
    @SuppressLint("UseSparseArrays")
    public final Map<PageType, Map<Integer, List<Rule>>> pageFilters = new HashMap<>();

    public final FilterVisitor filterRegistry;

    // True if the next page change must not be dispatched, false otherwise.
    public boolean skipNextPageChange;
    public String currentTag;
    public boolean recreated;

    public OnBoardingPresenter(
            final ExitHandler exitHandler,
            final FilterVisitor filterRegistry,
            final SeenIds screenSource,
            final OnboardingAnalytics configStore,
            final PatchManifest storage,
            final OnboardingStore eventSink,
            final PageChangeSource pageChangeSource,
            final String screenId,
            final String screenName) {

        Intrinsics.checkNotNull(exitHandler);
        Intrinsics.checkNotNull(screenSource);
        Intrinsics.checkNotNull(filterRegistry);
        Intrinsics.checkNotNull(configStore);
        Intrinsics.checkNotNull(storage);
        Intrinsics.checkNotNull(eventSink);
        Intrinsics.checkNotNull(pageChangeSource);
        Intrinsics.checkNotNull(screenId);
        Intrinsics.checkNotNull(screenName);

        this.exitHandler = exitHandler;
        this.screenSource = screenSource;
        this.filterRegistry = filterRegistry;
        this.configStore = configStore;
        this.storage = storage;
        this.eventSink = eventSink;
        this.pageChangeSource = pageChangeSource;
        this.screenId = screenId;
        this.screenName = screenName;
    }

    /**
     * Returns true if a group rule of this page has a filter that currently matches, false otherwise.
     */
    public final boolean hasFilterForPage(int page) {
        // Iterate on pages filters until a matching one is found for the requested page index.
        final boolean[] visible = {false};
        // Every PageType map is checked; the page matches if any of them has a matching group rule
        // for it. An empty pageFilters gives false.
        for (Map<Integer, List<Rule>> filters : pageFilters.values()) {

            if (visible[0]) {
                // Return early if result is already found.
                break;
            }

            // Check there's an entry for the requested page index.
            if (filters.containsKey(page)) {
                final List<Rule> pageRules = filters.get(page);

                // A key can map to null; such an entry counts as having no rules.
                if (pageRules == null) {
                    continue;
                }

                for (Rule rule : pageRules) {
                    // Only GroupRule entries count; other rules are skipped even if their filter
                    // would match.
                    if (!(rule instanceof GroupRule)) {
                        continue;
                    }

                    // Check whether this filter matches.
                    final Filter filter = rule.getFilter();
                    // filterRegistry must be a FilterEvaluator, or this cast throws
                    // ClassCastException.
                    boolean filterApplies = ((FilterEvaluator) filterRegistry).matches(filter);
                    if (filterApplies) {
                        // This is enough, return early with result `true`.
                        visible[0] = true;
                        // This only leaves the rule loop; the check at the top of the outer loop
                        // then stops the remaining maps.
                        break;
                    }
                }
            }
        }
        // No rule found, result for this page is `false`.
        return visible[0];
    }
}

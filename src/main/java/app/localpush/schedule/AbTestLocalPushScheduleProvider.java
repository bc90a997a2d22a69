package app.localpush.schedule;

import java.util.ArrayList;
import java.util.List;

import wallpaper.localpush.abtest.AbTestFeature;
import wallpaper.localpush.abtest.LocalPushVariant;

import kotlin.jvm.internal.Intrinsics;

/**
 * Default implementation of the [LocalPushScheduleProvider].
 *
 * Use the AB test manager and the display count store to
 * return the relevant schedules.
 */
public final class AbTestLocalPushScheduleProvider implements LocalPushScheduleProvider {

    public final AbTestFeature abTestManager;
    public final LocalPushDisplayCountStore displayCountStore;

    /**
     * Default constructor.
     *
     * @param abTestManager            used to get information about the current AB test variant.
     * @param displayCountManager used to get the number of times notifications have been
     * displayed.
     */
    public AbTestLocalPushScheduleProvider(AbTestFeature abTestManager,
                                           LocalPushDisplayCountStore displayCountManager) {
        if (abTestManager == null) {
            Intrinsics.checkNotNullParameter(null, "abTestManager");
            throw null;
        }
        if (displayCountManager == null) {
            Intrinsics.checkNotNullParameter(null, "localPushScheduleDisplayCountManager");
            throw null;
        }

        this.abTestManager = abTestManager;
        this.displayCountStore = displayCountManager;
    }

    @Override
    public List<LocalPushSchedule> getEnabledSchedules() {
        // The result keeps enum order D1, D7, D21. An empty list means no schedule is enabled.
        List<LocalPushSchedule> enabledLocalPush = new ArrayList<>();
        for (LocalPushSchedule localPushSchedule : LocalPushSchedule.values()) {
            // Despite the name, this is true once the count is nonzero, so a single display
            // removes that schedule.
            boolean isDisplayedTwice =
                    displayCountStore.getDisplayCount(localPushSchedule) != 0L;
            // The variant is fetched for each schedule. Only ordinals 0 to 3 are handled, and any
            // other throws.
            LocalPushVariant variant = abTestManager.getVariant();
            boolean isAbTestValid;
            // Local push is enabled for the first two variants only.
            switch (variant.ordinal()) {
                case 0:
                case 1:
                    isAbTestValid = true;
                    break;
                case 2:
                case 3:
                    isAbTestValid = false;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            // Example: with variant ordinal 1, D7 shown once and the other counts 0, the result is
            // [PUSH_D1, PUSH_D21].
            if (!isDisplayedTwice && isAbTestValid) {
                enabledLocalPush.add(localPushSchedule);
            }
        }

        return enabledLocalPush;
    }
}

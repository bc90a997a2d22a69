package app.localpush.schedule;

import java.util.List;

/**
 * Used to retrieve the available [LocalPushSchedule].
 */
public interface LocalPushScheduleProvider {

    /**
     * Returns the enabled [LocalPushSchedule].
     */
    List<LocalPushSchedule> getEnabledSchedules();
}

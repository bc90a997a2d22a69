package app.localpush.schedule;

/**
 * Used to retrieve counts for a given [LocalPushSchedule].
 */
public interface LocalPushDisplayCountStore {

    /**
     * Returns the number of times the [LocalPushSchedule] has been seen.
     */
    long getDisplayCount(LocalPushSchedule localPushSchedule);

    /**
     * Increments the number of times the [LocalPushSchedule] has been seen.
     */
    void incrementDisplayCount(LocalPushSchedule localPushSchedule);

}

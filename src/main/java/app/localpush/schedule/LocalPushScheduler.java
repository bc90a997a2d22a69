package app.localpush.schedule;

/**
 * Used to schedule a local push notification based on [LocalPushSchedule].
 */
public interface LocalPushScheduler {

    /**
     * Schedule a local push notification for the [localPushSchedule].
     */
    void schedule(LocalPushSchedule localPushSchedule);

    /**
     * Unlike schedule, this takes no argument, so implementations decide which schedules are
     * covered.
     */
    void rescheduleAll();

}

/*
 * Defines each reminder's delay as an amount plus a TimeUnit; for example, PUSH_D7 is 7 DAYS,
 * which TimeUnit.toMillis turns into 604,800,000 ms.
 */
package app.localpush.schedule;

import java.util.concurrent.TimeUnit;

/**
 * Supported local push schedules.
 */
public enum LocalPushSchedule {

    PUSH_D1(1L, TimeUnit.DAYS),
    PUSH_D7(7L, TimeUnit.DAYS),
    PUSH_D21(21L, TimeUnit.DAYS);

    public final long duration;
    public final TimeUnit timeUnit;

    LocalPushSchedule(long duration, TimeUnit timeUnit) {
        this.duration = duration;
        this.timeUnit = timeUnit;
    }

}

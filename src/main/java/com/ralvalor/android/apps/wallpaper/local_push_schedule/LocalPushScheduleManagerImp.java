/*
 * Turns each LocalPushSchedule into a delayed one-time WorkManager request that carries the
 * schedule's name for the worker to read back. rescheduleAll replays every enabled schedule from
 * the provider. The display-count store is held here as a public field and is read by
 * LocalPushWorker through the locator.
 */
package com.ralvalor.android.apps.wallpaper.local_push_schedule;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.localpush.schedule.LocalPushDisplayCountStore;
import app.localpush.schedule.LocalPushSchedule;
import app.localpush.schedule.LocalPushScheduleProvider;
import app.localpush.schedule.LocalPushScheduler;

/**
 * Schedules each local push as one unique WorkManager job, run by LocalPushWorker once the
 * schedule's delay has passed. Scheduling again replaces the pending job, so the delay counts
 * from the last call.
 */
public final class LocalPushScheduleManagerImp implements LocalPushScheduler {

    public final LocalPushScheduleProvider scheduleProvider;
    public final LocalPushDisplayCountStore displayCountStore;
    public final WorkManager workManager;

    public LocalPushScheduleManagerImp(LocalPushScheduleProvider scheduleProvider,
                                       LocalPushDisplayCountStore displayCountStore,
                                       WorkManager workManager) {
        this.scheduleProvider = scheduleProvider;
        this.displayCountStore = displayCountStore;
        this.workManager = workManager;
    }

    @Override
    public void schedule(LocalPushSchedule localPushSchedule) {
        // Only the enum name travels in the input data. LocalPushWorker rebuilds the schedule with
        // valueOf, so renaming a constant makes its already-queued jobs fail.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(LocalPushWorker.class)
                .setInitialDelay(localPushSchedule.duration, localPushSchedule.timeUnit)
                .setInputData(new Data.Builder()
                        .putString(LocalPushWorker.KEY_SCHEDULE, localPushSchedule.name())
                        .build())
                .build();
        // Each schedule gets its own unique name, for example "local_push_PUSH_D7". Scheduling D7
        // again replaces its pending job and restarts the delay, while the D1 and D21 jobs are
        // left untouched.
        workManager.enqueueUniqueWork("local_push_" + localPushSchedule.name(),
                ExistingWorkPolicy.REPLACE, request);
    }

    @Override
    public void rescheduleAll() {
        // Only enabled schedules are re-enqueued. Jobs already queued for schedules the provider
        // no longer returns are not cancelled here.
        for (LocalPushSchedule localPushSchedule : scheduleProvider.getEnabledSchedules()) {
            schedule(localPushSchedule);
        }
    }
}

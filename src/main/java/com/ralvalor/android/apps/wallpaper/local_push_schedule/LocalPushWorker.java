/*
 * Runs when a scheduled push is due. It reads the schedule name from the input data, shows the
 * push type of the same name through the locator's notifier, and then increments that schedule's
 * display count. It returns success whenever it finishes without throwing.
 */
package com.ralvalor.android.apps.wallpaper.local_push_schedule;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.di.ServiceLocator;
import app.localpush.notification.LocalPushNotifier;
import app.localpush.notification.LocalPushType;
import app.localpush.schedule.LocalPushSchedule;

/**
 * Shows the local push of a due schedule and counts it as displayed.
 */
public final class LocalPushWorker extends Worker {

    public static final String KEY_SCHEDULE = "local_push_schedule";

    public LocalPushWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public Result doWork() {
        // If the name is missing, valueOf gets null and throws NullPointerException; an unknown
        // name throws IllegalArgumentException. Either way the work fails before anything is
        // shown.
        LocalPushSchedule schedule = LocalPushSchedule.valueOf(getInputData().getString(KEY_SCHEDULE));
        // Schedules and push types share their names (PUSH_D1, PUSH_D7, PUSH_D21).
        LocalPushNotifier notifier = (LocalPushNotifier) ServiceLocator.instance.localPushNotificationManager.getValue();
        notifier.show(LocalPushType.valueOf(schedule.name()));
        LocalPushScheduleManagerImp scheduler =
                (LocalPushScheduleManagerImp) ServiceLocator.Companion.getLocalPushScheduleManager2();
        // The cast requires the locator's scheduler to be LocalPushScheduleManagerImp. The count
        // is only incremented after show has returned.
        scheduler.displayCountStore.incrementDisplayCount(schedule);
        return Result.success();
    }
}

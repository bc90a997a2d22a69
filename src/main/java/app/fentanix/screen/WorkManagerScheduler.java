/*
 * Implements the scheduler on WorkManager, where one periodic UpdateWallpaperWorker request tagged
 * auto_change_tag stands for a running changer. isRunning blocks on the tag's WorkInfo query,
 * schedule refuses to enqueue while such work is active, cancel removes all work with the tag, and
 * reschedule cancels and enqueues again only when work is active.
 */
package app.fentanix.screen;

import android.content.Context;
import android.util.Log;

import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.google.common.util.concurrent.ListenableFuture;

import com.ralvalor.android.apps.wallpaper.auto_changer.UpdateWallpaperWorker;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class WorkManagerScheduler implements AutoChangeScheduler {

    /**
     * The tag shared by the scheduling, query and cancel calls; cancel and schedule spell the same
     * literal directly, so all three must stay equal.
     */
    private static final String WORKER_TAG = "auto_change_tag";

    public final WorkManager workManager;

    public WorkManagerScheduler(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }

        WorkManager instance = WorkManager.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(instance, "WorkManager.getInstance(context)");
        workManager = instance;
    }

    @Override
    public boolean isRunning() {
        // The get() below blocks the calling thread until WorkManager answers the tag query.
        ListenableFuture<List<WorkInfo>> workInfosFuture = workManager.getWorkInfosByTag(WORKER_TAG);
        Intrinsics.checkNotNullExpressionValue(workInfosFuture, "workManager.getWorkInfosByTag(WORKER_TAG)");
        String errorMessage = "isAutoChangeRunning InterruptedException error";
        Exception error;

        try {
            for (WorkInfo workInfo : workInfosFuture.get()) {
                Intrinsics.checkNotNullExpressionValue(workInfo, "workInfo");
                WorkInfo.State state = workInfo.getState();

                Intrinsics.checkNotNullExpressionValue(state, "workInfo.state");
                // A periodic request sits in ENQUEUED between runs, so a scheduled changer reads
                // as running; BLOCKED, SUCCEEDED, FAILED and CANCELLED work does not count.
                if (state == WorkInfo.State.RUNNING || state == WorkInfo.State.ENQUEUED) {
                    return true;
                }
            }
            // No work under the tag, or only inactive work, gives false.
            return false;
        } catch (ExecutionException e) {
            error = e;
            errorMessage = "isAutoChangeRunning ExecutionException error";
        } catch (InterruptedException e) {
            error = e;
        }

        // Both caught failures are logged and reported as not running; the default message covers
        // InterruptedException and the ExecutionException branch replaces it.
        Log.e("AutoChangeManagerImpl", errorMessage, error);
        return false;
    }

    @Override
    public void cancel() {
        // Cancels the work tagged "auto_change_tag" on the WorkManager task executor
        workManager.cancelAllWorkByTag("auto_change_tag");
    }

    @Override
    public void schedule(long timeIntervalMinutes) {
        // Any RUNNING or ENQUEUED work under the tag makes this throw, so callers must stop the
        // changer first or go through reschedule.
        if (isRunning()) {
            throw new IllegalStateException("A worker is already enqueue.");
        } else {
            Class<UpdateWallpaperWorker> workerClass = UpdateWallpaperWorker.class;
            TimeUnit unit = TimeUnit.MINUTES;
            // The repeat period equals the requested minutes; WorkManager raises periods below its
            // 15-minute minimum to that minimum. Example: 60 gives runs near 60, 120 and 180
            // minutes after scheduling.
            PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(workerClass, timeIntervalMinutes, unit);
            // The first change comes one interval after scheduling.
            builder.setInitialDelay(timeIntervalMinutes, unit);
            builder.addTag("auto_change_tag");

            WorkRequest workRequest = builder.build();
            Intrinsics.checkNotNullExpressionValue(workRequest, "PeriodicWorkRequest.Buil\u2026\n                .build()");
            PeriodicWorkRequest periodicWorkRequest = (PeriodicWorkRequest) workRequest;

            // Plain enqueue rather than unique work, so WorkManager itself does not reject a
            // second request; the isRunning check above is the only duplicate guard.
            workManager.enqueue(Collections.singletonList(periodicWorkRequest));
        }
    }

    @Override
    public void reschedule(long timeIntervalMinutes) {
        // When no work is active nothing is scheduled here, and the changer stays stopped until
        // schedule is called.
        if (isRunning()) {
            cancel();
            schedule(timeIntervalMinutes);
        }
    }
}

package app.fentanix.screen;

import android.content.Context;
import android.util.Log;

import com.ralvalor.android.apps.wallpaper.auto_changer.UpdateWallpaperWorker;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import m.x.c.h;

/**
 * Runs the auto change as a periodic WorkManager job found by its tag. Scheduling, cancelling and
 * the running check all go through that tag.
 */
public final class WorkManagerScheduler implements AutoChangeScheduler {

    /**
     * The cancel and schedule methods repeat this literal, so change all three together.
     */
    private static final String WORKER_TAG = "auto_change_tag";

    public final j.c0.t workManager;

    public WorkManagerScheduler(Context context) {
        if (context == null) {
            h.f("context");
            throw null;
        }

        j.c0.w.k_2 instance = j.c0.w.k_2.b(context);
        h.b(instance, "WorkManager.getInstance(context)");
        workManager = instance;
    }

    @Override
    public boolean isRunning() {
        j.c0.w.k_2 workManager = (j.c0.w.k_2) this.workManager;
        // Queries the work infos for the tag on the WorkManager task executor
        j.c0.w.s.l_2 statusRunnable = new j.c0.w.s.k_2(workManager, WORKER_TAG);
        ((j.c0.w.s.s.b) workManager.d).a.execute(statusRunnable);
        // The future completes once the task executor has run the query, and get() below blocks
        // until then.
        j.c0.w.s.r.a workInfosFuture = statusRunnable.e_3;
        h.b(workInfosFuture, "workManager.getWorkInfosByTag(WORKER_TAG)");
        String errorMessage = "isAutoChangeRunning InterruptedException error";
        Exception error;

        try {
            for (j.c0.s workInfo : (List<j.c0.s>) workInfosFuture.get()) {
                h.b(workInfo, "workInfo");
                j.c0.s.a state = workInfo.b;

                h.b(state, "workInfo.state");
                // An enqueued job counts as running, so a job waiting for its next period still
                // blocks a second schedule.
                if (state == j.c0.s.a.RUNNING || state == j.c0.s.a.ENQUEUED) {
                    return true;
                }
            }
            return false;
        } catch (ExecutionException e) {
            error = e;
            errorMessage = "isAutoChangeRunning ExecutionException error";
        } catch (InterruptedException e) {
            error = e;
        }

        // A failed query reports the job as not running, so schedule will then enqueue another.
        Log.e("AutoChangeManagerImpl", errorMessage, error);
        return false;
    }

    @Override
    public void cancel() {
        j.c0.w.k_2 workManagerImpl = (j.c0.w.k_2) workManager;
        // Cancels the work tagged "auto_change_tag" on the WorkManager task executor
        j.c0.w.s.b cancelRunnable = new j.c0.w.s.b(workManagerImpl, "auto_change_tag");
        ((j.c0.w.s.s.b) workManagerImpl.d).a.execute(cancelRunnable);
    }

    @Override
    public void schedule(long timeIntervalMinutes) {
        // Throws rather than enqueue a second job. Callers must cancel first, as reschedule does.
        if (isRunning()) {
            throw new IllegalStateException("A worker is already enqueue.");
        } else {
            Class<UpdateWallpaperWorker> workerClass = UpdateWallpaperWorker.class;
            TimeUnit unit = TimeUnit.MINUTES;
            j.c0.u.a builder = new j.c0.o_2.a(workerClass, timeIntervalMinutes, unit);
            // The interval is stored again in milliseconds, for example 60 minutes as 3600000.
            builder.c.g_3 = unit.toMillis(timeIntervalMinutes);
            builder.d.add("auto_change_tag");

            j.c0.u workRequest = builder.a();
            h.b(workRequest, "PeriodicWorkRequest.Buil\u2026\n                .build()");
            j.c0.o_2 periodicWorkRequest = (j.c0.o_2) workRequest;

            workManager.a(Collections.singletonList(periodicWorkRequest));
        }
    }

    @Override
    public void reschedule(long timeIntervalMinutes) {
        // Does nothing when no job is queued, so an interval change never starts a stopped
        // changer.
        if (isRunning()) {
            cancel();
            schedule(timeIntervalMinutes);
        }
    }
}

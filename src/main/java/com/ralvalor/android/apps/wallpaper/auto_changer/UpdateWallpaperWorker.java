package com.ralvalor.android.apps.wallpaper.auto_changer;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.di.ServiceLocator;

/**
 * Runs as a WorkManager job; it reports success whenever the repository's notifyChanged returns
 * without throwing.
 */
public final class UpdateWallpaperWorker extends Worker {

    public UpdateWallpaperWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public Result doWork() {
        ServiceLocator.INSTANCE.getFentaNixManager2().notifyChanged();
        return new Result.Success();
    }

}

/*
 * Creates the local push schedule manager from WorkManager, a schedule provider driven by the A/B
 * test feature, and a display count store kept in shared preferences. Every input comes from
 * ServiceLocator.locator, which must be set before invoke runs.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.localpush.schedule.AbTestLocalPushScheduleProvider;
import app.localpush.schedule.LocalPushScheduler;
import app.localpush.schedule.SharedPrefsLocalPushDisplayCountStore;

import com.ralvalor.android.apps.wallpaper.local_push_schedule.LocalPushScheduleManagerImp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class LocalPushScheduleFactory extends Lambda<LocalPushScheduler> implements Function0<LocalPushScheduler> {

  public static final LocalPushScheduleFactory INSTANCE = new LocalPushScheduleFactory();

  public LocalPushScheduleFactory() {
    super(0);
  }

  @Override
  public LocalPushScheduler invoke() {
    androidx.work.WorkManager workManager = androidx.work.WorkManager.getInstance(ServiceLocator.locator.getContext());
    Intrinsics.checkNotNullExpressionValue(workManager, "WorkManager.getInstance(context)");
    SharedPreferences sharedPreferences = ServiceLocator.locator.getContext()
        .getSharedPreferences("local_push_schedule_display_count_manager", Context.MODE_PRIVATE);
    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
    // A single store instance goes to both the schedule provider and the manager, so counts
    // written by one are seen by the other.
    SharedPrefsLocalPushDisplayCountStore sharedPrefsLocalPushDisplayCountStore =
        new SharedPrefsLocalPushDisplayCountStore(sharedPreferences);
    return new LocalPushScheduleManagerImp(new AbTestLocalPushScheduleProvider(
        ServiceLocator.locator.getAbTestFeature(),
        sharedPrefsLocalPushDisplayCountStore), sharedPrefsLocalPushDisplayCountStore,
        workManager);
  }
}

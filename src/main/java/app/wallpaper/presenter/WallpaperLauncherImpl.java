/*
 * Starts the wallpaper activity and records the outcome through two repositories. Launching first
 * stores the chosen container as the preview, then starts the activity with an intent from
 * WallpaperServiceActivity, with the request code also placed in the extras. apply is the
 * follow-up. When isApplied is true, it copies the given container, or the stored preview, into
 * the set repository. It clears the preview in every path except the one where no container is
 * found.
 */
package app.wallpaper.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ralvalor.android.sdk.wallpaper_service.internal.WallpaperServiceActivity;

import wallpaper.ui.WallpaperContainer;
import wallpaper.ui.WallpaperLauncher;

public final class WallpaperLauncherImpl implements WallpaperLauncher, WallpaperApplier {
    public final WallpaperContainerRepository previewRepository;
    public final WallpaperContainerRepository setRepository;

    @Override
    public void launchFromFragment(Fragment fragment, int i,WallpaperContainer wallpaperContainer) {
        // The preview is written before the activity starts, so anything reading the preview
        // repository sees the new container by the time the activity runs.
        previewRepository.set(wallpaperContainer);
        WallpaperServiceActivity.Companion activityCompanion = WallpaperServiceActivity.companion;
        Context context = fragment.getContext();
        // getContext() is null when the fragment is not attached. That case throws through
        // throwNpe.
        if (context != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "fragment.context!!");
            Intent intent = activityCompanion.createIntent(context,wallpaperContainer);
            // The request code goes into the extras as well as into startActivityForResult, so the
            // started activity can read it from its intent.
            intent.putExtra("KEY_REQUEST_CODE", i);
            fragment.startActivityForResult(intent, i);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void launchFromActivity(Activity activity, int i, WallpaperContainer wallpaperContainer) {
        // Here the null check comes before the preview is written, so a null activity leaves the
        // preview unchanged.
        if (activity != null) {
            previewRepository.set(wallpaperContainer);
            Intent intent = WallpaperServiceActivity.companion.createIntent(activity,wallpaperContainer);
            intent.putExtra("KEY_REQUEST_CODE", i);
            activity.startActivityForResult(intent, i);
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "activity");
        throw null;
    }

    /**
     * When applied, stores the given container (or else the current preview) as the set wallpaper.
     * The preview is cleared unless there was nothing to store.
     */
    @Override
    public boolean apply(boolean isApplied, WallpaperContainer wallpaperContainer) {
        if (isApplied) {
            WallpaperContainer container = wallpaperContainer;
            // Example: isApplied true, a null argument and preview P gives set P, preview cleared,
            // result true. If the preview is also null, the method returns false and leaves the
            // preview as it was.
            if (container == null) {
                container = previewRepository.get();
            }
            if (container != null) {
                setRepository.set(container);
            } else {
                return false;
            }
        }
        // If isApplied is false, only this runs, and the set repository is untouched. Clearing
        // notifies the preview's listeners only if a preview was held.
        previewRepository.set(null);
        return true;
    }

    /**
     * Argument order is context, then preview repository, then set repository. Each null throws
     * with its own name.
     */
    public WallpaperLauncherImpl(Context context, WallpaperContainerRepository wallpaperContainerRepository, WallpaperContainerRepository wallpaperContainerRepository2) {
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (wallpaperContainerRepository == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "lastWallpaperPreviewRepository");
            throw null;
        } else if (wallpaperContainerRepository2 != null) {
            this.previewRepository = wallpaperContainerRepository;
            this.setRepository = wallpaperContainerRepository2;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "lastWallpaperSetRepository");
            throw null;
        }
    }
}

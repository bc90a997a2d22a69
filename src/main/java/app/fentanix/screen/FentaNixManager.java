/*
 * Keeps the auto changer queue as wallpaper ids in FentaNixStorage and turns ids back into
 * Wallpaper objects on read, preferring statically imported wallpapers over the catalog. An
 * interval change updates the in-memory copy, storage and the scheduler together, while start and
 * stop drive the scheduler and stop also notifies listeners. Storage change events come back
 * through a QueueListener registered in the constructor, which tells removal listeners and can
 * stop the changer once the queue is empty. notifyChanged delivers onChanged on the main thread by
 * re-posting itself when called elsewhere.
 */
package app.fentanix.screen;

import app.wallpaper.model.Wallpaper;
import app.wallpaper.staticimport.StaticImportedSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the auto changer wallpaper queue in storage and drives the change scheduler.
 */
public final class FentaNixManager implements WallpaperRepository {
    public final AutoChangeScheduler scheduler;
    public final FentaNixStorage wallpaperStorage;
    public final app.wallpaper.path.WallpaperRepository catalogProvider;
    public final StaticImportedSource staticImportedWallpaperManager;
    public final MainThreadPoster mainThreadExecutor;
    /**
     * Change and stop listeners; addListener keeps entries unique and notifyChanged and stop walk
     * them in insertion order.
     */
    public final List<WallpaperRepositoryListener> listeners;
    /**
     * Removal listeners walked by QueueListener on each storage change; addRemovalListener keeps
     * entries unique.
     */
    public final ArrayList<WallpaperRemovalListener> wallpapersListeners;
    /**
     * Interval in minutes that start hands to the scheduler; setAutoChangeInterval keeps it equal
     * to the stored value.
     */
    public long interval;

    public FentaNixManager(AutoChangeScheduler scheduler, FentaNixStorage wallpaperStorage,
            app.wallpaper.path.WallpaperRepository catalogProvider,
            MainThreadPoster mainThreadExecutor,
            StaticImportedSource staticImportedWallpaperManager) {
        this.scheduler = scheduler;
        this.wallpaperStorage = wallpaperStorage;

        if (catalogProvider == null) {
            Intrinsics.checkNotNullParameter(null, "catalogProvider");
            throw null;
        } else {
            this.catalogProvider = catalogProvider;
            this.mainThreadExecutor = mainThreadExecutor;
            if (staticImportedWallpaperManager == null) {
                Intrinsics.checkNotNullParameter(null, "staticImportedWallpaperManager");
                throw null;
            } else {
                this.staticImportedWallpaperManager = staticImportedWallpaperManager;
                this.listeners = new ArrayList<>();
                this.wallpapersListeners = new ArrayList<>();
                // The in-memory interval starts from the stored one, or 60 minutes when storage
                // holds -1.
                this.interval = this.wallpaperStorage.getTimeInterval();
                if (this.wallpaperStorage.getTimeInterval() == -1L) {
                    this.interval = 60L;
                }

                // From here on every storage change reaches QueueListener, which reads
                // wallpapersListeners; both listener lists are created above, so they exist before
                // any event arrives.
                this.wallpaperStorage.addChangeListener(new QueueListener(this));
            }
        }
    }

    @Override
    public void addWallpaper(Wallpaper wallpaper) {
        // Only the id is stored; the Wallpaper object is rebuilt from imports or the catalog in
        // getWallpapers.
        wallpaperStorage.addWallpaper(wallpaper.wallpaperId);
    }

    @Override
    public void addWallpapers(List<? extends Wallpaper> wallpapers) {
        if (wallpapers == null) {
            Intrinsics.checkNotNullParameter(null, "wallpapers");
            throw null;
        } else {
            // Ids are collected in input order, so storage receives the queue in the same order as
            // the list.
            ArrayList<String> wallpaperIds = new ArrayList<>();
            Iterator<?> iterator = wallpapers.iterator();

            while (iterator.hasNext()) {
                Object obj = iterator.next();
                wallpaperIds.add(((Wallpaper) obj).wallpaperId);
            }

            wallpaperStorage.addWallpapers(wallpaperIds);
        }
    }

    @Override
    public long getAutoChangeInterval() {
        return this.interval;
    }

    @Override
    public List<Wallpaper> getWallpapers() {
        // Each stored id, in stored order, yields one entry, so the result has as many entries as
        // storage has ids. Example: ids [a, b] with only b imported gives
        // [catalogProvider.getWallpaper(a), the imported b].
        List<String> localWallpapers = wallpaperStorage.getWallpapers();
        ArrayList<Wallpaper> wallpapers = new ArrayList<>();
        // Imported wallpapers are fetched once per call and rescanned linearly for each id, so n
        // ids and m imports cost up to n times m id comparisons.
        Iterable staticWallpapers = this.staticImportedWallpaperManager.getWallpapers();
        Iterator idIterator = localWallpapers.iterator();

        while (idIterator.hasNext()) {
            String wallpaperId = (String)idIterator.next();
            Iterator staticIterator = staticWallpapers.iterator();

            // Imported wallpapers are looked up first, the catalog is the fallback
            Object obj;
            while (true) {
                if (!staticIterator.hasNext()) {
                    obj = null;
                    break;
                }

                Object element = staticIterator.next();
                Wallpaper candidate = (Wallpaper)element;
                if (Intrinsics.areEqual(candidate.wallpaperId, wallpaperId)) {
                    obj = element;
                    break;
                }
            }

            Wallpaper wallpaper = (Wallpaper)obj;
            if (wallpaper == null) {
                wallpaper = this.catalogProvider.getWallpaper(wallpaperId);
            }

            wallpapers.add(wallpaper);
        }

        return wallpapers;
    }

    @Override
    public void setAutoChangeInterval(long intervalMinutes) {
        // Order is memory, storage, scheduler. With WorkManagerScheduler, reschedule acts only
        // when work is active, so a stopped changer just records the new interval for the next
        // start.
        this.interval = intervalMinutes;
        this.wallpaperStorage.setTimeInterval(intervalMinutes);
        this.scheduler.reschedule(intervalMinutes);
    }

    @Override
    public void setWallpapers(List<? extends Wallpaper> wallpapers) {
        if (wallpapers == null) {
            Intrinsics.checkNotNullParameter(null, "wallpapers");
            throw null;
        } else {
            ArrayList<String> wallpaperIds = new ArrayList<>();
            Iterator<?> iterator = wallpapers.iterator();

            while (iterator.hasNext()) {
                Object obj = iterator.next();
                wallpaperIds.add(((Wallpaper) obj).wallpaperId);
            }

            // Replaces the stored queue with these ids in list order; an empty list is passed on
            // as an empty id list.
            wallpaperStorage.setWallpapers(wallpaperIds);
        }
    }

    @Override
    public void removeWallpapers(List<? extends Wallpaper> wallpapers) {
        if (wallpapers == null) {
            Intrinsics.checkNotNullParameter(null, "wallpapers");
            throw null;
        } else {
            ArrayList<String> wallpaperIds = new ArrayList<>();
            Iterator<?> iterator = wallpapers.iterator();

            while (iterator.hasNext()) {
                Object obj = iterator.next();
                wallpaperIds.add(((Wallpaper) obj).wallpaperId);
            }

            // Unlike removeWallpaper this does not stop the scheduler itself; an emptied queue is
            // handled only through the storage change listener.
            wallpaperStorage.removeWallpapers(wallpaperIds);
        }
    }

    @Override
    public boolean isRunning() {
        // Reports the scheduler's work state, not whether the queue holds any wallpapers.
        return this.scheduler.isRunning();
    }

    @Override
    public void addListener(WallpaperRepositoryListener listener) {
        if (listener == null) {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        } else if (this.listeners.contains(listener)) {
        } else {
            // A listener already present is not added twice, so it gets one callback per event.
            this.listeners.add(listener);
        }
    }

    @Override
    public void removeRemovalListener(WallpaperRemovalListener wallpapersListener) {
        if (wallpapersListener == null) {
            Intrinsics.checkNotNullParameter(null, "wallpapersListener");
            throw null;
        } else {
            this.wallpapersListeners.remove(wallpapersListener);
        }
    }

    @Override
    public void addRemovalListener(WallpaperRemovalListener wallpapersListener) {
        if (wallpapersListener == null) {
            Intrinsics.checkNotNullParameter(null, "wallpapersListener");
            throw null;
        } else if (this.wallpapersListeners.contains(wallpapersListener)) {
        } else {
            this.wallpapersListeners.add(wallpapersListener);
        }
    }

    @Override
    public void removeListener(WallpaperRepositoryListener listener) {
        if (listener == null) {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        } else {
            this.listeners.remove(listener);
        }
    }

    @Override
    public void removeWallpaper(Wallpaper wallpaper) {
        if (wallpaper == null) {
            Intrinsics.checkNotNullParameter(null, "wallpaper");
            throw null;
        } else {
            // When the queue holds exactly one id and work is active, the changer is stopped
            // before storage changes, so listeners see onStopped first. Example: queue [x] while
            // running gives stop() then removal of x; queue [x, y] only removes.
            if (wallpaperStorage.getWallpapers().size() == 1 && this.scheduler.isRunning()) {
                this.stop();
            }

            this.wallpaperStorage.removeWallpaper(wallpaper.wallpaperId);
        }
    }

    @Override
    public boolean containsWallpaper(Wallpaper wallpaper) {
        if (wallpaper == null) {
            Intrinsics.checkNotNullParameter(null, "wallpaper");
            throw null;
        } else {
            // Membership is decided by id alone, so two Wallpaper objects with the same id count
            // as the same entry.
            return this.wallpaperStorage.getWallpapers().contains(wallpaper.wallpaperId);
        }
    }

    @Override
    public void start() {
        // Uses the in-memory interval, which is 60 when storage held -1. With
        // WorkManagerScheduler, schedule throws IllegalStateException when work under its tag is
        // already running or enqueued, so start must not follow start without a stop between.
        this.scheduler.schedule(this.interval);
    }

    @Override
    public void notifyChanged() {
        // Off the main thread the whole call is posted and this invocation returns at once; the
        // posted run re-enters notifyChanged on the main thread and takes the else branch.
        if (!this.mainThreadExecutor.isOnThread()) {
            this.mainThreadExecutor.post(new Runnable() {
                @Override
                public final void run() {
                    notifyChanged();
                }
            });
        } else {
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                WallpaperRepositoryListener listener = (WallpaperRepositoryListener)iterator.next();
                listener.onChanged();
            }

        }
    }

    @Override
    public void stop() {
        // The cancel is only queued on the WorkManager executor, so listeners may see onStopped
        // before the job is actually gone.
        this.scheduler.cancel();
        // Listeners get onStopped on the calling thread; unlike notifyChanged nothing is posted to
        // the main thread.
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            WallpaperRepositoryListener listener = (WallpaperRepositoryListener)iterator.next();
            listener.onStopped();
        }

    }
}

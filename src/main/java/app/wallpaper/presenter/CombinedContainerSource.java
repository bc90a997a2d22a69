/*
 * Merges a preview repository and a set repository into one ContainerSource whose get() chooses
 * between them by preferPreview. Outside listeners are kept in a list. The source's own
 * PreviewListener and SetListener are attached to both repositories when the first outside
 * listener is added, and detached when removeListener is called with one listener left. Those
 * inner listeners check whether a repository change alters what get() would return. If it does,
 * they call notifyListeners, which calls onChanged on every registered listener.
 */
package app.wallpaper.presenter;

import java.util.ArrayList;
import java.util.Iterator;

import wallpaper.ui.WallpaperContainer;

public final class CombinedContainerSource implements ContainerSource {

    /**
     * Read by SetListener and by get(). It is passed second to the constructor.
     */
    public final WallpaperContainerRepository setRepository;
    /**
     * Read by PreviewListener, SetListener and get(). It is passed first to the constructor.
     */
    public final WallpaperContainerRepository previewRepository;
    /**
     * Outside listeners in the order they were added, with no duplicates. Whether this list is
     * empty decides when the inner listeners are attached.
     */
    public final ArrayList<ContainerSourceListener> listeners;
    @Override
    public final void addListener(ContainerSourceListener containerSourceListener) {
        if (containerSourceListener != null) {
            if (this.listeners.contains(containerSourceListener)) {
                return;
            }
            // Subscribing only on the first add keeps each inner listener registered once per
            // repository for any number of outside listeners.
            if (this.listeners.isEmpty()) {
                this.previewRepository.addListener(this.previewListener);
                this.setRepository.addListener(this.setListener);
            }
            this.listeners.add(containerSourceListener);
            return;
        }
        // A null listener throws through Kotlin's Intrinsics check, before the list or the
        // repositories are touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "listener");
        throw null;
    }
    /**
     * With preferPreview the preview wins and the set wallpaper is the fallback,
     * otherwise only the set wallpaper counts; the default container covers the rest.
     */
    @Override
    public final WallpaperContainer get() {
        // Both repositories are read on every call, even when only one of them can be chosen.
        WallpaperContainer wallpaperContainer = this.previewRepository.get();
        WallpaperContainer wallpaperContainer2 = this.setRepository.get();
        // Example: with preferPreview false, set X and preview P, this returns X. With
        // preferPreview false, set null and preview P, neither test here nor at the next branch
        // passes, so the result is the default container and P is not used.
        if ((!this.preferPreview && wallpaperContainer2 != null) || (this.preferPreview && wallpaperContainer == null && wallpaperContainer2 != null)) {
            return wallpaperContainer2;
        }
        if (this.preferPreview && wallpaperContainer != null) {
            return wallpaperContainer;
        }
        return WallpaperContainer.defaultContainer;
    }

    @Override
    public void removeListener(ContainerSourceListener containerSourceListener) {
        if (containerSourceListener != null) {
            // The size is checked before the removal, so the inner listeners are detached on the
            // call that empties the list.
            if (this.listeners.size() == 1) {
                this.previewRepository.removeListener(this.previewListener);
                this.setRepository.removeListener(this.setListener);
            }
            this.listeners.remove(containerSourceListener);
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "listener");
        throw null;
    }

    /**
     * Fixed at construction. Both get() and the two inner listeners branch on it.
     */
    public final boolean preferPreview;
    /**
     * One instance is created per source and reused, so the repositories' contains and remove
     * calls always see the same object.
     */
    public final PreviewListener previewListener;
    public final SetListener setListener;

    /**
     * Argument order is preview first, then set. Each null argument throws with its own parameter
     * name.
     */
    public CombinedContainerSource(WallpaperContainerRepository wallpaperContainerRepository, WallpaperContainerRepository wallpaperContainerRepository2, boolean z) {
        if (wallpaperContainerRepository == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "wallpaperPreviewRepository");
            throw null;
        } else if (wallpaperContainerRepository2 != null) {
            this.previewRepository = wallpaperContainerRepository;
            this.setRepository = wallpaperContainerRepository2;
            this.preferPreview = z;
            this.listeners = new ArrayList<>();
            this.previewListener = new PreviewListener(this);
            this.setListener = new SetListener(this);
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "wallpaperSetRepository");
            throw null;
        }
    }
    /**
     * Static so the inner listener classes can call it. Listeners must not add or remove
     * themselves inside onChanged, because the ArrayList iterator would then throw
     * ConcurrentModificationException.
     */
    public static final void notifyListeners(CombinedContainerSource combinedContainerSource) {
        Iterator<ContainerSourceListener> it = combinedContainerSource.listeners.iterator();
        while (it.hasNext()) {
            it.next().onChanged();
        }
    }
}

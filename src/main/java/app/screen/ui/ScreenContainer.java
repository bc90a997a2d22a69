/*
 * Holds what a built screen works with: the action applier from ScreenAssembler, the root view
 * group, the patch manifest, the view renderer and the screen id.
 */
package app.screen.ui;

import android.view.ViewGroup;

import sollevik.action.ActionApplier;
import app.ui.layout.ViewRenderer;
import app.patch.manifest.PatchManifest;

import kotlin.jvm.internal.Intrinsics;

public class ScreenContainer {

    public final ActionApplier                  controller;
    public final ViewGroup                      root;
    public final PatchManifest                  tracker;
    public final ViewRenderer                   navigator;
    public final String                         screenId;

    /**
     * All five arguments must be non-null; ScreenAssembler passes a SolleVikPresenter as the
     * controller and its viewGroup as the root.
     */
    public ScreenContainer(ActionApplier controller,
                           ViewGroup root,
                           PatchManifest tracker,
                           ViewRenderer navigator,
                           String screenId) {
        Intrinsics.checkNotNull(controller);
        Intrinsics.checkNotNull(root);
        Intrinsics.checkNotNull(tracker);
        Intrinsics.checkNotNull(navigator);
        Intrinsics.checkNotNull(screenId);
        this.controller = controller;
        this.root       = root;
        this.tracker    = tracker;
        this.navigator  = navigator;
        this.screenId   = screenId;
    }
}

package app.fentanix.screen;

import app.tutorial.state.TutorialStateController;

import kotlin.jvm.internal.Intrinsics;

public final class StateChangeListener implements TutorialStateController.StateListener {
	public final FentaNixPresenter fentaNix;

	@Override public void onStateChanged(TutorialStateController.State previousState, boolean stateCompleted) {
		if (previousState == null) {
			Intrinsics.checkNotNullParameter(null, "previousState");
			throw null;
		}

		// Only a cancelled auto changer build stops waiting for a download. Other states leave the
		// download listener in place.
		if (stateCompleted && previousState == TutorialStateController.State.AUTO_CHANGER_BUILDING) {
			fentaNix.wallpaperContentProvider.removeListener(fentaNix.wallpaperContentListener);
		}
	}

	public StateChangeListener(FentaNixPresenter fentaNix) {
		this.fentaNix = fentaNix;
	}
}

package app.fentanix.screen;

import app.tutorial.state.TutorialStateController;

import m.x.c.h;

public final class StateChangeListener implements TutorialStateController.StateListener {
	public final FentaNixPresenter fentaNix;

	@Override public void onStateChanged(TutorialStateController.State previousState, boolean stateCompleted) {
		if (previousState == null) {
			h.f("previousState");
			throw null;
		}

		// Only completion of the auto changer building tutorial step clears the in-progress flag.
		// Other states leave it as it is.
		if (stateCompleted && previousState == TutorialStateController.State.AUTO_CHANGER_BUILDING) {
			fentaNix.fentaNixBuildingInProgress = false;
		}
	}

	public StateChangeListener(FentaNixPresenter fentaNix) {
		this.fentaNix = fentaNix;
	}
}

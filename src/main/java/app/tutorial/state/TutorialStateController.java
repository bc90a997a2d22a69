package app.tutorial.state;

/**
 *  Holds the current {@link State} and notifies listeners when it changes.
 */
public interface TutorialStateController {

  void removeListener(StateListener listener);

  void addListener(StateListener listener);

  void setState(State newState);

  void cancel();

  State getState();

  interface StateListener {
    /**
     * oldState is the state before the change. isCanceled is true when cancel caused the change.
     */
    void onStateChanged(State oldState, boolean isCanceled);
  }

  enum State {
    HIDDEN,
    AUTO_CHANGER_BUILDING
  }
}

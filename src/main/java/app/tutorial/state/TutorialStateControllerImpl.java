/*
 * Keeps a single State, starting at HIDDEN, and notifies registered listeners synchronously on
 * each actual change. setState notifies with isCanceled false; cancel forces HIDDEN and notifies
 * with true. Listeners receive the previous state and read the new one through getState.
 */
package app.tutorial.state;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialStateControllerImpl implements TutorialStateController {
  public final ArrayList<StateListener> listeners = new ArrayList<>();
  public State state = State.HIDDEN;

  @Override
  public void removeListener(StateListener listener) {
    if (listener == null) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      throw null;
    }

    this.listeners.remove(listener);
  }

  @Override
  public void addListener(StateListener listener) {
    if (listener == null) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      throw null;
    }

    // A listener added twice is stored once, so it is notified once per change.
    if (!this.listeners.contains(listener)) {
      this.listeners.add(listener);
    }
  }

  @Override
  public void setState(State newState) {
    State oldState = this.state;
    // Setting the current state again changes nothing and notifies nobody.
    if (oldState != newState) {
      this.state = newState;
      this.notifyListeners(oldState, false);
    }

  }

  @Override
  public void cancel() {
    State oldState = this.state;
    // Cancelling while already HIDDEN notifies nobody.
    if (oldState != State.HIDDEN) {
      this.state = State.HIDDEN;
      this.notifyListeners(oldState, true);
    }

  }

  public final void notifyListeners(State oldState, boolean isCanceled) {
    // The state field is updated before this loop, so getState inside a callback already returns
    // the new value.
    Iterator iterator = ((Iterable)this.listeners).iterator();

    while(iterator.hasNext()) {
      StateListener listener = (StateListener)iterator.next();
      listener.onStateChanged(oldState, isCanceled);
    }

  }

  @Override
  public State getState() {
    return this.state;
  }


}

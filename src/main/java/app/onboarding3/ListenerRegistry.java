package app.onboarding3;

import java.util.ArrayList;
import java.util.List;

/**
 * Components dispatching events to their [PageChangeListener].
 */
public class ListenerRegistry implements PageChangeSource {

    // Observable listeners.
    public List<PageChangeListener> listeners = new ArrayList<>();
}

package app.di;

import app.tutorial.state.TutorialStateController;
import app.tutorial.state.TutorialStateControllerImpl;
import m.x.b.a;
import m.x.c.i_2;

/**
 * Supplies the tutorial state controller. Each call returns a new TutorialStateControllerImpl with
 * no dependencies.
 */
public final class EmptyModelProvider extends i_2 implements a<TutorialStateController> {
    public static final EmptyModelProvider INSTANCE = new EmptyModelProvider();

    public EmptyModelProvider() {
        super(0);
    }

    @Override // m.x.b.a
    public TutorialStateController invoke() {
        return new TutorialStateControllerImpl();
    }
}

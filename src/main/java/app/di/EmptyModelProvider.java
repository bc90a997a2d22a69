/*
 * Zero-argument Kotlin function whose invoke builds and returns a new TutorialStateControllerImpl
 * as a TutorialStateController; it takes no inputs, so the shared INSTANCE can serve every caller.
 */
package app.di;

import app.tutorial.state.TutorialStateController;
import app.tutorial.state.TutorialStateControllerImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyModelProvider extends Lambda<TutorialStateController> implements Function0<TutorialStateController> {
    public static final EmptyModelProvider INSTANCE = new EmptyModelProvider();

    public EmptyModelProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public TutorialStateController invoke() {
        return new TutorialStateControllerImpl();
    }
}

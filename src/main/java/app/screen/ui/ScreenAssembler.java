/*
 * Builds the two objects that drive a custom screen: an ActionHandler used as the presenter, and a
 * ScreenContainer around a SolleVikPresenter that shares that handler. Shared services come from
 * ServiceLocator. ViewCallbacks and VideoCallbacks reach the hosting activity through the given
 * ActivityAccess.
 */
package app.screen.ui;

import android.app.Activity;
import android.view.ViewGroup;

import sollevik.action.ActionApplier;
import sollevik.action.ActionHandler;
import g.a.a.a.e.j.binding.SolleVikPresenter;
import app.expression.Container;
import app.expression.Resolver;
import ids.SeenIds;
import app.ui.layout.ViewRenderer;
import container.ServiceLocator;
import app.patch.manifest.PatchManifest;
import app.onboarding2.LoginFlowListener;
import app.onboarding2.OnboardingAnalytics;
import app.onboarding2.OnboardingFlow;
import app.screen.rules.Countable;

import kotlin.jvm.internal.Intrinsics;

public class ScreenAssembler {

    public final ActionApplier presenter;
    public final ScreenContainer container;

    /**
     * Empty marker type; ActivityAccessor is the implementation the callback classes expect.
     */
    public interface ActivityAccess {
    }

    /**
     * All seven arguments are null-checked before any service lookup. activityAccess must be an
     * ActivityAccessor, because both callback classes cast it to that type.
     */
    public ScreenAssembler(Activity activity, ActivityAccess activityAccess, ViewGroup viewGroup, ViewRenderer viewRenderer, String str, String str2, String str3) {
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNull(activityAccess);
        Intrinsics.checkNotNull(viewGroup);
        Intrinsics.checkNotNull(viewRenderer);
        Intrinsics.checkNotNull(str);
        Intrinsics.checkNotNull(str2);
        Intrinsics.checkNotNull(str3);
        OnboardingFlow onboardingFlow = ServiceLocator.getInstance().callbacks;
        Countable logger = ServiceLocator.getLogger();
        LoginFlowListener loginFlowListener = ServiceLocator.getInstance().hooks;
        SeenIds idGenerator = ServiceLocator.getIdGenerator();
        PatchManifest manifest = ServiceLocator.getPatchProvider().getManifest();
        // The patch manager must be a Container, or this cast throws ClassCastException.
        Resolver resolver = ((Container) ServiceLocator.getPatchManager()).activeResolver;
        OnboardingAnalytics onboardingAnalytics = ServiceLocator.getDelegate();
        // The presenter is created first because the SolleVikPresenter below takes it as an
        // argument.
        this.presenter = new ActionHandler(activity, onboardingFlow, logger, new ViewCallbacks(this, activityAccess), loginFlowListener, viewGroup, idGenerator, onboardingAnalytics, str, str2, str3);
        // The SolleVikPresenter shares activity, viewGroup and onboardingAnalytics with the
        // handler. str goes to the handler, the presenter and the container, str2 to the handler
        // and the presenter, and str3 only to the handler.
        this.container = new ScreenContainer(new SolleVikPresenter(activity, this.presenter, new VideoCallbacks(this, activityAccess), onboardingAnalytics, viewGroup, resolver, str, str2), viewGroup, manifest, viewRenderer, str);
    }
}

/*
 * Stores tutorial state through a SharedPrefsTutorialStore backed by the private
 * "tutorial_storage" preferences file of ServiceLocator.locator's context.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import app.tutorial.SharedPrefsTutorialStore;
import app.tutorial.TutorialStateStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialStorageFactory extends Lambda<TutorialStateStore> implements Function0<TutorialStateStore> {

  public TutorialStorageFactory() {
    super(0);
  }

  @Override
  public TutorialStateStore invoke() {
    // Within a process, asking for the same file name returns the same preferences, so separate
    // stores made by this factory read and write shared state.
    SharedPreferences sharedPreferences = ServiceLocator.locator.getContext()
        .getSharedPreferences("tutorial_storage", Context.MODE_PRIVATE);
    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026xt.MODE_PRIVATE\n        )");
    return new SharedPrefsTutorialStore(sharedPreferences);
  }

  public static final TutorialStorageFactory INSTANCE = new TutorialStorageFactory();
}

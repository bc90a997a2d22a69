/*
 * Creates Lazy views and drawables bound to an activity, so each lookup runs on first access
 * rather than when it is declared.
 */
package app.ui.views;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Lambda;

public final class ActivityViews {

  public static final <T extends View> Lazy<T> findView(Activity activity, int id) {
    final class FindViewFunction extends Lambda<T> implements kotlin.jvm.functions.Function0<T> {
      @Override
      public T invoke() {
        // This runs on the first getValue, so the activity's content must be set by then; an
        // unknown id gives null.
        return activity.findViewById(id);
      }

      public FindViewFunction() {
        super(0);
      }
    }
    return lazyOf(new FindViewFunction());
  }

  public static final Lazy<Drawable> getDrawable(Activity activity, int id) {
    final class DrawableFunction extends Lambda<Drawable> implements kotlin.jvm.functions.Function0<Drawable> {
      @Override
      public Drawable invoke() {
        // The drawable is resolved against the activity's theme, so any theme attributes it uses
        // take that theme's values.
        return activity.getResources().getDrawable(id, activity.getTheme());
      }

      public DrawableFunction() {
        super(0);
      }
    }
    return lazyOf(new DrawableFunction());
  }

  /**
   * Wraps the function in LazyFunction before handing it on with mode LazyThreadSafetyMode.NONE.
   */
  public static final <T> Lazy<T> lazyOf(kotlin.jvm.functions.Function0<? extends T> function) {
    // Mode NONE skips locking, so a value built here must be read from one thread only.
    return LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyFunction(function));
  }
}

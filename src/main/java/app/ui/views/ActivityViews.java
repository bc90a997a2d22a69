package app.ui.views;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import g.e.b.e.x.w;

import m.d;
import m.e;
import m.x.c.i_2;

/**
 * The lookups run inside invoke, not when findView or getDrawable is called.
 */
public final class ActivityViews {

  public static final <T extends View> d<T> findView(Activity activity, int id) {
    final class FindViewFunction extends i_2 implements m.x.b.a<T> {
      @Override
      public T invoke() {
        return activity.findViewById(id);
      }

      public FindViewFunction() {
        super(0);
      }
    }
    return lazyOf(new FindViewFunction());
  }

  public static final d<Drawable> getDrawable(Activity activity, int id) {
    final class DrawableFunction extends i_2 implements m.x.b.a<Drawable> {
      @Override
      public Drawable invoke() {
        // The activity theme is passed so theme attributes inside the drawable resolve against
        // that activity.
        return activity.getResources().getDrawable(id, activity.getTheme());
      }

      public DrawableFunction() {
        super(0);
      }
    }
    return lazyOf(new DrawableFunction());
  }

  /**
   * Wraps the function in LazyFunction before handing it on with mode e.NONE.
   */
  public static final <T> d<T> lazyOf(m.x.b.a<? extends T> function) {
    return w.F0(e.NONE, new LazyFunction(function));
  }
}

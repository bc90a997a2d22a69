/*
 * Zero-argument function that looks up a view by id in the fragment's root view at call time
 * rather than at construction.
 */
package app.tutorial.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewLookup extends Lambda implements Function0 {
  public final Fragment fragment;
  public final int viewId;

  @Override
  public Object invoke() {
    View view = this.fragment.getView();
    // getView is null outside the fragment's view lifecycle, and this throws NullPointerException
    // there instead of returning null.
    if (view == null) {
      Intrinsics.throwNpe();
      throw null;
    }

    return view.findViewById(this.viewId);
  }

  public FragmentViewLookup(Fragment fragment, int viewId) {
    super(0);
    this.fragment = fragment;
    this.viewId = viewId;
  }
}

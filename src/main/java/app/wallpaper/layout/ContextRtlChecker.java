/*
 * Answers whether the layout direction of the given Context's current resource configuration is
 * right-to-left.
 */
package app.wallpaper.layout;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

public final class ContextRtlChecker implements RtlChecker {

	// Dependencies ------------------------------------------------------------------------------
	public final Context context;

	/**
	 * Initialization ----------------------------------------------------------------------------
	 */
	public ContextRtlChecker(final Context context) {
		// A null context fails here at construction instead of later inside isRtl.
		if (context == null) throw new IllegalArgumentException("context");

		this.context = context;
	}

	/**
	 * Queries ----------------------------------------------------------------------------
	 */
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isRtl() {
		// The configuration is read on each call, not cached, so a change of layout direction
		// shows up the next time isRtl is asked.
		Resources resources = context.getResources();
		Configuration configuration = resources.getConfiguration();
		int directionality = configuration.getLayoutDirection();
		return (directionality == View.LAYOUT_DIRECTION_RTL);
	}
}

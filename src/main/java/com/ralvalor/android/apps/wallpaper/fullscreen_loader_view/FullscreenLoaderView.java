/*
 * Shows a full-screen loading overlay: a dim layer and a dialog with a message, a tinted spinner
 * and a cancel button, with its behaviour handed to a presenter. The constructor inflates the
 * layout into this view and wires both the dim layer and the cancel button to the presenter's
 * cancel. The presenter and the screen are created lazily on first use. The presenter is attached
 * to the screen when the view joins a window and detached when it leaves.
 */
package com.ralvalor.android.apps.wallpaper.fullscreen_loader_view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.di.ServiceLocator;
import app.fullscreen.loader.FullscreenLoaderPresenter;
import app.fullscreen.loader.FullscreenLoaderPresenterImpl;
import app.fullscreen.loader.FullscreenLoaderViewScreen;
import app.fullscreen.loader.NoOpFullscreenLoaderPresenter;

import com.approver.wallpaper.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class FullscreenLoaderView extends FrameLayout {
    public final View rootView;
    public final View dimView;
    public final View dialogView;
    public final TextView messageView;
    public final TextView cancelButton;
    public final ProgressBar progressBar;
    public final Lazy screen$delegate = kotlin.LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return FullscreenLoaderView.this.createScreen();
        }
    });
    public final Lazy presenter$delegate = kotlin.LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return FullscreenLoaderView.this.createPresenter();
        }
    });

    /**
     * Searches the inflated tree; the cast is unchecked, so an id whose view has a different type
     * fails with a ClassCastException where the caller uses the result.
     */
    public final <T extends View> T findView(int id) {
        T view = (T) this.rootView.findViewById(id);
        return view;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This is usually the first use of the presenter and the screen, so both are created here
        // unless a click came first.
        this.getPresenter().attach(this.getScreen());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.getPresenter().detach();
    }

    private final FullscreenLoaderPresenter getPresenter() {
        return (FullscreenLoaderPresenter) this.presenter$delegate.getValue();
    }

    private final FullscreenLoaderViewScreen getScreen() {
        return (FullscreenLoaderViewScreen) this.screen$delegate.getValue();
    }

    // The layout editor gets a presenter that does nothing
    private final FullscreenLoaderPresenter createPresenter() {
        return this.isInEditMode() ? (FullscreenLoaderPresenter) (new NoOpFullscreenLoaderPresenter()) : (FullscreenLoaderPresenter) (new FullscreenLoaderPresenterImpl(ServiceLocator.Companion.getFullscreenLoaderManager2()));
    }

    private final FullscreenLoaderViewScreen createScreen() {
        return new FullscreenLoaderViewScreen(this);
    }

    public FullscreenLoaderView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // With this view as root, the layout is attached to it and rootView is this view, so
        // findView searches this view's own children.
        this.rootView = View.inflate(context, R.layout.fullscreen_loader_view, this);
        this.dimView = this.findView(R.id.fullscreen_loader_dim);
        this.dialogView = this.findView(R.id.fullscreen_loader_dialog);
        this.messageView = (TextView) this.findView(R.id.fullscreen_loader_view_message);
        this.cancelButton = (TextView) this.findView(R.id.fullscreen_loader_view_cancel);
        this.progressBar = (ProgressBar) this.findView(R.id.fullscreen_loader_circular_progress_bar);
        // Tapping the dim layer outside the dialog cancels in the same way as the cancel button.
        this.dimView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FullscreenLoaderView.this.getPresenter().cancel();
            }
        });
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FullscreenLoaderView.this.getPresenter().cancel();
            }
        });
        int color = ContextCompat.getColor(context, R.color.fullscreen_loader_view_loader);
        // SRC_IN keeps the spinner's shape and alpha but paints all of it in the resource color.
        this.progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}

/*
 * Hosts an ImageCropView inflated from a layout and drives a crop screen presenter with it. crop()
 * first shows the crop view and resumes the presenter, then runs the crop in a main-thread
 * coroutine and tells the presenter whether to save or cancel. The presenter is bound to a
 * CropViewScreen while the view is attached to a window and unbound on detach. In the layout
 * editor a no-op presenter replaces the one built from service-locator dependencies.
 */
package com.ralvalor.android.apps.wallpaper.crop_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.approver.wallpaper.R
import app.di.ServiceLocator
import app.wallpaper.cropscreen.CropScreenPresenter
import app.wallpaper.cropscreen.CropScreenPresenterImpl
import app.wallpaper.cropscreen.CropViewScreen
import app.wallpaper.cropscreen.NoOpCropScreenPresenter
import com.ralvalor.android.sdk.image_crop.ImageCropView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CropView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    /**
     * Because this view is passed as the root, the layout is attached as children of this
     * FrameLayout and this view is returned, so the lookup below finds the crop view.
     */
    private val rootView: View = inflate(context, R.layout.image_crop_view, this)

    @JvmField
    val cropContainer: ImageCropView = rootView.findViewById<ImageCropView>(R.id.image_crop_view)!!

    /**
     * Lazy, so the presenter is built on first use, which can be crop() before the view is
     * attached.
     */
    private val presenter by lazy { createPresenter(this) }

    private val screen by lazy { createScreen(this) }

    /**
     * Coroutines launched here start on the main thread, so the crop call and the presenter calls
     * that follow it run there.
     */
    private val coroutineScope = CoroutineScope(Job() + Dispatchers.Main)

    fun crop(path: String) {
        cropContainer.visibility = View.VISIBLE
        // Called synchronously, so the presenter resumes before the crop coroutine starts.
        presenter.onResume()
        coroutineScope.launch {
            // runCatching turns any exception thrown by the crop into false.
            val cropped = runCatching { cropContainer.crop(path) }.isSuccess
            // Runs only after the crop call above has returned inside the same coroutine; an image
            // that could not be decoded or saved is not marked as cropped.
            if (cropped) presenter.cropAndSave(path) else presenter.cancelCrop()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attachScreen(screen)
    }

    override fun onDetachedFromWindow() {
        // The screen is detached before the base class runs its own detach handling.
        presenter.detachScreen()
        super.onDetachedFromWindow()
    }

    companion object {

        @JvmSynthetic
        internal fun presenterOf(views: CropView): CropScreenPresenter =
            views.presenter

        @JvmStatic
        fun createPresenter(views: CropView): CropScreenPresenter =
            if (views.isInEditMode) {
                NoOpCropScreenPresenter()
            } else {
                val cropManager = ServiceLocator.cropManager()
                val backPressedManager = ServiceLocator.backPressedManager()
                CropScreenPresenterImpl(backPressedManager, cropManager)
            }

        @JvmStatic
        fun createScreen(views: CropView): CropViewScreen =
            CropViewScreen(views)
    }
}

package com.ralvalor.android.apps.wallpaper.auto_changer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.approver.wallpaper.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A dialog that asks the user whether to add wallpapers to the auto changer or to override it
 */
class AddToFentaNixActionChooserDialog : BottomSheetDialogFragment() {

    /**
     * An interface that must be implemented by the target fragment or the host context of that dialog
     */
    interface Callback {
        /**
         * Notify callback that user has chosen an [action]
         */
        fun onActionChosen(action: Action)
    }

    /**
     * Defines two actions that can be selected by user
     */
    enum class Action {
        ADD_TO_AUTO_CHANGER, OVERRIDE
    }

    /**
     * Assigned in onCreate, which runs before the click listeners in onViewCreated can fire.
     */
    private lateinit var callback: Callback

    /**
     * Dismisses that dialog and calls its [Callback.onActionChosen] method with given [action]
     */
    private fun notifyCallback(action: Action) {
        // The sheet is dismissed before the callback runs, so it is already closing even if the
        // callback throws or opens another dialog.
        dismiss()
        callback.onActionChosen(action)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.auto_changer_dialog_add_to_auto_changer_action_chooser, container)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        view.findViewById<View>(R.id.dialog_add_to_auto_changer_action_chooser_add)!!.setOnClickListener {
            notifyCallback(Action.ADD_TO_AUTO_CHANGER)
        }

        view.findViewById<View>(R.id.dialog_add_to_auto_changer_action_chooser_override)!!.setOnClickListener {
            notifyCallback(Action.OVERRIDE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The target fragment takes precedence over the host context. If the chosen one is not a
        // Callback, creation fails here rather than on the first click.
        callback = try {
            (targetFragment ?: context) as Callback
        } catch (e: ClassCastException) {
            throw ClassCastException("Parent dialog fragment must implement \"OverrideFentaNixChooserDialog.Callback\" interface")
        }
    }
}

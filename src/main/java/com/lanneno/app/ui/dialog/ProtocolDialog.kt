/*
 * A dialog fragment whose agree callback is set through a chaining setter before show.
 */
package com.lanneno.app.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lanneno.app.R

/** The user-agreement consent: agreeing runs the action, declining closes the screen. */
class ProtocolDialog : DialogFragment() {
    /**
     * Without an action set, agreeing only closes the dialog.
     */
    private var onAgree: (() -> Unit)? = null

    /**
     * Returns this dialog, so the call can chain into show.
     */
    fun setOnAgreeAction(action: () -> Unit) = apply { onAgree = action }

    fun show(manager: FragmentManager) = show(manager, "ProtocolDialog")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps cannot close it, so the user must choose one of the two
        // buttons.
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.protocol_title)
            .setMessage(R.string.protocol_message)
            .setPositiveButton(R.string.protocol_agree) { _, _ -> onAgree?.invoke() }
            .setNegativeButton(R.string.protocol_disagree) { _, _ -> requireActivity().finish() }
            .create()
    }
}

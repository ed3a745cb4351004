/*
 * Builds simple AlertDialog fragments. Each helper returns an unshown CcSimpleDialog whose build
 * lambda fills the builder when the fragment creates its dialog, so the caller must still call
 * show.
 */
package com.eltetor.code.android.widget.common.util

import android.app.AlertDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

object CcDialogUtils {

    fun showConfirmSimpleDialog(
        content: String, title: String?, cancelText: String, confirmText: String,
        cancelAction: () -> Unit, confirmAction: () -> Unit
    ) = CcSimpleDialog {
        it.setTitle(title).setMessage(content)
            .setNegativeButton(cancelText) { _, _ -> cancelAction() }
            .setPositiveButton(confirmText) { _, _ -> confirmAction() }
    }

    fun showAlertSimpleDialog(title: String, content: String, buttonText: String) = CcSimpleDialog {
        // A null listener means the button only dismisses the dialog.
        it.setTitle(title).setMessage(content).setPositiveButton(buttonText, null)
    }

    /** 选中第 index 项时以 (index, 文字) 调用 action */
    fun showListSimpleDialog(items: List<String>, action: (Int, String) -> Boolean) = CcSimpleDialog {
        // Tapping the second entry calls action(1, items[1]).
        it.setItems(items.toTypedArray()) { _, index -> action(index, items[index]) }
    }
}

/** 由 build 填写内容的 AlertDialog */
class CcSimpleDialog(private val build: (AlertDialog.Builder) -> Unit = {}) : DialogFragment() {

    // Runs the stored build on a fresh builder each time the dialog is created.
    override fun onCreateDialog(savedInstanceState: Bundle?) =
        AlertDialog.Builder(requireContext()).also(build).create()

    fun show(manager: FragmentManager) = show(manager, null)
}

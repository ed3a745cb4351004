/*
 * Handles actions chosen for one file entry. Action 0 shares the file through FileShareDialog, and
 * action 1 shows its path in an alert. Any other action does nothing, and every call returns true.
 */
package com.eltetor.code.android.filemanager.view

import androidx.core.content.FileProvider

import com.eltetor.code.android.filemanager.model.AbsFileBean
import com.eltetor.code.android.filemanager.model.FileSelectorShareEvent
import com.eltetor.code.android.filemanager.provider.FileManagerFileProvider
import com.eltetor.code.android.tool.event.RxBusUtils
import com.eltetor.code.android.widget.common.util.CcDialogUtils

import java.io.File

class ItemActionCallback(val activity: FileManagerActivity, val fileBean: AbsFileBean) : (Int, String) -> Boolean {
    override fun invoke(action: Int, label: String): Boolean {

        when (action) {
            0 -> {
                activity.fileShareViewModel.apply {
                    // The wildcard MIME type offers every app that accepts any file type.
                    mimeType = "*/*"

                    // A FileProvider content URI lets the receiving app read the file; it
                    // replaces what the view model's list held.
                    shareUris.clear()
                    shareUris.add(
                        FileProvider.getUriForFile(
                        activity, FileManagerFileProvider.authorities(activity), File(fileBean.path)
                        )
                    )

                    // The fields above are set first because the dialog reads mimeType and
                    // shareUris in initData.
                    FileShareDialog().show(activity.supportFragmentManager, "FileShareDialog")

                    // The event carries a list holding only this file's path.
                    RxBusUtils.post(FileSelectorShareEvent(mutableListOf(fileBean.path)))
                }
            }
            1 -> {
                CcDialogUtils.showAlertSimpleDialog("文件路径", fileBean.path, "知道了").show(activity.supportFragmentManager)
            }
        }

        // Returns true even for actions that match no branch.
        return true
    }
}

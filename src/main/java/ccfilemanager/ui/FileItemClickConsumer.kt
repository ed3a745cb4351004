/*
 * Handles a tapped row position from the file list. Folders open a new copy of the screen on that
 * path and keep the current selector action. Files follow that action: Path posts the path on the
 * bus, Share runs the share entry of ItemActionCallback directly, and More shows a two-entry list
 * whose choice goes to the same callback. FileItemClickErrorConsumer only prints errors from the
 * click stream.
 */
package ccfilemanager.ui

import android.content.Intent
import com.eltetor.code.android.filemanager.model.FileSelectorFinishEvent
import com.eltetor.code.android.filemanager.model.SelectorAction
import com.eltetor.code.android.filemanager.view.FileManagerActivity
import com.eltetor.code.android.filemanager.view.ItemActionCallback
import com.eltetor.code.android.tool.event.RxBusUtils
import com.eltetor.code.android.widget.common.util.CcDialogUtils
import io.reactivex.rxjava3.functions.Consumer
import java.io.File

/**
 * 点击一行: 文件夹在新页面打开; 文件按页面的 selectorAction 选中, 分享或显示操作列表
 */
class FileItemClickConsumer(val adapter: FileListAdapter, val activity: FileManagerActivity) : Consumer<Int> {
    override fun accept(position: Int) {
        val fileBean = adapter.list[position]
        // Checked on disk at tap time, so an entry deleted since the listing counts as a file.
        if (File(fileBean.path).isDirectory) {
            activity.startActivity(
                Intent(activity, FileManagerActivity::class.java)
                    .putExtra("CurrentPath", fileBean.path)
                    .putExtra("SelectorAction", activity.selectorAction)
            )
            return
        }
        when (activity.selectorAction) {
            SelectorAction.Path -> RxBusUtils.post(FileSelectorFinishEvent(mutableListOf(fileBean.path)))
            // Index 0 with this label is the same entry as the first row of the More list, so both
            // routes share one callback.
            SelectorAction.Share -> ItemActionCallback(activity, fileBean)(0, "分享")
            SelectorAction.More -> CcDialogUtils.showListSimpleDialog(listOf("分享", "文件路径"), ItemActionCallback(activity, fileBean))
                .show(activity.supportFragmentManager)
        }
    }
}

object FileItemClickErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}

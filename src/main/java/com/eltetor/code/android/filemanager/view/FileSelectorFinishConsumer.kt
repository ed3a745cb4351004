/*
 * Finishes the held activity when a selection-finished event arrives, whatever paths it carries.
 * FileSelectorFinishErrorHandler just prints the stack trace of a stream error.
 */
package com.eltetor.code.android.filemanager.view

import android.app.Activity
import android.content.Context
import com.eltetor.code.android.filemanager.model.FileSelectorFinishEvent
import io.reactivex.rxjava3.functions.Consumer

/** 选中文件后关闭页面, 所以每个打开的文件管理页面都会关闭 */
class FileSelectorFinishConsumer(val context: Context, val activity: Activity) : Consumer<FileSelectorFinishEvent> {
    override fun accept(event: FileSelectorFinishEvent) {
        activity.finish()
    }
}

object FileSelectorFinishErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}

/*
 * Lists a folder's entries off the main thread and tells whether a path lies under the app's
 * external files folder. readFiles hands the sorted paths or the listing error to the callback on
 * the main thread. The subscription joins the caller's CompositeDisposable, so disposing it drops
 * a pending result.
 */
package com.eltetor.code.android.filemanager.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.eltetor.code.android.filemanager.model.AbsFileBean
import com.eltetor.code.android.tool.CcToolUtils
import com.eltetor.code.android.tool.executor.SchedulersUtils
import com.eltetor.code.android.tool.reactive.addTo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.File
import java.io.IOException

class FileManagerViewModel : ViewModel() {

    /** 默认路径或其中的路径 */
    fun isDefaultPath(path: String) = File(path).normalize().startsWith(DEFAULT_PATH)

    /**
     * 在 io 线程列出 path 的条目 (先文件夹后文件, 各按名称), 在主线程回调; 无法列出时回调失败
     */
    fun readFiles(context: Context, disposables: CompositeDisposable, path: String, callback: (Result<List<AbsFileBean>>) -> Unit) {
        // listFiles gives null for a missing or unreadable folder, and that becomes a failure. The
        // first sort key is false for folders, so sub comes before a.txt and b.txt.
        Observable.fromCallable {
            (File(path).listFiles() ?: throw IOException("Can't list $path"))
                .sortedWith(compareBy({ !it.isDirectory }, { it.name }))
                .map { AbsFileBean(it.path) }
        }
            .compose(SchedulersUtils.observableToMain())
            .subscribe({ callback(Result.success(it)) }, { callback(Result.failure(it)) })
            .addTo(disposables)
    }

    /**
     * DEFAULT_PATH is read again on each access; a null external files dir throws here.
     */
    companion object {
        /** 应用自己的外部文件目录, 无需权限 */
        val DEFAULT_PATH: File get() = CcToolUtils.application.getExternalFilesDir(null)!!
    }
}

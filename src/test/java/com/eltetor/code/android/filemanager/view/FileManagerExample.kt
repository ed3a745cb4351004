package com.eltetor.code.android.filemanager.view

import android.content.Intent
import android.view.View
import ccfilemanager.ui.FileListAdapter
import com.eltetor.code.android.filemanager.model.SelectorAction
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the file-manager screen as a host app does, under Robolectric, and prints the rows it shows:
 * mvn -B test -Dtest=FileManagerExample -Dpath=FOLDER [-Daction=Path|Share|More]
 */
@RunWith(RobolectricTestRunner::class)
class FileManagerExample {

    @Test
    fun start() {
        // The host: io work runs at once, and the device has external storage.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        ShadowEnvironment.addExternalDir("sdcard")

        val intent = Intent(RuntimeEnvironment.getApplication(), FileManagerActivity::class.java)
            .putExtra("CurrentPath", System.getProperty("path"))
            .putExtra("SelectorAction", SelectorAction.valueOf(System.getProperty("action", "Path")))
        val fileList = Robolectric.buildActivity(FileManagerActivity::class.java, intent).setup().get().mBinding.fileList
        ShadowLooper.idleMainLooper()

        val adapter = fileList.adapter as FileListAdapter
        if (adapter.list.isEmpty()) println("(empty folder)")
        for (position in adapter.list.indices) {
            val row = adapter.createViewHolder(fileList, 0).also { adapter.bindViewHolder(it, position) }.binding!!
            val kind = if (row.fileArrow.visibility == View.VISIBLE) "folder" else "file"
            println("$kind\t${row.fileItem1.text}\t${row.fileItem2.text}")
        }
        RxJavaPlugins.reset()
    }
}

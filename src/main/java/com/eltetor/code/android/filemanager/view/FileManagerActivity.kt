/*
 * Shows the files of one directory in a list and handles taps on them. The path comes from the
 * "CurrentPath" intent extra, or the view model's default path. Each onResume reloads that path
 * through FileManagerViewModel and replaces the adapter's list. Item clicks and
 * FileSelectorFinishEvent bus events are handled by consumers that hold this activity. All
 * subscriptions go into one CompositeDisposable, which is cleared in onDestroy.
 */
package com.eltetor.code.android.filemanager.view

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import ccfilemanager.ui.FileItemClickConsumer
import ccfilemanager.ui.FileItemClickErrorConsumer
import ccfilemanager.ui.FileListAdapter
import ccfilemanager.ui.StoragePermissionCancelAction
import ccfilemanager.ui.StoragePermissionConfirmAction
import com.eltetor.code.android.base.binding.BaseActivity
import com.eltetor.code.android.base.contract.IAppKilled
import com.eltetor.code.android.filemanager.model.FileSelectorFinishEvent
import com.eltetor.code.android.filemanager.model.SelectorAction
import com.eltetor.code.android.filemanager.viewmodel.FileManagerViewModel
import com.eltetor.code.android.filemanager.viewmodel.FileShareViewModel
import com.eltetor.code.android.module.filemanager.R
import com.eltetor.code.android.module.filemanager.databinding.LibFileManagerActivityBinding
import com.eltetor.code.android.tool.CcToolUtils
import com.eltetor.code.android.tool.event.RxBusUtils
import com.eltetor.code.android.widget.common.util.CcDialogUtils
import com.eltetor.code.android.widget.common.util.itemClicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * 文件管理
 */
class FileManagerActivity : BaseActivity<LibFileManagerActivityBinding>(), IAppKilled {

    /** 文件管理模型 */
    private val fileManagerViewModel: FileManagerViewModel by viewModels()

    /** 集合空视图 */
    private val emptyView: View by lazy {
        // The null root means the layout's own root params are dropped, and the adapter attaches
        // the view later.
        LayoutInflater.from(this)
            .inflate(R.layout.lib_file_manager_recycler_empty_view, null, false)
    }

    /** 文件列表适配器 */
    private val fileListAdapter by lazy {
        FileListAdapter(mutableListOf()).apply {
            setEmptyView(emptyView)
            // throttleFirst lets only the first click in each 500 ms window through, so taps at 0
            // ms and 300 ms open just one item.
            itemClicks()
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(FileItemClickConsumer(this, this@FileManagerActivity), FileItemClickErrorConsumer)
                .also {
                    // Stored so that onDestroy ends the click subscription together with the
                    // others.
                    disposables.add(
                        it
                    )
                }
        }
    }

    /** 当前的路径 */
    private val currentPath by lazy {
        intent.getStringExtra("CurrentPath")
            ?: FileManagerViewModel.DEFAULT_PATH.path
    }

    /**
     * 选择器行为
     */
    val selectorAction by lazy {
        // The as? cast gives null when the extra is missing or of another type, so either case
        // ends in Path.
        intent.getSerializableExtra("SelectorAction") as? SelectorAction
            ?: SelectorAction.Path
    }

    /** 文件分享模型 */
    val fileShareViewModel: FileShareViewModel by viewModels()

    /** 垃圾箱 */
    private val disposables = CompositeDisposable()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        setKillCode()
    }

    override fun contentViewBefore(savedInstanceState: Bundle?): Boolean {
        // Runs before the base class sets up the content view, and its result is passed through
        // unchanged.
        CcToolUtils.install(application)
        return super.contentViewBefore(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        mBinding.fileList.apply {
            // Without a layout manager the RecyclerView lays out no items.
            layoutManager = LinearLayoutManager(this@FileManagerActivity)
            adapter = fileListAdapter
        }
    }

    override fun initData() {
        super.initData()
        // The dialog shows only when all three hold: the path is not the default one, the device
        // runs API 30 or higher, and all-files access is not granted. For example, API 33 with
        // access already granted shows nothing.
        if (!fileManagerViewModel.isDefaultPath(currentPath) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            CcDialogUtils.showConfirmSimpleDialog(
                "\u4ece\u5b89\u535311\u5f00\u59cb\uff0c\u8c37\u6b4c\u8981\u6c42\u9700\u8981\u6587\u4ef6\u7ba1\u7406\u6743\u9650\u6765\u7ba1\u7406\u8bbe\u5907\u4e0a\u7684\u6240\u6709\u6587\u4ef6\u3002",
                null,
                "\u53d6\u6d88",
                "\u6388\u6743",
                StoragePermissionCancelAction(this),
                StoragePermissionConfirmAction(this)
            ).show(supportFragmentManager)
        }

        // 注册文件选择完成的事件
        RxBusUtils.toObservable(FileSelectorFinishEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FileSelectorFinishConsumer(this, this), FileSelectorFinishErrorHandler)
            .also {
                // observeOn moves delivery to the main thread so the consumer can touch views; the
                // disposable is kept for onDestroy.
                disposables.add(it)
            }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so the list reflects changes made while the screen was away,
        // such as a granted permission.
        fileManagerViewModel.readFiles(
            this,
            disposables,
            currentPath
        ) { result ->
            if (result.isSuccess) {
                // After the isSuccess check, getOrThrow returns the list and does not throw; on
                // failure the previous list stays.
                fileListAdapter.setList(result.getOrThrow())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every subscription yet keeps the container usable, unlike dispose, which
        // would also dispose anything added later.
        disposables.clear()
    }

    override fun initViewEvents() {
        super.initViewEvents()
        mBinding.titleBar.setBackClick {
            finish()
        }
    }

    override fun setKillCode() {
        // The qualified super call picks the IAppKilled implementation explicitly.
        super<IAppKilled>.setKillCode()
    }

    companion object {
        /** 刷新次数 */
        var refreshCount = 0
    }
}

/*
 * Shows a bottom-anchored dialog listing apps that can receive the URIs held in a
 * FileShareViewModel obtained through activityViewModels. initView attaches a four-column grid
 * backed by a lazily built adapter. initData then picks a send action from the URI count, lets
 * ShareAppsMapper resolve matching apps with the view model's MIME type, and routes both success
 * and error into one callback that fills the grid or warns. Tapping an app dismisses the dialog,
 * and dismissal clears every subscription.
 */
package com.eltetor.code.android.filemanager.view

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ResolveInfo
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager

import ccfilemanager.adapter.FileShareAdapter
import ccfilemanager.share.ShareAppsMapper
import ccfilemanager.share.ShareErrorConsumer
import ccfilemanager.share.ShareSuccessConsumer

import com.eltetor.code.android.base.binding.BaseDialogFragment
import com.eltetor.code.android.filemanager.viewmodel.FileShareViewModel
import com.eltetor.code.android.module.filemanager.databinding.LibFileShareDialogBinding
import com.eltetor.code.android.tool.executor.SchedulersUtils
import com.eltetor.code.android.tool.reactive.addTo
import com.eltetor.code.android.tool.resource.ScreenSizeUtils
import com.eltetor.code.android.widget.R
import com.eltetor.code.android.widget.common.util.ToastUtils
import com.eltetor.code.android.widget.common.util.itemClicks

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

class FileShareDialog : BaseDialogFragment<LibFileShareDialogBinding>() {
    /**
     * Lazy, so it is first built when initView assigns it, once requireActivity is usable; the
     * centered text view stays visible until setList supplies apps.
     */
    private val shareAdapter by lazy {
        FileShareAdapter(mutableListOf()).apply {
            setEmptyView(TextView(requireActivity()).apply {
                text = "正在加载"
                gravity = Gravity.CENTER
                setTextColor(resources.getColor(R.color.app_color_FF_FFFFFF))
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                ).also {
                    it.gravity = Gravity.CENTER
                }
            })

            // throttleFirst keeps only the first click in each 500 ms window, so a double tap
            // calls dismiss once; stream errors are only printed.
            disposables.add(
                itemClicks().throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe({ dismiss() }, { it.printStackTrace() })
            )
        }
    }

    private val viewModel: FileShareViewModel by activityViewModels()
    /**
     * Holds both the click subscription and the app lookup, so onDismiss can stop them together.
     */
    private val disposables = CompositeDisposable()

    override fun setWindowAttrs(window: Window) {
        super.setWindowAttrs(window)
        window.attributes = window.attributes.apply {
            width = ScreenSizeUtils.getScreenSize(requireActivity())[0]
            height = WindowManager.LayoutParams.WRAP_CONTENT
            // Anchors the dialog to the bottom edge, matching its bottom-to-top animation.
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            windowAnimations = R.style.DialogBottomToTopDuration200Anim
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        mBinding.apply {
            shareList.apply {
                // Four columns, so ten apps lay out as rows of 4, 4 and 2.
                layoutManager = GridLayoutManager(requireContext(), 4)
                adapter = shareAdapter
            }
        }
    }

    override fun initData() {
        super.initData()
        // Both consumers feed this one callback, so a failure and an empty app list give the same
        // warning and leave the empty view showing.
        val callback: (Result<List<Pair<ResolveInfo, Intent>>>) -> Unit = { result ->
            if (result.isFailure) {
                ToastUtils.toastWarning(requireContext(), "无法找到可以打开此文件的应用")
            } else {
                // The non-null assertion holds because the failure branch is handled above.
                val list = result.getOrNull()!!
                if (list.isEmpty()) {
                    ToastUtils.toastWarning(requireContext(), "无法找到可以打开此文件的应用")
                } else {
                    shareAdapter.setList(list)
                }
            }
        }
        val shareUris = viewModel.shareUris
        // A single URI selects ACTION_SEND, otherwise ACTION_SEND_MULTIPLE
        Observable.just(if (shareUris.size <= 1) Intent.ACTION_SEND else Intent.ACTION_SEND_MULTIPLE)
            .map(ShareAppsMapper(requireActivity(), viewModel.mimeType, shareUris))
            .compose(SchedulersUtils.observableToMain())
            .subscribe(ShareSuccessConsumer(callback), ShareErrorConsumer(callback))
            .addTo(disposables)
    }

    companion object {
        @JvmField
        var sharePosition = 0
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // clear cancels a lookup still running, so its callback cannot toast after dismissal, and
        // leaves the composite usable.
        disposables.clear()
    }
}

/*
 * Dialog counterpart of BaseActivity. The binding is inflated from the type argument in
 * onCreateView, initView and initData run once the view exists, and setWindowAttrs runs in
 * onStart.
 */
package com.eltetor.code.android.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * 绑定视图的对话框: mBinding 与 BaseActivity 一样由类型参数生成
 */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    lateinit var mBinding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = inflateBinding(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only from onStart on; when the fragment has no dialog, the hook
        // is skipped.
        dialog?.window?.let { setWindowAttrs(it) }
    }

    open fun initView(view: View) {}

    open fun initData() {}

    /** 对话框窗口已存在时调用 */
    open fun setWindowAttrs(window: Window) {}
}

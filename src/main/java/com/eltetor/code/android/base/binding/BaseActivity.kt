/*
 * Gives activities a view binding built by reflection from their type argument, plus a fixed setup
 * order. onCreate inflates the binding, sets its root as content, then calls initView, initData
 * and initViewEvents, so every hook can use mBinding and whatever the earlier hooks prepared.
 */
package com.eltetor.code.android.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 绑定视图的页面: mBinding 由类型参数的 inflate(LayoutInflater) 生成
 */
abstract class BaseActivity<VB : ViewBinding> : FragmentActivity() {

    lateinit var mBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning false leaves mBinding uninitialized, so any later read of it throws.
        if (contentViewBefore(savedInstanceState)) {
            mBinding = inflateBinding(layoutInflater)
            setContentView(mBinding.root)
            initView()
            initData()
            initViewEvents()
        }
    }

    /** 返回 false 时不设置内容视图 */
    open fun contentViewBefore(savedInstanceState: Bundle?): Boolean = true

    open fun initView() {}

    open fun initData() {}

    open fun initViewEvents() {}

    open fun setKillCode() {}
}

/** 用直接父类的第一个类型参数 (ViewBinding 子类) 的静态 inflate(LayoutInflater) 生成绑定 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> Any.inflateBinding(inflater: LayoutInflater): VB {
    // Only the direct superclass is read: the concrete class must extend the generic base itself,
    // with the binding class first, or this cast fails.
    val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
    return bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
}

/*
 * Supplies a transformer that subscribes on the io scheduler and delivers on the Android main
 * thread; the tests swap io for trampoline so the work runs inline.
 */
package com.eltetor.code.android.tool.executor

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

object SchedulersUtils {

    /** 在 io 线程工作, 在主线程回调 */
    fun <T : Any> observableToMain() = ObservableTransformer<T, T> {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}

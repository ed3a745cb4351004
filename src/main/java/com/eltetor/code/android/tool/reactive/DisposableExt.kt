/*
 * Adds a Disposable to a composite and returns it, for chaining after subscribe.
 */
package com.eltetor.code.android.tool.reactive

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

fun Disposable.addTo(disposables: CompositeDisposable): Disposable = also { disposables.add(it) }

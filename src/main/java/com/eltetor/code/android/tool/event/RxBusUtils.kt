/*
 * Process-wide event bus that filters events by class.
 */
package com.eltetor.code.android.tool.event

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * 事件总线: 投递的事件到达其类型的每个订阅者
 */
object RxBusUtils {

    /**
     * Serialized, so post may be called from any thread; a subscriber misses events posted before
     * it subscribed.
     */
    private val bus = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) = bus.onNext(event)

    fun <T : Any> toObservable(eventType: Class<T>): Observable<T> = bus.ofType(eventType)
}

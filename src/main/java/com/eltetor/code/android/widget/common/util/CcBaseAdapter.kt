/*
 * Generic RecyclerView adapter that inflates one binding per row through the supplied function and
 * leaves filling it to subclasses. When the list is empty and an empty view is set, a single row
 * wraps that view; its holder has no binding, so binding skips it. A tap on a row calls
 * onItemClick, then pushes the position into clicks, which itemClicks exposes.
 */
package com.eltetor.code.android.widget.common.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * 列表适配器: 每行一个 VB; 列表为空时空视图 (放在铺满的 FrameLayout 中) 是唯一的一行; 点击一行时发出其位置
 */
abstract class CcBaseAdapter<T, VB : ViewBinding>(
    val list: MutableList<T>,
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB
) : RecyclerView.Adapter<CcBaseAdapter.Holder<VB>>() {

    /**
     * Emits nothing to late subscribers, so taps made before itemClicks is subscribed are lost.
     */
    internal val clicks = PublishSubject.create<Int>()

    private var emptyView: View? = null

    fun setEmptyView(view: View) {
        emptyView = view
        notifyDataSetChanged()
    }

    /**
     * Empties and refills the list passed to the constructor, so other holders of that list see
     * the change.
     */
    fun setList(items: List<T>) {
        list.clear()
        list.addAll(items)
        notifyDataSetChanged()
    }

    abstract fun bind(binding: VB, item: T)

    /** 点击一行时在发出位置之前调用 */
    open fun onItemClick(view: View, item: T) {}

    /**
     * An empty list with an empty view gives 1 row; an empty list without one gives 0; 3 items
     * give 3 and the empty view is ignored.
     */
    override fun getItemCount() = if (list.isEmpty() && emptyView != null) 1 else list.size

    override fun getItemViewType(position: Int) = if (list.isEmpty()) EMPTY_TYPE else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<VB> =
        if (viewType == EMPTY_TYPE) Holder(FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            // A View can have only one parent, so the empty view is detached from any earlier
            // wrapper first.
            emptyView!!.let { (it.parent as? ViewGroup)?.removeView(it); addView(it) }
        }, null)
        else inflate(LayoutInflater.from(parent.context), parent, false).let { Holder(it.root, it) }

    override fun onBindViewHolder(holder: Holder<VB>, position: Int) {
        val binding = holder.binding ?: return
        val item = list[position]
        bind(binding, item)
        binding.root.setOnClickListener {
            onItemClick(it, item)
            // Read at tap time rather than bind time; a holder that is no longer bound reports
            // NO_POSITION.
            clicks.onNext(holder.bindingAdapterPosition)
        }
    }

    /** binding 为 null 时是空视图 */
    class Holder<VB : ViewBinding>(view: View, val binding: VB?) : RecyclerView.ViewHolder(view)

    companion object {
        private const val EMPTY_TYPE = -1
    }
}

/** 点击的行的位置 */
fun CcBaseAdapter<*, *>.itemClicks(): Observable<Int> = clicks

/*
 * Title bar whose only child is a back button. setBackClick replaces the button's listener, and
 * the test taps child 0 to close the screen.
 */
package com.eltetor.code.android.widget.common

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout

/**
 * 标题栏: 一个返回按钮
 */
class CcTitleBarWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val back = Button(context).apply { text = "返回" }

    init {
        addView(back)
    }

    fun setBackClick(block: () -> Unit) = back.setOnClickListener { block() }
}

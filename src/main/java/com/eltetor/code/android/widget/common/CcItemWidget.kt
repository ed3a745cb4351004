package com.eltetor.code.android.widget.common

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** 行内的一行文字 */
class CcItemWidget(context: Context, attrs: AttributeSet?) : TextView(context, attrs)

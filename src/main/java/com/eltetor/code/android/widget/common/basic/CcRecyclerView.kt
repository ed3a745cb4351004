/*
 * RecyclerView subclass with only the two-argument layout constructor, adding no behaviour.
 */
package com.eltetor.code.android.widget.common.basic

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class CcRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)

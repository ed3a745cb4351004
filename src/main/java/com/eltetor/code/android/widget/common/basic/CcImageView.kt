/*
 * Plain ImageView subclass with only the two-argument constructor that layout inflation uses.
 */
package com.eltetor.code.android.widget.common.basic

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class CcImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs)

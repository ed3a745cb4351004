/*
 * Reads the screen width and height in pixels from the activity's display metrics, width first.
 */
package com.eltetor.code.android.tool.resource

import android.app.Activity

object ScreenSizeUtils {

    /** [宽, 高], 单位 px */
    fun getScreenSize(activity: Activity): IntArray =
        activity.resources.displayMetrics.let { intArrayOf(it.widthPixels, it.heightPixels) }
}

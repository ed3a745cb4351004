/*
 * Shows the text as a short toast in the given context.
 */
package com.eltetor.code.android.widget.common.util

import android.content.Context
import android.widget.Toast

object ToastUtils {

    fun toastWarning(context: Context, text: CharSequence) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

package com.eltetor.code.android.filemanager.provider

import android.content.Context
import androidx.core.content.FileProvider

/** 分享文件的 content URI; 清单中的 authorities 与 authorities(context) 相同 */
class FileManagerFileProvider : FileProvider() {

    companion object {
        fun authorities(context: Context) = context.packageName + ".FileManagerFileProvider"
    }
}

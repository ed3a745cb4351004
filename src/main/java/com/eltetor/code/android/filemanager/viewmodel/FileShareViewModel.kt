/*
 * Holds the MIME type, any type by default, and the content URIs to share.
 */
package com.eltetor.code.android.filemanager.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel

/** 要分享的文件: FileShareDialog 读取 */
class FileShareViewModel : ViewModel() {

    var mimeType = "*/*"

    val shareUris = mutableListOf<Uri>()
}

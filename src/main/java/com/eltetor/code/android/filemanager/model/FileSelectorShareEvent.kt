package com.eltetor.code.android.filemanager.model

/** 分享的文件路径 */
data class FileSelectorShareEvent(val paths: MutableList<String>)

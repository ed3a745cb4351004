package com.eltetor.code.android.filemanager.model

/** 选中的文件路径 */
data class FileSelectorFinishEvent(val paths: MutableList<String>)

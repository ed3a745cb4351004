package com.eltetor.code.android.filemanager.model

/** 一个条目的绝对路径 */
data class AbsFileBean(val path: String)

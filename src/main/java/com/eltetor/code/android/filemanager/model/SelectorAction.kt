/*
 * Names the three modes a file selector can be opened in; the activity falls back to Path.
 */
package com.eltetor.code.android.filemanager.model

enum class SelectorAction {
    Path, Share, More
}

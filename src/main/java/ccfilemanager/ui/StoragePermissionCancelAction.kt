/*
 * Finishes the held activity when invoked; the permission prompt's cancel button uses it.
 */
package ccfilemanager.ui

import android.app.Activity

/** 不授权时关闭页面 */
class StoragePermissionCancelAction(val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

/*
 * Opens the system all-files access settings for this app, named by a package: URI; the activity
 * itself stays open.
 */
package ccfilemanager.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** 打开本应用的所有文件访问权限设置 */
class StoragePermissionConfirmAction(val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(
            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.packageName))
        )
    }
}

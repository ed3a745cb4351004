/*
 * Finds the activities that accept a share action and gives each one its own targeted copy of the
 * share Intent.
 */
package ccfilemanager.share

import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import io.reactivex.rxjava3.functions.Function

/**
 * 分享动作 -> 接收它的应用, 各带一个发给该应用的 Intent (单发时最新的 URI, 多发时全部, 授予读权限)
 */
class ShareAppsMapper(val activity: Activity, val mime: String, val uris: List<Uri>) :
    Function<String, List<Pair<ResolveInfo, Intent>>> {
    override fun apply(action: String): List<Pair<ResolveInfo, Intent>> {
        val send = Intent(action).setType(mime).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // ACTION_SEND carries one stream, the last URI in the list; other actions carry the whole
        // list. An empty list makes last() throw.
        if (action == Intent.ACTION_SEND) send.putExtra(Intent.EXTRA_STREAM, uris.last())
        else send.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
        return activity.packageManager.queryIntentActivities(send, 0).map {
            // The copy keeps the type, flag and extras, and setClassName aims it at this one
            // activity.
            it to Intent(send).setClassName(it.activityInfo.packageName, it.activityInfo.name)
        }
    }
}

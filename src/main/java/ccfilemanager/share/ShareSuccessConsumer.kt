/*
 * Wraps the found receiving apps in a successful Result for the same callback type that
 * ShareErrorConsumer sends failures to.
 */
package ccfilemanager.share

import android.content.Intent
import android.content.pm.ResolveInfo
import io.reactivex.rxjava3.functions.Consumer

class ShareSuccessConsumer(val callback: (Result<List<Pair<ResolveInfo, Intent>>>) -> Unit) : Consumer<List<Pair<ResolveInfo, Intent>>> {
    override fun accept(apps: List<Pair<ResolveInfo, Intent>>) {
        callback(Result.success(apps))
    }
}

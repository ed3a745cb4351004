/*
 * Passes a stream error to the callback as a failed Result, so a single callback handles both
 * outcomes together with ShareSuccessConsumer.
 */
package ccfilemanager.share

import android.content.Intent
import android.content.pm.ResolveInfo
import io.reactivex.rxjava3.functions.Consumer

class ShareErrorConsumer(val callback: (Result<List<Pair<ResolveInfo, Intent>>>) -> Unit) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        callback(Result.failure(error))
    }
}

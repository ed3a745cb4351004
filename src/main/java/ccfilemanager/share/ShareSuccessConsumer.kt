package ccfilemanager.share

import io.reactivex.rxjava3.functions.Consumer

class ShareSuccessConsumer(val callback: (Result<List<*>>) -> Unit) : Consumer<List<*>> {
    override fun accept(apps: List<*>) {
        callback(Result.success(apps))
    }
}

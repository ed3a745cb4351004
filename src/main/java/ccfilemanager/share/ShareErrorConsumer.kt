package ccfilemanager.share

import io.reactivex.rxjava3.functions.Consumer

class ShareErrorConsumer(val callback: (Result<List<*>>) -> Unit) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        callback(Result.failure(error))
    }
}

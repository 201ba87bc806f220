package repository

import app.async.OperationEmitter
import app.holder.MultiHolder
import app.network2.MultiTypeHolder
import app.presenter.FramePresenter
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

/**
 * Loads one catalogue for a Single; a failure ends it with the error. Kinds 2 (stickers) and 5
 * (frames) are requested through the Volley queue and answered by their own handlers
 * (MultiTypeHolder, MultiHolder); the others are read by AppRepository.fetch.
 */
class RepositoryTask(private val repository: AppRepository, private val kind: Int) : SingleOnSubscribe<Any> {
    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (kind) {
            2 -> repository.request("stickers.json", MultiTypeHolder(OperationEmitter(emitter))) { emitter.tryOnError(it) }
            5 -> MultiHolder(FramePresenter(emitter), 5).let { repository.request("frames.json", it, it) }
            else -> try {
                emitter.onSuccess(repository.fetch(kind))
            } catch (e: Exception) {
                emitter.tryOnError(e)
            }
        }
    }
}

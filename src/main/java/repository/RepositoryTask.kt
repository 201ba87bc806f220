package repository

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

/** Loads one catalogue (see AppRepository.fetch) for a Single; a failure ends it with the error. */
class RepositoryTask(private val repository: AppRepository, private val kind: Int) : SingleOnSubscribe<Any> {
    override fun subscribe(emitter: SingleEmitter<Any>) {
        try {
            emitter.onSuccess(repository.fetch(kind))
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }
}

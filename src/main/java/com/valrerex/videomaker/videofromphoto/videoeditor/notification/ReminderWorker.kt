/*
 * Defines a WorkManager coroutine worker whose doWork reports success immediately. Its
 * coroutineScope block holds no work, so every run finishes without side effects.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.notification

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.coroutineScope

class ReminderWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return coroutineScope {
            Result.success()
        }

    }

}

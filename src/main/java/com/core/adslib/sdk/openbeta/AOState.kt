/*
 * Process-wide singleton that exposes a loaded flag as a StateFlow, which starts at null until
 * setAOState first reports true or false. As a lifecycle observer, it cancels its main-thread
 * coroutine scope when the observed owner is destroyed.
 */
package com.core.adslib.sdk.openbeta

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AOState private constructor() : DefaultLifecycleObserver {

    companion object {
        @Volatile
        private var instance: AOState? = null

        fun getInstance(): AOState {
            // The lock-free read is followed by a second check inside synchronized, so two racing
            // threads still create only one instance.
            return instance ?: synchronized(this) {
                instance ?: AOState().also { instance = it }
            }
        }
    }

    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val _isAOLoaded = MutableStateFlow<Boolean?>(null)
    val isAOLoaded: StateFlow<Boolean?> = _isAOLoaded.asStateFlow()

    override fun onDestroy(owner: LifecycleOwner) {
        Log.i("TAG", "onDestroyaefawefawef: 0000 ")
        // Cancel the job of the scope
        scope.cancel()
        super.onDestroy(owner)
    }

    fun setAOState(isLoaded: Boolean){
        _isAOLoaded.value = isLoaded
    }
}

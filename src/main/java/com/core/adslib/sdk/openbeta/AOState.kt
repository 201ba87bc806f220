package com.core.adslib.sdk.openbeta

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import common.SelectorSource
import hb.A_2
import hb.J_2
import hb.b0_2
import hb.c0_2
import hb.k0_2
import hb.q0_2
import hb.x_2
import hb.z_2
import state.a_2
import state.b_2
import state.c_2

class AOState private constructor() : DefaultLifecycleObserver {

    companion object {
        @Volatile
        private var instance: AOState? = null

        fun getInstance(): AOState {
            return instance ?: synchronized(this) {
                instance ?: AOState().also { instance = it }
            }
        }
    }

    private val scope: z_2 =
        A_2.a(kotlin.coroutines.d_2.c(q0_2(null), J_2.b))

    private val _isAOLoaded: a_2 = c_2(kb.a_2.f)
    val isAOLoaded: b_2 = SelectorSource(9)

    /**
     * Throws IllegalStateException, before super.onDestroy runs, when the scope yields no job.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        Log.i("TAG", "onDestroyaefawefawef: 0000 ")
        // Cancel the job of the scope
        val job = scope.g().i(x_2.o) as b0_2?
            ?: throw IllegalStateException("Scope cannot be cancelled because it does not have a job: $scope")
        val jobSupport = job as k0_2
        jobSupport.k(c0_2(jobSupport.n(), null, jobSupport))
        super.onDestroy(owner)
    }

    fun setAOState(isLoaded: Boolean){
        _isAOLoaded.a(isLoaded)
    }
}

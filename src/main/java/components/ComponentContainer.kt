/*
 * Keeps one process-wide cache of components keyed by class: get builds a component the first time
 * its class is requested and returns that same object afterwards.
 */
package components

import com.core.adslib.sdk.openbeta.AppContext
import remoteconfig.ConfigComponent

/** The app's shared components, made on first use with the application context. */
class ComponentContainer private constructor() {
    private val components = HashMap<Class<*>, Any>()

    /**
     * Synchronized, so two threads asking at once cannot build two components; an unknown class
     * throws and caches nothing.
     */
    @Synchronized
    fun get(type: Class<*>): Any = components.getOrPut(type) {
        when (type) {
            ConfigComponent::class.java -> ConfigComponent(AppContext.get().context)
            else -> throw IllegalArgumentException("No component of type $type")
        }
    }

    companion object {
        private val instance = ComponentContainer()

        @JvmStatic
        fun getInstance(): ComponentContainer = instance
    }
}

package remoteconfig

/** Reads remote-config values by key. */
interface ConfigReader {
    fun getBoolean(key: String): Boolean
}

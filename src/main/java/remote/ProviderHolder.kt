package remote

/** Holds the remote config that the splash's completion callback reads. */
interface ProviderHolder {
    val remoteConfig: Any?
}

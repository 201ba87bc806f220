package settings

/** Remote-config fetch settings. */
class FetchSettings {
    var minimumFetchIntervalInSeconds: Long = 0L
}

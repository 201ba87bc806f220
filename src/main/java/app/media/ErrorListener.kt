package app.media

/** Renamed media player error listener, as ErrorLogger implements it. */
interface ErrorListener {
    fun onError(error: MediaError)
}

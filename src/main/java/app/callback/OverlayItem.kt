package app.callback

/** Renamed library back-handling overlay, as BackInvokeAdapter's kind 0 hands it the back gesture. */
interface OverlayItem {
    fun handleBack()
}

package backhandler

/** Renamed library back-handling host, as BackInvokeAdapter's kind 2 hands it the back gesture. */
interface BackHandlerHost {
    fun handleBack()
}

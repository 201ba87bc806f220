package callback

/** Told of one download's course: loading shown, progress in percent, loading hidden, the saved file. */
interface OverlayAdapter {
    fun showLoading()

    fun updateProgress(progress: Int)

    fun hideLoading()

    fun onDownloadComplete(path: String?)
}

package app.slideshow.export

import app.files.SlideshowFileUtils

import app.threading.AlbumActionListener

class ExportInitializer {

    suspend fun initialize(): Any? {
        // Previous frame images are removed before the temp directory check.
        AlbumActionListener.clearDirectory(
            SlideshowFileUtils.frameImageFile
        )

        return SlideshowFileUtils.hasTempDirectory()
    }
}

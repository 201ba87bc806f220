/*
 * Calls SlideshowFileUtils.deleteRecursively on frameImageFile, then returns hasTempDirectory's
 * result.
 */
package app.slideshow.export

import app.files.SlideshowFileUtils

class ExportInitializer {

    suspend fun initialize(): Any? {
        SlideshowFileUtils.deleteRecursively(
            SlideshowFileUtils.frameImageFile
        )

        return SlideshowFileUtils.hasTempDirectory()
    }
}

package app.slideshow.export

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.bitmap.ColumnIndexes
import app.files.SlideshowFileUtils
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Frame
import java.io.FileOutputStream

/**
 * What one export's ffmpeg command is built from. [prepare] writes the chosen frame, stretched to
 * the video's size, to the file the command overlays.
 */
class ExportConfig {
    lateinit var context: Context
    lateinit var videoListPath: String
    lateinit var audioPath: String
    lateinit var outputPath: String
    var hasWatermark = false
    var watermarkFrame: Frame? = null
    var hasMusic = false
    var isWatermark = false
    var duration = 0
    var width = 0
    var resolution = 0
    var frameRate = 0

    fun prepare() {
        val frame = watermarkFrame ?: return
        val source: Bitmap = (if (frame.asset) {
            SlideshowFileUtils.loadAssetBitmap(context, frame.urlOriginal)
        } else {
            BitmapFactory.decodeFile(frame.urlOriginal)
        }) ?: return
        val sized = ColumnIndexes.resizeBitmap(source, width, resolution)
        FileOutputStream(SlideshowFileUtils.frameImageFile).use { sized.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/*
 * Turns the photo list in CreateVideoState into numbered JPEG transition frames and queues their
 * paths in the shared extras list. render walks consecutive photo pairs and builds a video-sized
 * frame for each photo through ColumnIndexes. It picks a transition effect for each pair and
 * writes ANIMATED_FRAME images per pair into a folder obtained from SlideshowFileUtils. All
 * coordination goes through the state holder: stopped ends the work, paused holds it in a spin
 * loop after each frame, and a limit other than Integer.MAX_VALUE rewinds the photo index. Each
 * pair's second frame becomes the next pair's first, so a photo is normally decoded only once.
 */
package app.slideshow.export

import theme.CreateVideoState

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

import app.bitmap.ColumnIndexes

import app.files.SlideshowFileUtils

import app.util.IntentFactory

import com.valrerex.videomaker.videofromphoto.videoeditor.data.model.mask.FinalMaskBitmap
import com.valrerex.videomaker.videofromphoto.videoeditor.service.VideoService

import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * Renders tween/mask frames between each pair of source photos.
 */
class FrameRenderer(private val videoService: VideoService) {

    /**
     * Returns without doing any work when videoService.imageSession is null; otherwise it holds
     * that object's monitor for the whole run. With 4 photos the loop handles pairs (0,1), (1,2)
     * and (2,3); with fewer than 2 photos no frame is written.
     */
    suspend fun render() {
        System.gc()

        // Cleared first so that a stop left over from an earlier run does not end this one at the
        // first check.
        CreateVideoState.holder.get().stopped = false
        val imageSession = videoService.imageSession
        if (imageSession != null) {
            synchronized(imageSession) {
                val imagePaths = CreateVideoState.holder.get().items
                val totalPhotos = imagePaths.size
                var index = 0
                var bmp: Bitmap? = null

                // break@photos from either pause loop ends the whole render, not just the current
                // pair.
                photos@ while (index < totalPhotos - 1) {
                    if (CreateVideoState.holder.get().stopped) {
                        break
                    }

                    val folderFile =
                        SlideshowFileUtils.tempDir
                    val state = CreateVideoState.holder.get()
                    val template = state.template
                    // The folder name comes from the template when one is set, otherwise from the
                    // theme's string form; getImageDirectory combines it with index to choose
                    // where this pair's images go.
                    val folderName = if (template == null) {
                        state.theme.toString()
                    } else {
                        template.name
                    }
                    val dstFile = SlideshowFileUtils.getImageDirectory(index, folderName)

                    // Only the first photo, or a pair whose first bitmap is missing or recycled,
                    // is decoded here; later iterations reuse the previous pair's nextBmp as bmp.
                    if (index == 0) {
                        val frameMaker = ColumnIndexes.decodeBitmap(imagePaths[index].path)
                        // An undecodable first photo is skipped: bmp stays null, so the next
                        // iteration decodes photo 1 through the branch below.
                        if (frameMaker == null) {
                            index++
                            continue
                        }
                        val bmp1 =
                            ColumnIndexes.createBackground(
                                frameMaker,
                                IntentFactory.getVideoWidth(),
                                IntentFactory.getVideoHeight()
                            )
                        // composeFrame takes the decoded photo and the createBackground result at
                        // the video width and height; both inputs are recycled once it has
                        // returned bmp.
                        bmp = ColumnIndexes.composeFrame(
                            frameMaker, bmp1,
                            IntentFactory.getVideoWidth(), IntentFactory.getVideoHeight()
                        )
                        bmp1.recycle()
                        frameMaker.recycle()
                        System.gc()
                    } else if (bmp == null || bmp.isRecycled) {
                        val frameMaker = ColumnIndexes.decodeBitmap(imagePaths[index].path)
                        if (frameMaker == null) {
                            index++
                            continue
                        }
                        val bmp1 =
                            ColumnIndexes.createBackground(
                                frameMaker,
                                IntentFactory.getVideoWidth(),
                                IntentFactory.getVideoHeight()
                            )
                        bmp = ColumnIndexes.composeFrame(
                            frameMaker, bmp1,
                            IntentFactory.getVideoWidth(), IntentFactory.getVideoHeight()
                        )
                        bmp1.recycle()
                        frameMaker.recycle()
                    }

                    if (index + 1 >= totalPhotos) {
                        break
                    } else {
                        val frameMaker2 = ColumnIndexes.decodeBitmap(imagePaths[index + 1].path)
                        // If the second photo cannot be decoded, index advances but bmp is kept,
                        // so the next iteration pairs the same first frame with the photo after
                        // the failed one, e.g. photos 2 and 4 when photo 3 fails.
                        if (frameMaker2 == null) {
                            index += 1
                            continue
                        }
                        val bmp2 =
                            ColumnIndexes.createBackground(
                                frameMaker2,
                                IntentFactory.getVideoWidth(),
                                IntentFactory.getVideoHeight()
                            )
                        val nextBmp = ColumnIndexes.composeFrame(
                            frameMaker2, bmp2,
                            IntentFactory.getVideoWidth(), IntentFactory.getVideoHeight()
                        )
                        bmp2.recycle()
                        frameMaker2.recycle()
                        System.gc()

                        FinalMaskBitmap.reintRect()
                        // Effects cycle over the template's getEFFECT list when a template is set,
                        // else over the theme's list: with 5 effects, pair index 7 uses entry 7 %
                        // 5 = 2. An empty list makes the modulo throw ArithmeticException.
                        val theme = CreateVideoState.holder.get().let {
                            if (it.template == null) it.theme.theme else it.template!!.getEFFECT
                        }
                        val effect = theme[index % CreateVideoState.holder.get().let {
                            if (it.template == null) it.theme.theme else it.template!!.getEFFECT
                        }.size]

                        // The listed effects build frames from both bitmaps through initBitmaps
                        // and getMask(bmp, nextBmp, ...); every other effect takes the branch
                        // below, where getMask only supplies a mask that is drawn over the two
                        // frames.
                        if (effect == FinalMaskBitmap.EFFECT.Roll2D_TB
                            || effect == FinalMaskBitmap.EFFECT.Roll2D_BT
                            || effect == FinalMaskBitmap.EFFECT.Roll2D_LR
                            || effect == FinalMaskBitmap.EFFECT.Roll2D_RL
                            || effect == FinalMaskBitmap.EFFECT.Whole3D_TB
                            || effect == FinalMaskBitmap.EFFECT.Whole3D_BT
                            || effect == FinalMaskBitmap.EFFECT.Whole3D_LR
                            || effect == FinalMaskBitmap.EFFECT.Whole3D_RL
                            || effect == FinalMaskBitmap.EFFECT.SepartConbine_TB
                            || effect == FinalMaskBitmap.EFFECT.SepartConbine_BT
                            || effect == FinalMaskBitmap.EFFECT.SepartConbine_LR
                            || effect == FinalMaskBitmap.EFFECT.SepartConbine_RL
                            || effect == FinalMaskBitmap.EFFECT.RollInTurn_TB
                            || effect == FinalMaskBitmap.EFFECT.RollInTurn_BT
                            || effect == FinalMaskBitmap.EFFECT.RollInTurn_LR
                            || effect == FinalMaskBitmap.EFFECT.RollInTurn_RL
                            || effect == FinalMaskBitmap.EFFECT.Jalousie_BT
                            || effect == FinalMaskBitmap.EFFECT.Jalousie_LR
                        ) {
                            // initBitmaps receives both frames before any getMask call for this
                            // pair.
                            effect.initBitmaps(bmp, nextBmp)
                            var i = 0
                            tween@ while (i < FinalMaskBitmap.ANIMATED_FRAME) {
                                if (CreateVideoState.holder.get().stopped) {
                                    break
                                }
                                // Calculate bitmapWidth and bitmapHeight
                                val h: Int =
                                    com.facebook.appevents.h.a.getInt(
                                        "KEY_RESOLUTION_VIDEO_EXPORT_2",
                                        480
                                    )
                                val ratio = CreateVideoState.holder.get().ratio
                                var w: Int =
                                    com.facebook.appevents.h.a.getInt(
                                        "KEY_RESOLUTION_VIDEO_EXPORT_2",
                                        480
                                    ) * ratio.width / ratio.height

                                // An odd width is raised by one so the frame width is even: 480 at
                                // 16:9 gives 7680 / 9 = 853, which becomes 854.
                                if (w % 2 == 1) {
                                    w += 1
                                }

                                val bitmap =
                                    effect.getMask(
                                        bmp, nextBmp, i, h,
                                        w
                                    )
                                // The frame number names the file, e.g. frame 3 becomes img03.jpg,
                                // so a rerun into the same folder reuses the names; any existing
                                // file is deleted before writing.
                                val filePath = File(
                                    dstFile,
                                    String.format(Locale.getDefault(), "img%02d.jpg", i)
                                )
                                // A failed write is logged and its path is not queued by the
                                // pause loop below.
                                var written = false
                                // written becomes true only when compress reports success and
                                // close does not throw; a failed open or write leaves it false,
                                // and the exception is only printed.
                                try {
                                    if (filePath.exists()) {
                                        filePath.delete()
                                    }
                                    val outputStream = FileOutputStream(filePath)
                                    try {
                                        val compressed = bitmap.compress(
                                            Bitmap.CompressFormat.JPEG,
                                            100,
                                            outputStream
                                        )
                                        outputStream.close()
                                        written = compressed
                                        if (!bitmap.isRecycled) {
                                            bitmap.recycle()
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } catch (e2: Exception) {
                                    e2.printStackTrace()
                                }

                                // Wait while paused; a restart index set meanwhile rewinds the photo index
                                var resetIndex = false
                                // While paused, this loop spins without sleeping and re-reads
                                // paused, limit and stopped. Once unpaused, it queues the frame
                                // and jumps to the next tween frame. It leaves to end the whole
                                // render only if stopped is set while waiting.
                                do {
                                    if (!CreateVideoState.holder.get().paused) {
                                        if (resetIndex) {
                                            // Copying, clearing and re-adding leaves extras
                                            // with the same entries in the same order;
                                            // limit is then reset to the no-restart value.
                                            val copy =
                                                CreateVideoState.holder.get().extras
                                                    .toMutableList()
                                            CreateVideoState.holder.get().extras
                                                .clear()
                                            for (i3 in copy.indices) {
                                                CreateVideoState.holder.get().extras
                                                    .add(copy[i3])
                                            }
                                            CreateVideoState.holder.get().limit =
                                                Integer.MAX_VALUE
                                        }
                                        // A stop seen after unpausing leaves only the tween loop;
                                        // control then reaches index++ and bmp = nextBmp, and the
                                        // outer loop's stopped check ends the render.
                                        if (CreateVideoState.holder.get().stopped) {
                                            break@tween
                                        }

                                        if (written) CreateVideoState.holder.get().extras.add(filePath.absolutePath)

                                        // add last frame
                                        if (written && i.toFloat() == FinalMaskBitmap.ANIMATED_FRAME - 1f) {
                                            // Each extra copy checks stopped first, so a stop in
                                            // the middle of this loop leaves fewer than 8 copies.
                                            for (j in 0..7) {
                                                if (CreateVideoState.holder.get().stopped) {
                                                    break
                                                } else {
                                                    CreateVideoState.holder.get().extras.add(
                                                        filePath.absolutePath
                                                    )
                                                }
                                            }
                                        }

                                        // Reports the number of queued paths against the photo
                                        // count after every unpaused frame, whether or not that
                                        // frame was written.
                                        ImageSession.updateProgress(
                                            CreateVideoState.holder.get().extras.size,
                                            totalPhotos
                                        )
                                        i++
                                        continue@tween
                                    }
                                    // Integer.MAX_VALUE means no restart. A restart requested
                                    // during a pause rewinds index, and index++ after this pair
                                    // then resumes from limit + 1.
                                    if (CreateVideoState.holder.get().limit != Integer.MAX_VALUE) {
                                        index = CreateVideoState.holder.get().limit
                                        // resetIndex makes the unpaused branch rebuild extras and
                                        // put limit back to Integer.MAX_VALUE, so each restart
                                        // request rewinds the index only once.
                                        resetIndex = true
                                    }
                                } while (!CreateVideoState.holder.get().stopped)
                                break@photos
                            }
                        } else {
                            // For mask effects, each frame starts from bmp, erases the mask's area
                            // and lays the result over nextBmp, so nextBmp shows wherever the mask
                            // is opaque.
                            frames@ for (i2 in 0 until FinalMaskBitmap.ANIMATED_FRAME) {
                                if (CreateVideoState.holder.get().stopped) {
                                    break
                                }

                                val h = com.facebook.appevents.h.a.getInt(
                                    "KEY_RESOLUTION_VIDEO_EXPORT_2",
                                    480
                                )
                                val ratio = CreateVideoState.holder.get().ratio
                                var w = com.facebook.appevents.h.a.getInt(
                                    "KEY_RESOLUTION_VIDEO_EXPORT_2",
                                    480
                                ) * ratio.width / ratio.height
                                if (w % 2 == 1) {
                                    w += 1
                                }

                                // Time to draw
                                var frameBm =
                                    Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                                // Paint(1) sets the anti-alias flag; DST_OUT makes the drawn mask
                                // clear destination pixels under its opaque parts instead of
                                // painting over them.
                                val p = Paint(1)
                                p.xfermode = PorterDuffXfermode(
                                    PorterDuff.Mode.DST_OUT
                                )

                                val resCanvas = Canvas(frameBm)
                                synchronized(resCanvas) {
                                    // Here getMask receives the frame size and the frame number
                                    // rather than bitmaps; the mask is recycled right after it is
                                    // drawn.
                                    val mask = effect.getMask(w, h, i2, h, w)
                                    // bmp is non-null here because the earlier branches continue
                                    // the loop whenever the first frame fails to decode.
                                    resCanvas.drawBitmap(bmp!!, 0f, 0f, null)
                                    resCanvas.drawBitmap(mask, 0f, 0f, p)
                                    mask.recycle()
                                }

                                // nextBmp is drawn first and the masked first frame over it;
                                // frameBm then points at the combined bitmap after the
                                // intermediate one is recycled.
                                val testBm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                                val testCanvas = Canvas(testBm)
                                testCanvas.drawBitmap(nextBmp, 0f, 0f, null)
                                testCanvas.drawBitmap(frameBm, 0f, 0f, Paint())
                                frameBm.recycle()
                                frameBm = testBm

                                // When stopped is set, nothing is saved for this frame, and the
                                // next iteration's check ends the frames loop.
                                if (!CreateVideoState.holder.get().stopped) {
                                    val dstFilePath =
                                        File(
                                            dstFile,
                                            String.format(
                                                Locale.getDefault(),
                                                "img%02d.jpg", i2
                                            )
                                        )
                                    // saved follows the same rule as written in the tween branch:
                                    // it is true only after a successful compress and close.
                                    var saved = false
                                    try {
                                        if (dstFilePath.exists()) {
                                            dstFilePath.delete()
                                        }
                                        val fos = FileOutputStream(dstFilePath)
                                        try {
                                            val compressed = frameBm.compress(
                                                Bitmap.CompressFormat.JPEG,
                                                100, fos
                                            )
                                            fos.close()
                                            saved = compressed

                                            if (!frameBm.isRecycled) {
                                                frameBm.recycle()
                                            }
                                        } catch (e3: Exception) {
                                            e3.printStackTrace()
                                        }
                                    } catch (e3: Exception) {
                                        e3.printStackTrace()
                                    }

                                    // Wait while paused; a restart index set meanwhile rewinds the photo index
                                    var skip = false
                                    // This is the same spin-wait as in the tween branch, but a
                                    // restart requested during the pause empties extras entirely
                                    // before queuing resumes, instead of re-adding the existing
                                    // paths.
                                    do {
                                        if (!CreateVideoState.holder.get().paused) {
                                            if (skip) {
                                                CreateVideoState.holder.get().extras.clear()
                                                CreateVideoState.holder.get().limit = Integer.MAX_VALUE
                                            }
                                            if (CreateVideoState.holder.get().stopped) {
                                                break@frames
                                            }

                                            // the first frame is added eight extra times
                                            if (saved && i2 == 0) {
                                                // Together with the add below, a fully written pair
                                                // queues ANIMATED_FRAME + 8 paths, nine of them for
                                                // frame 0; a stop inside this loop cuts the copies
                                                // short.
                                                for (j in 0..7) {
                                                    if (CreateVideoState.holder.get().stopped) {
                                                        break
                                                    } else {
                                                        CreateVideoState.holder.get()
                                                            .extras.add(
                                                                dstFilePath.absolutePath
                                                            )
                                                    }
                                                }
                                            }

                                            if (saved) CreateVideoState.holder.get().extras.add(
                                                dstFilePath.absolutePath
                                            )
                                            ImageSession.updateProgress(
                                                CreateVideoState.holder.get().extras.size,
                                                totalPhotos
                                            )
                                            // Moves on to the next mask frame; only a stop while
                                            // paused reaches break@photos below.
                                            continue@frames
                                        }
                                        if (CreateVideoState.holder.get().limit !=
                                            Integer.MAX_VALUE
                                        ) {
                                            // As in the tween branch, index becomes limit, and
                                            // index++ after this pair resumes from limit + 1.
                                            index = CreateVideoState.holder.get().limit
                                            skip = true
                                        }
                                    } while (!CreateVideoState.holder.get().stopped)
                                    break@photos
                                }
                            }
                        }

                        // The finished pair's second frame is reused as the next pair's first, so
                        // the next iteration decodes only photo index + 1.
                        index++
                        bmp = nextBmp
                    }
                }
            }
        }
    }
}

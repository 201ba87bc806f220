/*
 * Queries the device's external audio MediaStore on the IO dispatcher and turns each qualifying
 * row into a local Music entry. It then publishes the list to the view model's mutableLiveData
 * after returning to the caller's context. Rows are read in descending title order. Only tracks
 * longer than one second with a positive size are kept.
 */
package app.music2

import android.app.Application
import android.content.ContentUris
import android.provider.MediaStore
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * mutableLiveData is set through value rather than posted, so the coroutine has to resume on the
 * main thread once withContext returns.
 */
suspend fun fetchLocalMusic(viewModel: MusicViewModel) {
    val me = withContext(Dispatchers.IO) {
        val musicList = mutableListOf<Music>()
        val projection = arrayOf(
            "_id",
            "artist",
            "title",
            "_data",
            "_display_name",
            "duration",
            "mime_type",
            "_size"
        )

        val resolver = viewModel.getApplication<Application>().contentResolver
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        // A null cursor or one with zero rows leaves musicList empty, so an empty list is still
        // published.
        val cursor = resolver.query(uri, projection, null, null, "title DESC")

        cursor?.use { c -> c.takeIf { it.count > 0 }?.let {
            val idIndex = it.getColumnIndex("_id")
            val titleIndex = it.getColumnIndex("title")
            val nameIndex = it.getColumnIndex("_display_name")
            val pathIndex = it.getColumnIndex("_data")
            val durationIndex = it.getColumnIndex("duration")
            val sizeIndex = it.getColumnIndex("_size")

            if (it.moveToFirst()) {
                do {
                    val filePath = it.getString(pathIndex)
                    val musicId = it.getLong(idIndex)
                    val durationMs = it.getLong(durationIndex)
                    val fileSize = it.getLong(sizeIndex)

                    val contentUri = ContentUris.withAppendedId(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        musicId
                    )

                    // Drops clips of one second or less and zero-size entries; for example, 900 ms
                    // is skipped and 1001 ms is kept.
                    if (durationMs > 1000 && fileSize > 0) {
                        val music = Music()
                        music.idMusic = it.getLong(idIndex).toInt()
                        music.path = it.getString(pathIndex)
                        music.pathFileOrigin = it.getString(pathIndex)
                        music.uri = contentUri

                        // Takes the text after the last dot; with no dot, lastIndexOf gives -1, so
                        // the whole path becomes the extension.
                        val extension = filePath.substring(filePath.lastIndexOf(".") + 1)
                        music.type = ".$extension"
                        music.trackDuration = durationMs
                        // Works from whole seconds: 125400 ms becomes 125 s and shows as 02:05,
                        // while minutes are not capped, so 3725000 ms gives 62:05.
                        music.duration = String.format(
                            Locale.getDefault(),
                            "%02d:%02d",
                            (durationMs / 1000).toInt() / 60,
                            (durationMs / 1000).toInt() % 60
                        )
                        // When the display name is missing, the title with .mp3 appended is used
                        // as the name.
                        music.nameMusic = if (it.getString(nameIndex) == null) {
                            it.getString(titleIndex) + ".mp3"
                        } else {
                            it.getString(nameIndex)
                        }
                        music.isLocal = true
                        music.idMusic = it.getLong(idIndex).toInt()

                        musicList.add(music)
                    }
                } while (it.moveToNext())
            }
            it.close()
        } }
        musicList
    }
    viewModel.mutableLiveData.value = me
}

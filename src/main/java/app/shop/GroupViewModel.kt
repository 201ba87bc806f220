/*
 * Reads frame settings and the font and sticker group queries once, when the view model is built.
 */
package app.shop

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.delegate.CoroutineFailures

class GroupViewModel(application: Application) : AndroidViewModel(application) {

    val settings = CoroutineFailures.app().groupFrames

    /**
     * If database is null at construction, the !! throws and the view model is not created.
     */
    val fontGroups =
        CoroutineFailures.app().database!!.groupFontDao().allLiveDataGroupFont

    val stickerGroups =
        CoroutineFailures.app().database!!.groupStickerDao().liveDataSticker
}

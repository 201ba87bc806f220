package app.billing.tasks

import app.model.VideoAlbumItem

/**
 * Orders My Videos: kind 4 newest first, as the loader's query lists them; kind 5 by name,
 * ignoring case.
 */
class SortComparator(private val kind: Int) : Comparator<VideoAlbumItem> {
    override fun compare(first: VideoAlbumItem, second: VideoAlbumItem): Int =
        if (kind == 4) {
            second.dateModified.compareTo(first.dateModified)
        } else {
            (first.displayName ?: "").compareTo(second.displayName ?: "", ignoreCase = true)
        }
}

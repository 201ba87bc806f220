package app.gallery

import app.model.VideoAlbumItem

/** The My Videos screen as its list rows see it: a tapped video opens its details. */
interface AlbumActionListener {
    fun showVideoDetails(videoAlbum: VideoAlbumItem?)
}

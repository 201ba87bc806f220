package app.network

/** The shared key of the sticker catalog's payload encoding. */
object ApiKeys {
    const val decryptKey = "videomaker-stickers"
}

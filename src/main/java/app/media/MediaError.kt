package app.media

/** Renamed media player error, which ErrorListener is told of; no member is called. */
class MediaError

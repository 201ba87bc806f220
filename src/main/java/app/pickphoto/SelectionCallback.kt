package app.pickphoto

/** The photo picker's host, which the album and selection panels attach to. */
interface SelectionCallback

package callbacks

/** Hands the photo list's edit and add buttons the screen that owns the list. */
class ReOrderCallback(@JvmField val delegate: Any)

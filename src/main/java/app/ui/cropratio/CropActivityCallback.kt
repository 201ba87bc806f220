package app.ui.cropratio

/** The screen that owns the crop ratio list; a ratio click applies to its crop overlay. */
interface CropActivityCallback

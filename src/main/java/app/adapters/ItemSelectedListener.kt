package app.adapters

/** Handed to the asset-image mode of MultiModeAdapter, which keeps it for the screen that lists the images. */
interface ItemSelectedListener

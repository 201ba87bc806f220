package app.ui

/** What the frame panel hands its picks to: the create screen's result handler. */
interface FrameActionListener

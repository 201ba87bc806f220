package app.seek

import com.xw.repo.BubbleSeekBar

/** Told of the speed bar's changes. */
typealias SeekListener = BubbleSeekBar.OnProgressChangedListener

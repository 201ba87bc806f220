package U3

import android.os.Bundle

/** Restores a cue from the bundle it was saved in. */
fun interface e_2 {
    fun b(bundle: Bundle): f_2
}

// Out of the build (see README): the kind of ActionClickListener3 that is a copy of a library internal
// (the Material snackbar's action button: runs the action, then dismisses the bar with the "action"
// event). It reaches into private members of that library and nothing in the app constructs it; the
// app's own kinds stay in ActionClickListener3.kt.
package app.preview

import android.view.View

class ActionClickListener3(
    val target: Any?,
    val type: Int,
    val extra: Any?
) {
    // the kinds below are branches of the when (kind) in MultiKind.run()
    fun run(view: View) {
        when (type) {
            7 -> {
                val bar = this.target as d6.j_2
                (extra as View.OnClickListener).onClick(view)
                bar.a(1)
            }
        }
    }
}

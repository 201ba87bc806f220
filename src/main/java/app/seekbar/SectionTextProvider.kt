package app.seekbar

import android.util.SparseArray
import com.xw.repo.BubbleSeekBar

/**
 * Labels the speed steps of the fast (kind 4) and slow (kind 5) motion bars: step n of the fast bar
 * plays n times faster ("3x"), of the slow bar n times slower ("1/3x").
 */
class SectionTextProvider(val kind: Int) : BubbleSeekBar.CustomSectionTextArray {
    override fun onCustomize(sectionCount: Int, array: SparseArray<String>): SparseArray<String> {
        array.clear()
        for (index in 0..sectionCount) {
            val speed = index + 1
            array.put(index, if (kind == 4 || speed == 1) "${speed}x" else "1/${speed}x")
        }
        return array
    }
}

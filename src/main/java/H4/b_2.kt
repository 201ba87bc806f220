package H4

import U3.f_2
import android.graphics.Bitmap
import android.text.Layout

/** A cue restored from a bundle. */
class b_2(
    text: CharSequence?, textAlignment: Layout.Alignment?, multiRowAlignment: Layout.Alignment?, bitmap: Bitmap?,
    line: Float, lineType: Int, lineAnchor: Int, position: Float, positionAnchor: Int, textSizeType: Int,
    textSize: Float, size: Float, bitmapHeight: Float, windowColorSet: Boolean, windowColor: Int,
    verticalType: Int, shearDegrees: Float
) : f_2(
    text, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor,
    textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, shearDegrees
)

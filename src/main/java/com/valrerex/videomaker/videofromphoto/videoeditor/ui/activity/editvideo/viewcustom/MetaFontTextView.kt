package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.viewcustom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The label of the video tools that shows the chosen file's name. */
class MetaFontTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)

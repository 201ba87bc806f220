package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.viewcustom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The number field of the custom rotation dialog. */
class CustomEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs)

/*
 * A sliding panel of five aspect-ratio buttons. A tap outlines the chosen button in white, greys
 * out the other four and passes the matching Ratio to onRatioSet. initView must run before any
 * click, because that is where listButton is filled for the greying step.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import app.ui.Ratio
import app.ratio.RatioListener
import app.ui.SlideAnimView
import android.content.Context
import android.util.AttributeSet
import android.view.View
import butterknife.BindView
import com.facebook.appevents.l_2
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.ScaleCardLayout

@SuppressLint("NonConstantResourceId")
class RatioView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : SlideAnimView(context, attrs), View.OnClickListener {

    @BindView(R.id.ratio_1_1)
    lateinit var btnRatio11: ScaleCardLayout

    @BindView(R.id.ratio_16_9)
    lateinit var btnRatio169: ScaleCardLayout

    @BindView(R.id.ratio_4_3)
    lateinit var btnRatio43: ScaleCardLayout

    @BindView(R.id.ratio_3_4)
    lateinit var btnRatio34: ScaleCardLayout

    @BindView(R.id.ratio_9_16)
    lateinit var btnRatio916: ScaleCardLayout

    /**
     * When this is null, a tap only changes the outlines.
     */
    var onRatioSet: RatioListener? = null

    /**
     * Filled in initView, and setColorStroke depends on it being filled.
     */
    lateinit var listButton: MutableList<ScaleCardLayout>

    override fun getLayoutResource(): Int {
        return R.layout.item_layout_ratio
    }

    override fun initView() {
        super.initView()
        l_2.x(this, btnRatio11, btnRatio169, btnRatio43, btnRatio34, btnRatio916)
        listButton = ArrayList()
        listButton.add(btnRatio11)
        listButton.add(btnRatio169)
        listButton.add(btnRatio43)
        listButton.add(btnRatio34)
        listButton.add(btnRatio916)
    }

    /**
     * A null view or an id outside the five buttons returns early, leaving all outlines unchanged.
     */
    override fun onClick(v: View?) {
        val id = v?.id ?: return
        val button: ScaleCardLayout
        val ratio: Ratio
        when(id) {
            R.id.ratio_1_1 -> {
                button = btnRatio11
                ratio = Ratio(1 , 1)
            }

            R.id.ratio_3_4 -> {
                button = btnRatio34
                ratio = Ratio(3 , 4)
            }

            R.id.ratio_4_3 -> {
                button = btnRatio43
                ratio = Ratio(4 , 3)
            }

            R.id.ratio_9_16 -> {
                button = btnRatio916
                ratio = Ratio(9 , 16)
            }

            R.id.ratio_16_9 -> {
                button = btnRatio169
                ratio = Ratio(16 , 9)
            }

            else -> {
                return
            }
        }
        // The chosen button is whitened first. setColorStroke then skips it by id, so it keeps the
        // white outline.
        button.setStrokeColor(ContextCompat.getColor(context , R.color.white))
        setColorStroke(button)
        onRatioSet?.applyRatio(ratio)
    }

    private fun setColorStroke(button: ScaleCardLayout) {
        listButton.forEach { btn ->
            if(btn.id != button.id) {
                btn.setStrokeColor(ContextCompat.getColor(context , R.color.grey_999))
            }
        }
    }
}

/*
 * Shows every THEMES value as a row in a RecyclerView and passes the tapped theme and its position
 * to actionAddAnimation. Nothing is reported while that listener is null.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.data.model.THEMES
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.adapter.AnimationAdapter
import app.ui.AnimationActionListener
import app.ui.SlideAnimView
import app.ui.widgets.BetweenSpacesItemDecoration

class AddAnimationView(context: Context, attrs: AttributeSet) : SlideAnimView(context, attrs) {
    @BindView(R.id.rvItemAnimation)
    lateinit var rvItemAnimation: RecyclerView

    /**
     * Assigned in initView, so reading it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var animationAdapter: AnimationAdapter
    var actionAddAnimation: AnimationActionListener? = null
    override fun initView() {
        super.initView()
        // Rows follow the enum's declaration order.
        val listData = THEMES.values().asList()
        animationAdapter = AnimationAdapter(context, listData)
        rvItemAnimation.addItemDecoration(BetweenSpacesItemDecoration(0, 5, 0))
        rvItemAnimation.adapter = animationAdapter
        // The click lambda casts each item back to THEMES, which holds for the THEMES list handed
        // to the adapter above. The second argument is passed as null.
        animationAdapter.setOnItemAdapterClick({ item, index ->
            var theme = item as THEMES
            actionAddAnimation?.clickItemTheme(theme, index)
        }, null)
    }

    override fun getLayoutResource(): Int {
        return R.layout.controller_add_animation
    }

    companion object {
        const val defaultIndex = 0
    }
}

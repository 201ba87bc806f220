/*
 * A sliding panel that lists the photos of the video being created in a RecyclerView. It shows a
 * count label against 80 and has two buttons. updateImageCount reads the items from
 * CreateVideoState.holder, refreshes the label and resubmits the list. initView builds the adapter
 * before its first call, because updateImageCount needs the adapter.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview

import android.annotation.SuppressLint
import app.ui.template.ItemDiffCallback
import app.ui.widgets.AdapterObserver
import reorder.ReOrderHost
import callbacks.ReOrderCallback
import app.ui.ReOrderClickListener
import app.ui.SlideAnimView
import theme.CreateVideoState
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.google.android.material.button.MaterialButton
import com.valrerex.videomaker.videofromphoto.videoeditor.R

@SuppressLint("NonConstantResourceId")
class ReOrderImageView  @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    SlideAnimView(context, attrs) {

    companion object {
        /**
         * The reorder button's listener gets this index and the more-images button's listener gets
         * one more, which tells the two buttons apart.
         */
        const val DEFAULT_INDEX = 0
    }

    lateinit var adapterReOrderImage: ReOrderHost

    @BindView(R.id.rv_photo)
    lateinit var rv_photo: RecyclerView

    @BindView(R.id.btn_more_image)
    lateinit var btn_more_image: MaterialButton

    @BindView(R.id.tv_number_images)
    lateinit var tv_number_images: TextView

    @BindView(R.id.btn_reorder_photo)
    lateinit var btn_reorder_photo: MaterialButton

    var actionReOrder: ReOrderCallback? = null

    override fun getLayoutResource(): Int {
        return R.layout.item_layout_re_order_image
    }

    override fun initView() {
        super.initView()
        // The adapter has to exist before updateImageCount, since that method submits to it.
        adapterReOrderImage = ReOrderHost(ItemDiffCallback(4) , context)
        rv_photo.adapter = adapterReOrderImage
        adapterReOrderImage.registerAdapterDataObserver(AdapterObserver(this , 3))
        updateImageCount()
        btn_reorder_photo.setOnClickListener(ReOrderClickListener(this , DEFAULT_INDEX))
        btn_more_image.setOnClickListener(ReOrderClickListener(this , DEFAULT_INDEX + 1))
    }

    /**
     * With 12 items, the label reads "12/80" followed by the photos string.
     */
    fun updateImageCount() {
        val totalImage = CreateVideoState.holder.get().items.size
        tv_number_images.text = "$totalImage/80 ${context.getString(R.string.photos)}"
        // toList makes a new list, so later changes to the state's items do not alter the list
        // already submitted.
        adapterReOrderImage.submitList(CreateVideoState.holder.get().items.toList<Any>())
    }
}

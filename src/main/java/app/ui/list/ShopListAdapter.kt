package app.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.shop.`ItemShopAdapter$ItemShopViewHolder`
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseAdapter
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseViewHolder

/**
 * A list of videos ([mode] 0, the video picker's rows of VideoAlbumItem) or of shop packs (any other
 * mode, rows of GroupItem thumbnails).
 */
class ShopListAdapter(context: Context, data: MutableList<Any>, val mode: Int) : BaseAdapter<Any>(context, data) {
    override fun getViewHolder(parent: ViewGroup): BaseViewHolder<Any> {
        val inflater = LayoutInflater.from(mContext)
        return if (mode == 0) {
            VideoRowHolder(this, inflater.inflate(R.layout.recycler_video_album, parent, false))
        } else {
            `ItemShopAdapter$ItemShopViewHolder`(this, inflater.inflate(R.layout.item_shop, parent, false)) as BaseViewHolder<Any>
        }
    }
}

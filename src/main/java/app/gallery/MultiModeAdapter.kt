/*
 * Drives one RecyclerView in one of three modes picked by the constructor: 0 lists video albums, 1
 * lists asset image names, and any other value lists selectable countries. The untyped fields
 * context, selected and items hold different objects in each mode, and every callback casts them
 * by mode, so a field may only be read as the type its constructor stored. onCreateViewHolder
 * inflates the layout for the mode, onBindViewHolder fills it from that mode's list, and
 * getItemCount reads the size from whichever field holds the list. In mode 0 the items list is
 * filled and sorted by VideoAlbumLambda and SortMenuCallback, which then notify this adapter.
 */
package app.gallery

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapters.ItemSelectedListener
import app.adapters.ViewHolderFactory
import app.country.holder.CountryViewHolder
import app.country.model.CountryItem
import app.database.AdCallbackFactory
import app.databinding.CountryItemBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.filter.FilterPresets
import app.files.SlideshowFileUtils
import app.model.VideoAlbumItem
import app.preview.ActionClickListener3
import app.ui.cropratio.SelectionClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView
import com.valrerex.videomaker.videofromphoto.videoeditor.R
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.videoalbum.VideoAlbumActivity
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone

class MultiModeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the Context in mode 1, the AlbumActionListener in mode 0 and the AdCallbackFactory in
     * mode 2; it is cast to Context only in mode 1.
     */
    val context: Any?
    var selected: Any? = null
    /**
     * Holds the ItemSelectedListener in mode 1 and the row list in modes 0 and 2; in mode 0 other
     * classes clear, refill and sort this same ArrayList in place before notifying.
     */
    @JvmField var items: Any? = null
    /**
     * Fixed at construction; 0 and 1 are matched explicitly and every other value takes the
     * country branch.
     */
    val mode: Int


    /**
     * Mode 1 keeps the string list in selected and the listener in items, so getItemCount counts
     * selected.
     */
    constructor (context: Context, arrayList: ArrayList<*>, callBackSelectedItem: ItemSelectedListener) {
        this.mode = 1
        items = callBackSelectedItem
        selected = arrayList
        this.context = context
    }

    /**
     * Mode 0 starts with an empty list; rows appear only after VideoAlbumLambda copies the album
     * list in.
     */
    constructor (activity: VideoAlbumActivity, actionListener: AlbumActionListener) {
        this.mode = 0
        items = ArrayList<VideoAlbumItem>()
        selected = activity
        this.context = actionListener
    }

    /**
     * Mode 2 starts with no rows and a placeholder Default country as the selection; nothing shows
     * until items is filled.
     */
    constructor (context: Context, callBackSelectedItem: AdCallbackFactory) {
        this.mode = 2
        this.context = callBackSelectedItem
        items = ArrayList<CountryItem>()
        selected = CountryItem("", "Default", R.drawable.ic_launcher_foreground)
    }

    /**
     * Each branch casts holder to the class that onCreateViewHolder builds for the same mode, so
     * the two when blocks must stay in step.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val viewHolderVideo = holder as VideoItemViewHolder
                val assetUriVideo = (items as ArrayList<VideoAlbumItem>)[position].uri // list all video
                // The title shows the formatted duration, and the subtitle shows the display name.
                viewHolderVideo.title.text = SlideshowFileUtils.formatDuration((items as ArrayList<VideoAlbumItem>)[position].duration)
                // Glide is bound to the activity, so the thumbnail request follows that activity's
                // lifecycle.
                Glide.with(selected as VideoAlbumActivity).load(assetUriVideo).into(viewHolderVideo.thumbnail)
                viewHolderVideo.subtitle.text = (items as ArrayList<VideoAlbumItem>)[position].displayName
                val date =
                    (items as ArrayList<VideoAlbumItem>)[position].dateModified // Value dateModified được lưu với đơn vị giây kể từ kỉ nguyên(epoch)
                // Có thể tính trực tiếp bằng Date.
                val resultDate = try {
                    // Múi giờ hiệ tại
                    val timeZone = TimeZone.getDefault().getOffset(date * 1000L)
                    // dateModified is in seconds since the epoch, but Date needs milliseconds. For
                    // example, 90 s becomes 90,000 ms before the offset is added.
                    val milliseconds = date * 1000L
                    // Adding the default zone's offset and then formatting in UTC prints the local
                    // calendar date; with an offset of +7 h (25,200,000 ms), a time of 20:00 UTC
                    // formats as the next day.
                    val adjustedMillisecond = milliseconds + timeZone

                    SimpleDateFormat("MM/dd/yyyy").also { it.timeZone = TimeZone.getTimeZone("UTC") }.format(Date(adjustedMillisecond))
                } catch (e: Exception) {
                    // Any failure leaves an empty date text rather than aborting the bind.
                    e.printStackTrace()
                    ""
                }

                // The formatted date goes into sizeText; dateText is only shown or hidden below.
                viewHolderVideo.sizeText.text = resultDate
                // Listeners are reattached on every bind and receive the holder rather than a
                // position.
                viewHolderVideo.icon.setOnClickListener(ActionClickListener3(this, 2, viewHolderVideo))
                viewHolderVideo.thumbnail.setOnClickListener(AlbumItemClickListener(this, viewHolderVideo))
                viewHolderVideo.overlay.setOnClickListener(
                    AlbumItemTapListener(
                        this,
                        viewHolderVideo
                    )
                )
                // A dateModified of zero or less means there is no date, so the text is hidden. Both
                // branches set visibility because recycled holders keep their last state.
                if ((items as ArrayList<VideoAlbumItem>)[position].dateModified > 0) {
                    viewHolderVideo.sizeText.isVisible = true
                    viewHolderVideo.dateText.isVisible = true
                } else {
                    viewHolderVideo.sizeText.isVisible = false
                    viewHolderVideo.dateText.isVisible = false
                }
            }

            1 -> {
                // Each name in selected becomes an image through FilterPresets.loadAssetBitmap,
                // and Glide caches the source data on disk (DiskCacheStrategy.DATA).
                val viewHolderHao = holder as ViewHolderFactory
                // Entries of selected must be Strings, or this cast fails at bind time.
                val hao: String = (selected as List<*>)[position] as String
                val res = FilterPresets.loadAssetBitmap(
                    context as Context?, hao
                )
                Glide.with(context as Context)
                    .asDrawable()
                    .load(res)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                    .into(viewHolderHao.imageView)
            }

            else -> {
                // The holder was built with this adapter in onCreateViewHolder, so
                // holder.adapter.selected below updates this adapter.
                val viewHolderCountry = holder as CountryViewHolder
                val countryItemBinding = viewHolderCountry.binding as CountryItemBinding
                val itemCountry = (items as List<CountryItem>)[position]
                countryItemBinding.tvName.text = itemCountry.name
                countryItemBinding.imgFlag.isVisible = true
                countryItemBinding.imgFlag.setImageResource(itemCountry.flagRes)
                val card = countryItemBinding.cardView
                val imgSelected = countryItemBinding.imgSelected
                // A selected item gets a stroke, the pastel violet fill and the checked icon, and
                // it is recorded as the adapter's selection. Other items get no stroke, the blue
                // violet fill and the unchecked icon. Both branches set every property because
                // views are recycled.
                if (itemCountry.selected) {
                    viewHolderCountry.adapter.selected = itemCountry
                    card.strokeWidth = com.facebook.appevents.l_2.j()
                    card.setCardBackgroundColor(
                        ColorStateList.valueOf(
                            imgSelected.context.getColor(R.color.pastel_violet_color)
                        )
                    )
                    imgSelected.setImageResource(R.drawable.ic_selected)
                } else {
                    card.strokeWidth = 0
                    card.setCardBackgroundColor(
                        ColorStateList.valueOf(
                            imgSelected.context.getColor(
                                R.color.blue_violet
                            )
                        )
                    )
                    imgSelected.setImageResource(R.drawable.ic_unchecked)
                }
                // The icon ends up enabled only when the item is selected.
                imgSelected.isEnabled = true
                imgSelected.isEnabled = itemCountry.selected
                // The listener receives the adapter, the item and the position captured at bind
                // time.
                card.setOnClickListener(
                    SelectionClickListener(
                        viewHolderCountry.adapter,
                        itemCountry,
                        position
                    )
                )
            }
        }
    }

    /**
     * The layout follows the mode: mode 0 inflates with the activity, mode 1 with the stored
     * Context, and the country mode with the parent's context; viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> VideoItemViewHolder(LayoutInflater.from(selected as VideoAlbumActivity).inflate(R.layout.recycler_video_album, parent, false))
            1 -> ViewHolderFactory(
                this,
                LayoutInflater.from(context as Context).inflate(R.layout.item_image, parent, false)
            )
            else -> {
                // Country rows are bound by hand. Each child is looked up in turn, and resourceId
                // always holds the id of the last lookup, so the error below names the first view
                // that was missing.
                val inflater = LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false)
                var resourceId: Int

                resourceId = R.id.imgSelected
                val selectedImg = ViewBindings.findChildViewById<AppCompatImageView>(inflater, resourceId)
                if (selectedImg != null) {
                    // The inflated root must be a MaterialCardView; it is passed both as the root
                    // and as the card.
                    val container: MaterialCardView = inflater as MaterialCardView
                    resourceId = R.id.imgFlag
                    val flagImgSelected = ViewBindings.findChildViewById<AppCompatImageView>(inflater, resourceId)

                    if (flagImgSelected != null) {
                        resourceId = R.id.tvName
                        val nameText = ViewBindings.findChildViewById<AppCompatTextView>(inflater, resourceId)

                        if (nameText != null) {
                            return CountryViewHolder(
                                this, CountryItemBinding(
                                    container, selectedImg,
                                    container, flagImgSelected, nameText
                                )
                            )
                        }
                    }
                }
                // This is reached only when a lookup returned null; for example, if imgFlag is
                // missing, resourceId is R.id.imgFlag and the message ends with its resource name.
                val resName = inflater.resources.getResourceName(resourceId)
                throw NullPointerException("Missing required view with ID: ".plus(resName))
            }
        }
    }

    /**
     * Mode 1 counts selected because that mode keeps its list there.
     */
    override fun getItemCount(): Int {
        return when (mode) {
            0 -> (items as ArrayList<VideoAlbumItem>).size
            1 -> (selected as List<*>).size
            else -> (items as List<*>).size
        }
    }
}

package app.preview

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.editvideo.videopicker.VideoPickerAndMyAlbumActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.MainActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.onboarding.IntroActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.template.TemplateActivity
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.selectimage.PickPhotoActivity
import app.music2.PlayState
import app.music2.PlayState2
import app.ui.template.ListDiffCallback
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupFrame

/**
 * Holds a target object and an integer selector. invoke casts both the target and its one argument
 * to the types that the selected case expects, so a mismatched pairing throws ClassCastException.
 */
class SwitchFunction(
    @JvmField val target: Any?,
    @JvmField val selector: Int
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        // Each handled selector updates the target and returns Unit. The cases share no state
        // beyond target.
        when (selector) {
            0 -> {
                val newList = p0 as List<Any?>

                val pagerTemplateAdapter = (target as TemplateActivity).pagerTemplateAdapter
                val groupTemplates = pagerTemplateAdapter.groupTemplates as ArrayList<Any?>
                val diffCallback =
                    ListDiffCallback(
                        groupTemplates,
                        newList,
                        0
                    )
                // calculateDiff runs before clear and addAll, while groupTemplates still holds the
                // old items, and dispatchUpdatesTo comes after the replacement so the adapter's
                // notifications match the new contents.
                val diffResult = DiffUtil.calculateDiff(diffCallback)

                groupTemplates.clear()
                groupTemplates.addAll(newList)
                diffResult.dispatchUpdatesTo(pagerTemplateAdapter)
                return Unit
            }

            20 -> {
                val s = p0 as PlayState2
                val e = PlayState(s)
                (target as MutableLiveData<PlayState>).postValue(e)
                return Unit
            }


            18 -> {
                val it = p0 as List<Any>
                // An empty list leaves the current category list in place instead of clearing it.
                if (it.isNotEmpty()) {
                    (target as MainActivity).categoryAdapter.value.submitList(it)
                }

                return Unit
            }





            13 -> {

                val data = p0 as List<Any>?
                if (data != null && data.size > 0) {
                    val videoFolder =
                        (target as VideoPickerAndMyAlbumActivity).videoAdapter!!

                    val diffCallback =
                        ListDiffCallback(1, data, videoFolder.data)
                    val diffResult = DiffUtil.calculateDiff(diffCallback)
                    // The backing list is replaced in place after the diff is computed, then the
                    // diff is dispatched, the same sequence as selector 0.
                    videoFolder.data.run {
                        clear()
                        addAll(data)
                    }
                    diffResult.dispatchUpdatesTo(videoFolder)
                }
                return Unit
            }




            9 -> {
                val data = p0 as List<Any>
                (target as VideoCreateActivity).addFrameView.setData(data as MutableList<GroupFrame>)
                return Unit
            }







            2 -> {

                val data = p0 as List<Any>
                val activity = target as PickPhotoActivity
                val adapter = activity.adapter
                // If either the adapter or rvGallery is null, the data is dropped and no layout
                // animation runs.
                if (adapter != null && activity.rvGallery != null) {
                    adapter.submitList(data)
                    activity.rvGallery!!.scheduleLayoutAnimation()
                }
                return Unit
            }



            23 -> {
                val activity = target as IntroActivity
                // The shown page; on the last one the labels invite to start.
                val value = p0 as Int == activity.adapter.pages.lastIndex
                val binding = activity.viewBinding
                // One string resource is chosen for the last page and the other for every earlier
                // page.
                val textRes = if (value) 2131952190 else 2131952249
                // All three next buttons receive the same text.
                binding.btNext1.setText(activity.getString(textRes))
                binding.btNext2.setText(activity.getString(textRes))
                binding.btNext4.setText(activity.getString(textRes))
                return Unit
            }

            else -> {
                // Any other selector returns null.
                return null
            }
        }
    }
}

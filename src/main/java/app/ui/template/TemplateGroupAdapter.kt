/*
 * Feeds a ViewPager2 with one TemplateFragment per GroupTemplate and passes the group to the
 * fragment in its arguments under BUNDLE_GROUP_TEMPLATE. Pages are identified by tempId: getItemId
 * reports it and containsItem looks it up. FragmentStateAdapter uses these ids to keep or drop
 * saved fragments when the list changes.
 */
package app.ui.template

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.os.Bundle
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.GroupTemplate
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.template.TemplateFragment
import java.util.ArrayList
import androidx.viewpager2.adapter.FragmentStateAdapter

class TemplateGroupAdapter (activity: FragmentActivity, listGroupTemplate: ArrayList<GroupTemplate>) :
    FragmentStateAdapter(activity) {


    /**
     * This holds the caller's list itself rather than a copy.
     */
    val groupTemplates: List<GroupTemplate> = listGroupTemplate

    override fun containsItem(itemId: Long): Boolean {
        // Each lookup is a linear scan over the groups.
        return groupTemplates.any { it.tempId == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        val groupTemplate = groupTemplates[position]
        val templateFragment = TemplateFragment()
        val bundle = Bundle()
        bundle.putParcelable("BUNDLE_GROUP_TEMPLATE", groupTemplate)
        templateFragment.arguments = bundle
        return templateFragment
    }

    override fun getItemCount() = groupTemplates.size

    override fun getItemId(position: Int): Long {
        return groupTemplates[position].tempId
    }
}

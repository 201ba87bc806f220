/*
 * Pulls lowercased strings out of a view tree so they can be tested against keywords. collectTexts
 * walks a subtree depth first and gathers TextView texts. collectSiblingTexts runs collectTexts
 * over each sibling of a view. collectViewHints gathers the hint, tag, content description and id
 * entry name of a single view. anyIndicatorMatches checks those strings against keywords by
 * substring. Each function returns null, or false, when CrashGuard suppresses it or after passing
 * a throwable to CrashGuard.
 */
package analytics.matching

import android.content.res.Resources
import android.view.View
import android.widget.EditText
import android.widget.TextView
import guard.CrashGuard
import hierarchy.OverlayAdapter
import java.util.Locale

object ViewHierarchyCollector {
    /**
     * Traverse each node of view tree and collect all texts
     *
     * @param view the view root
     * @return ArrayList contains all texts
     */
    fun collectTexts(view: View): ArrayList<String>? {
        if (CrashGuard.isSuppressed(this)) {
            return null
        }
        try {
            val descriptions = ArrayList<String>()
            // EditText is checked first because it is a TextView subclass, and its typed text is
            // never collected.
            if (view is EditText) {
                return descriptions
            } else if (view is TextView) {
                val description = view.text.toString()
                // Texts of 1 to 99 characters are kept; a 100-character text is dropped here,
                // although collectViewHints keeps a 100-character hint.
                if (description.isNotEmpty() && description.length < MAX_TEXT_LEN) {
                    val descriptionLowerCase = description.lowercase(Locale.getDefault())
                    descriptions.add(descriptionLowerCase)
                }
                return descriptions
            }
            for (childView in OverlayAdapter.getChildren(view)) {
                // If a nested call returns null, the !! throws, the catch below reports it, and
                // the whole walk returns null.
                descriptions.addAll(collectTexts(childView)!!)
            }
            return descriptions
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
        }
        return null
    }

    /**
     * Collects the lowercased hint, tag, content description and resource entry name of a view
     *
     * @param view the view node item
     * @return ArrayList contains all possible indicator
     */
    @JvmStatic
    fun collectViewHints(view: View): ArrayList<String>? {
        if (CrashGuard.isSuppressed(ViewHierarchyCollector::class.java)) {
            return null
        }
        try {
            val hints = ArrayList<String>()
            val tp = OverlayAdapter.getHint(view)
            hints.add(tp)
            val tgv = view.tag
            if (tgv != null) {
                hints.add(tgv.toString())
            }
            val cd = view.contentDescription
            if (cd != null) {
                hints.add(cd.toString())
            }
            try {
                if (view.id != View.NO_ID) {
                    val vid = view.resources.getResourceName(view.id)
                    // A resource name such as "com.example:id/btn_ok" splits into two parts, and
                    // only "btn_ok" is kept.
                    val vintl = vid.split("/".toRegex()).toTypedArray()
                    if (vintl.size == 2) {
                        hints.add(vintl[1])
                    }
                }
            } catch (e: Resources.NotFoundException) {
            }
            val ret = ArrayList<String>()
            for (item in hints) {
                // Empty strings and strings over 100 characters are dropped, and the rest are
                // lowercased.
                if (item.isNotEmpty() && item.length <= 100) {
                    ret.add(item.lowercase(Locale.getDefault()))
                }
            }
            return ret
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(ViewHierarchyCollector::class.java, e)
        }
        return null
    }

    /**
     * Returns whether any indicator contains any of the keys
     *
     * @param indicators hints list
     * @param keys key words
     */
    @JvmStatic
    fun anyIndicatorMatches(indicators: ArrayList<String>, keys: ArrayList<String>): Boolean {
        if (CrashGuard.isSuppressed(ViewHierarchyCollector::class.java)) {
            return false
        }

        try {
            for (i in indicators) {
                // This check uses the object while the one above uses the class, so either can
                // stop matching.
                if (CrashGuard.isSuppressed(this)) {
                    continue
                }
                try {
                    for (k in keys) {
                        // Plain case-sensitive substring test; for example, indicators ["first
                        // name"] with keys ["name"] return true at the first hit.
                        if (i.contains(k)) {
                            return true
                        }
                    }
                } catch (ex: Throwable) {
                    CrashGuard.handleThrowable(this, ex)
                }
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(ViewHierarchyCollector::class.java, e)
        }

        return false
    }

    /**
     * Collects the texts of the view's siblings
     *
     * @return sibling data
     */
    @JvmStatic
    fun collectSiblingTexts(view: View): ArrayList<String>? {
        if (CrashGuard.isSuppressed(ViewHierarchyCollector::class.java)) {
            return null
        }
        try {
            val descriptions = ArrayList<String>()
            val parent = OverlayAdapter.getParent(view)
            // A view without a parent yields an empty list, not null.
            if (parent != null) {
                for (child in OverlayAdapter.getChildren(parent)) {
                    // Skip the view itself
                    if (view !== child) {
                        descriptions.addAll(collectTexts(child)!!)
                    }
                }
            }
            return descriptions
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(ViewHierarchyCollector::class.java, e)
            return null
        }
    }

    /**
     * Length limit used by collectTexts only; collectViewHints writes its own limit of 100.
     */
    private const val MAX_TEXT_LEN = 100
}

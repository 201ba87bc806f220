/*
 * Accepts file names that start with the given name's part before its last dot and end with its
 * extension, case-sensitively.
 */
package app.files

import java.io.File
import java.io.FilenameFilter

class PrefixSuffixFilter(val fileName: String) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean {
        // For "clip.mp4" the prefix is "clip" and the suffix ".mp4", so both "clip_3.mp4" and
        // "clip.mp4" pass.
        val prefix = fileName.substring(0, fileName.lastIndexOf("."))
        val suffix = fileName.substring(fileName.lastIndexOf("."))
        return name.startsWith(prefix, false) && name.endsWith(suffix, false)
    }
}

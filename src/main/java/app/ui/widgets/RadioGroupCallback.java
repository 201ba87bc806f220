/*
 * Single-method callback that is handed a RecursiveRadioGroup.
 */
package app.ui.widgets;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.RecursiveRadioGroup;

public interface RadioGroupCallback {
    void onGroupSelected(RecursiveRadioGroup recursiveRadioGroup);
}

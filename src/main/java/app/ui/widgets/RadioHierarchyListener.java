/*
 * Keeps the checked-change listener of a RecursiveRadioGroup attached to every compound button
 * added beneath it, at any depth, and detaches it from removed radio buttons. An optional delegate
 * hierarchy listener is passed each added compound button and every removed child.
 */
package app.ui.widgets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.RecursiveRadioGroup;

public final class RadioHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public ViewGroup.OnHierarchyChangeListener delegate;
    public final RecursiveRadioGroup radioGroup;

    public RadioHierarchyListener(RecursiveRadioGroup recursiveRadioGroup) {
        this.radioGroup = recursiveRadioGroup;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        if (child instanceof CompoundButton) {
            // A button without an id (View.NO_ID, -1) gets a generated one before it joins the
            // group.
            if (child.getId() == -1) {
                child.setId(View.generateViewId());
            }
            ((CompoundButton) child).setOnCheckedChangeListener(this.radioGroup.childCheckListener);
            ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegate;
            if (onHierarchyChangeListener != null) {
                onHierarchyChangeListener.onChildViewAdded(parent, child);
                return;
            }
            return;
        }
        // A nested group is never passed to the delegate itself; only the compound buttons found
        // inside it are, through the recursive call with the nested group as parent.
        if (child instanceof ViewGroup) {
            // Register the buttons inside nested groups as well.
            int index = 0;
            while (true) {
                ViewGroup viewGroup = (ViewGroup) child;
                if (index >= viewGroup.getChildCount()) {
                    return;
                }
                View childAt = viewGroup.getChildAt(index);
                onChildViewAdded(child, childAt);
                index++;
            }
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        // Removal clears the listener only for RadioButton children, but forwards every removed
        // child to the delegate.
        if (child instanceof RadioButton) {
            ((CompoundButton) child).setOnCheckedChangeListener(null);
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegate;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(parent, child);
        }
    }
}

/*
 * Keeps a single checked CompoundButton among descendants at any nesting depth, not just direct
 * children. Each added view is searched recursively. A checked button found there unchecks the
 * previously recorded one, becomes checkedView and triggers the group callback. The group installs
 * its own hierarchy listener through super. A listener supplied later is stored as its delegate,
 * so it does not displace the internal one. suppressCheckCallback is raised only around setChecked
 * calls the group makes itself.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview;

import app.ui.widgets.CheckedChangeListener;
import app.ui.widgets.RadioGroupCallback;
import app.ui.widgets.RadioHierarchyListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.concurrent.atomic.AtomicInteger;

public class RecursiveRadioGroup extends LinearLayout{
    public RadioGroupCallback checkedListener;
    /**
     * True only while the group itself is changing a button's checked state.
     */
    public boolean suppressCheckCallback = false;
    public CompoundButton checkedView;
    public final CheckedChangeListener childCheckListener;
    public final RadioHierarchyListener hierarchyListener;

    static {
        new AtomicInteger(1);
    }

    public RecursiveRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The child listener is built with this group and 0, so it can reach the group's state.
        this.childCheckListener = new CheckedChangeListener(this, 0);
        this.hierarchyListener = new RadioHierarchyListener(this);
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    public static void selectCheckedView(RecursiveRadioGroup group, CompoundButton button) {
        group.setCheckedView(button);
    }

    // Util method to recursively check nested children when added/inflated
    public final void checkNestedButtons(View v) {
        if (v instanceof CompoundButton) {
            CompoundButton btn = (CompoundButton) v;
            if (btn.isChecked()) {
                suppressCheckCallback = true;
                // The old button is unchecked with the flag raised, so the group's own change is
                // marked as internal.
                if (checkedView != null) checkedView.setChecked(false);
                suppressCheckCallback = false;
                // Traversal is depth-first, so when a subtree holds several checked buttons, the
                // last one visited ends up recorded.
                setCheckedView(btn);
            }
        } else if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                checkNestedButtons(vg.getChildAt(i));
            }
        }
    }

    public void setOnCheckedChangeListener(RadioGroupCallback listener) {
        this.checkedListener = listener;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        if (checkedView != null) {
            suppressCheckCallback = true;
            // After inflation, the remembered button is checked again and the callback fires once
            // for it.
            checkedView.setChecked(true);
            suppressCheckCallback = false;
            setCheckedView(checkedView);
        }
    }
    private void setCheckedView(CompoundButton btn) {
        this.checkedView = btn;
        if (this.checkedListener != null) {
            btn.getId();
            // The callback receives the group, not the button; it can read the choice through
            // getCheckedItem.
            this.checkedListener.onGroupSelected(this);
        }
    }

    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener lis) {
        // The caller's listener becomes the delegate, leaving the internal hierarchy listener
        // installed.
        hierarchyListener.delegate = lis;
    }
    // Intercept addView to apply recursive check logic
    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The subtree is scanned before it is attached.
        checkNestedButtons(child);
        super.addView(child, index, params);
    }

    // Returns the checked button
    public CompoundButton getCheckedItem() {
        return checkedView;
    }
    public int getCheckedItemId() {
        // With no checked button, checkedView is null and this throws NullPointerException.
        return checkedView.getId();
    }
}

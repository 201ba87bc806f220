/*
 * Shows a dialog with a text passed in by the caller. newInstance stores the text in the
 * fragment's arguments bundle. onViewCreated reads that text back into the guide text view, sets
 * the window's animation and dim level, and wires the OK button.
 */
package app.presenters;

import app.R;
import app.preview.ActionClickListener;

import base.BaseDialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public class GuideDialogFragment extends BaseDialogFragment {
    public static GuideDialogFragment newInstance(String guide) {
        Bundle args = new Bundle();
        // The key must match the one read in onViewCreated; arguments are kept across fragment
        // recreation, unlike plain constructor fields.
        args.putString("Guide", guide);
        GuideDialogFragment fragment = new GuideDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, 2132017455);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.guide_content, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Relies on the fragment being shown as a dialog, since getDialog returns null otherwise.
        getDialog().getWindow().getAttributes().windowAnimations = 2132017450;
        getDialog().getWindow().setDimAmount(0.3f);
        // requireArguments throws if no bundle was set, as when newInstance is bypassed; a bundle
        // without the key gives null text.
        Bundle args = requireArguments();
        String guide = args.getString("Guide");
        TextView guideTextView = view.findViewById(R.id.guide_textview);
        guideTextView.setText(guide);
        MaterialButton okButton = view.findViewById(R.id.guide_ok_btn);
        okButton.setOnClickListener(new ActionClickListener(this, 19));
    }

}

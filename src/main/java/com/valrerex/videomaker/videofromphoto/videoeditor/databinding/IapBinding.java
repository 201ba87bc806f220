/*
 * Binds the purchase screen's views once, when the layout is inflated, so the activity reads them
 * as final fields instead of looking each one up again. The only way in is inflate, which builds
 * the view tree and hands it to the private constructor. getRoot then returns that tree to the
 * caller. The three plan cards and their title and subtitle labels come in matching first, second
 * and third sets.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;

/** The views of the purchase screen (layout activity_iap). */
public final class IapBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView btnClose;
    public final TextView btnPurchase;
    public final MaterialCardView cardFirstPlan;
    public final MaterialCardView cardSecondPlan;
    public final MaterialCardView cardThirdPlan;
    public final ScrollView scrollView;
    public final TextView tv3DayTrial;
    public final TextView tv3DayTrialThen;
    public final TextView tvFirstPlanPeriod;
    public final TextView tvFirstPlanPrice;
    public final TextView tvFirstPlanSubtitle;
    public final TextView tvFirstPlanTitle;
    public final TextView tvPolicy;
    public final TextView tvRestore;
    public final TextView tvSecondPlanSubtitle;
    public final TextView tvSecondPlanTitle;
    public final TextView tvThirdPlanSubtitle;
    public final TextView tvThirdPlanTitle;

    /**
     * Each findViewById searches the whole tree under the root. An id absent from the layout
     * leaves its field null, and nothing here checks for that.
     */
    private IapBinding(FrameLayout rootView) {
        this.rootView = rootView;
        btnClose = rootView.findViewById(R.id.btnClose);
        btnPurchase = rootView.findViewById(R.id.btnPurchase);
        cardFirstPlan = rootView.findViewById(R.id.cardFirstPlan);
        cardSecondPlan = rootView.findViewById(R.id.cardSecondPlan);
        cardThirdPlan = rootView.findViewById(R.id.cardThirdPlan);
        scrollView = rootView.findViewById(R.id.scrollView);
        tv3DayTrial = rootView.findViewById(R.id.tv3DayTrial);
        tv3DayTrialThen = rootView.findViewById(R.id.tv3DayTrialThen);
        tvFirstPlanPeriod = rootView.findViewById(R.id.tvFirstPlanPeriod);
        tvFirstPlanPrice = rootView.findViewById(R.id.tvFirstPlanPrice);
        tvFirstPlanSubtitle = rootView.findViewById(R.id.tvFirstPlanSubtitle);
        tvFirstPlanTitle = rootView.findViewById(R.id.tvFirstPlanTitle);
        tvPolicy = rootView.findViewById(R.id.tvPolicy);
        tvRestore = rootView.findViewById(R.id.tvRestore);
        tvSecondPlanSubtitle = rootView.findViewById(R.id.tvSecondPlanSubtitle);
        tvSecondPlanTitle = rootView.findViewById(R.id.tvSecondPlanTitle);
        tvThirdPlanSubtitle = rootView.findViewById(R.id.tvThirdPlanSubtitle);
        tvThirdPlanTitle = rootView.findViewById(R.id.tvThirdPlanTitle);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static IapBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes have no
        // parent to apply against. The cast needs activity_iap's root to be a FrameLayout, or a
        // ClassCastException is thrown.
        return new IapBinding((FrameLayout) inflater.inflate(R.layout.activity_iap, null, false));
    }
}

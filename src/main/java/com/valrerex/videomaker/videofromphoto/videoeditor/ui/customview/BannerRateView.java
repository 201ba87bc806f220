/*
 * Builds a rate banner by inflating its layout into this FrameLayout when constructed and writing
 * the title text once.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview;

import widgets.RateListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

public class BannerRateView extends FrameLayout {

    public final TextView titleText;

    public BannerRateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this view as root attaches the layout's children here, so the lookups
        // below search this view's own children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.banner_rate_view, this);
        titleText = view.findViewById(R.id.title);
        TextView desText = view.findViewById(R.id.des);
        ImageView rateImage = view.findViewById(R.id.rate_image);
        TextView rateButton = view.findViewById(R.id.rate);

        // The banner string first gets "!" appended, then each "%1$s" in it is replaced by the app
        // name. For example, "Rate %1$s" with app name "Maker" would become "Rate Maker!".
        titleText.setText((getContext().getString(R.string.app_name_rate_banner) + "!").replace("%1$s", getContext().getString(R.string.app_name)));
    }

    public void setListener(RateListener rateListener) {
    }
}

/*
 * Shows one navigation row: an optional icon, primary and secondary text, and optional switch,
 * arrow, tag and index views. initAttrs copies XML attributes into fields, and initView applies
 * those fields to the views ButterKnife puts into the @BindView fields, so binding must come
 * first. Later setters each change one view; all but setColorText1 use bound views without a null
 * check.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview;

import app.util.DrawableUtils;
import androidx.core.content.ContextCompat;

import theme.ThemeAttributes;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.base.BaseCustomView;

public class NavigationItemSmall extends BaseCustomView {
    @BindView(R.id.nav_icon)
    ImageView navIcon;
    @BindView(R.id.nav_switch)
    SwitchCompat navSwitch;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.nav_text1)
    TextView navText1;
    @BindView(R.id.nav_text2)
    TextView navText2;
    @BindView(R.id.view_index)
    View viewIndex;
    @BindView(R.id.animationView)
    TextView animationView;
    
    public int iconResId;
    public String navText1Value;
    public String navText2Value;
    public int iconTint;
    public boolean showSwitch;
    public boolean showArrow;
    public boolean showIndex;
    public boolean showTag;

    public NavigationItemSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These defaults are assigned after super returns, so they replace any values given to
        // these fields while the superclass constructor ran. Here -1 means no icon or no tint.
        this.iconResId = -1;
        this.navText1Value = "";
        this.iconTint = -1;
        this.showSwitch = false;
        this.showArrow = false;
        this.showIndex = true;
        this.showTag = false;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.view_nav_item;
    }

    @Override
    public final void initView() {
        // -1 marks "no icon"; without one, the icon is removed from layout with GONE.
        if (this.iconResId != -1) {
            navIcon.setImageDrawable(DrawableUtils.getDrawable(getContext(), this.iconResId));
        } else {
            navIcon.setVisibility(GONE);
        }

        if (this.iconTint != -1) {
            // iconTint holds a color resource id, which is resolved to a color here.
            navIcon.setColorFilter(ContextCompat.getColor(getContext(), this.iconTint));
        }

        // Switch, arrow and tag are only made visible here, and the index only hidden, so their
        // other state comes from the layout.
        if (this.showSwitch) {
            navSwitch.setVisibility(VISIBLE);
        }

        if (this.showArrow) {
            ivArrow.setVisibility(VISIBLE);
        }

        if (!this.showIndex) {
            viewIndex.setVisibility(GONE);
        }

        if (this.showTag) {
            animationView.setVisibility(VISIBLE);
        }

        navText1.setText(this.navText1Value);
        // TextUtils.isEmpty is also true for null, so an absent second line collapses its view.
        navText2.setVisibility(!TextUtils.isEmpty(navText2Value) ? VISIBLE : GONE);
        navText2.setText(this.navText2Value);
    }

    @Override
    public final void initAttrs(AttributeSet attrs) {
        // Indices are positions in ThemeAttributes.toolbarAttrs, and the finally block recycles
        // the array even if a read throws.
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, ThemeAttributes.toolbarAttrs, 0, 0);

        try {
            this.iconResId = typedArray.getResourceId(2, -1);
            // getString returns null when the attribute is absent, replacing the constructor's
            // empty default.
            this.navText1Value = typedArray.getString(5);
            this.iconTint = typedArray.getResourceId(7, -1);
            this.showSwitch = typedArray.getBoolean(4, false);
            this.showArrow = typedArray.getBoolean(1, false);
            this.showIndex = typedArray.getBoolean(3, true);
            this.showTag = typedArray.getBoolean(0, false);
            this.navText2Value = typedArray.getString(6);
        } finally {
            typedArray.recycle();
        }
    }

    public void setChecked(boolean b) {
        // navSwitch must be bound; after unbind it is null.
        this.navSwitch.setChecked(b);
    }

    public void setColorText1(int color) {
        // The null check lets this run before binding or after unbind.
        if (this.navText1 != null) {
            this.navText1.setTextColor(color);
        }

    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.navSwitch.setOnCheckedChangeListener(listener);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
    }

    /**
     * true shows the arrow; false removes it from layout with GONE.
     */
    public void setShowArrow(boolean show) {
        (show ? this.ivArrow : this.ivArrow).setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * true shows the tag view; false removes it from layout with GONE.
     */
    public void setShowTag(boolean show) {
        (show ? this.animationView : this.animationView).setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Follows the same rule as initView: null or empty text hides the second line.
     */
    public void setText2(String text) {
        this.navText2.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        this.navText2.setText(text);
    }
}

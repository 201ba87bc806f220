/*
 * Row holder for the language list. It keeps the row's radio button and label, the row index set
 * at bind time and the owning adapter. A tap on the radio button or on the row moves the adapter's
 * single selection to this row.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.main.language;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

public class ChangeLanguageAdapter$ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_country)
        RadioButton cbCountry;
        @BindView(R.id.tv_country)
        TextView tvCountry;
        public int position;
        public final ChangeLanguageAdapter adapter;

        @OnClick(R.id.cb_country)
        public void onRbClick() {
            // Only the previously selected row is refreshed, which unchecks it on rebind, while
            // this row is checked directly. Example: with selection 2, tapping row 5 sets
            // selectedPosition to 5, row 2 rebinds unchecked and row 5 shows checked.
            final int previousSelectedPosition = adapter.selectedPosition;
            adapter.selectedPosition = position;
            adapter.notifyItemChanged(previousSelectedPosition);
            cbCountry.setChecked(true);
        }

        public ChangeLanguageAdapter$ViewHolder(final ChangeLanguageAdapter changeLanguageAdapter, View itemView) {
            super(itemView);
            this.adapter = changeLanguageAdapter;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_item_root)
        public void onViewClicked() {
            // Same steps as onRbClick, for a tap anywhere on the row root.
            final int previousSelectedPosition = adapter.selectedPosition;
            adapter.selectedPosition = position;
            adapter.notifyItemChanged(previousSelectedPosition);
            cbCountry.setChecked(true);
        }
    }

/*
 * Row holder for the shadow preset list. A tap looks up the preset at the same index in
 * CropSettings.shadowPresets(), applies it to the ToolPanel's preview text, and stores it in the
 * panel's settings. It then marks the row selected and rebinds every row.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;

import app.colorpicker.ToolPanel;
import app.gesture.CropSettings;
import app.gesture.ShadowParams;

public final class ShadowPresetHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView label;
    public final ConstraintLayout container;
    public final FilterAdapter2 adapter;

    public ShadowPresetHolder(FilterAdapter2 adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        label = (TextView) itemView.findViewById(R.id.shadow_title);
        container = (ConstraintLayout) itemView.findViewById(R.id.shadow_item);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        FilterAdapter2 adapter = this.adapter;
        Object object = adapter.labels;

        // When labels is null, the tap still moves the selection, but nothing is previewed or
        // saved.
        if (object != null) {

            ToolPanel toolPanel = (ToolPanel) object;


            int shadowPosition = getAdapterPosition();

            // Rows must line up one to one with the preset list, because the row position is used
            // directly as its index.
            ShadowParams shadowParams = (ShadowParams) CropSettings.shadowPresets().get(shadowPosition);

            toolPanel.previewText.setShadowLayer(shadowParams.radius, shadowParams.dx, shadowParams.dy, shadowParams.color);
            toolPanel.previewText.invalidate();

            toolPanel.settings.shadow = shadowParams;
        }

        adapter.selectedPosition = getAdapterPosition();
        adapter.notifyDataSetChanged();
    }
}

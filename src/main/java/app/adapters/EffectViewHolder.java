/*
 * Binds one effect thumbnail row and, on a click, applies the chosen EffectItem to the
 * MirrorFragment preview. The holder reads and writes fields of its EffectAdapter (lastClickTime,
 * selectedPosition, items, fragment), so every row of one adapter shares the same debounce time
 * and selection. A click shows previewLayout with the item's background and hides layouts C, D and
 * E. It then picks layout A or B from the item code, redraws the capture frame and rebinds the
 * list.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;

import app.colorpicker.MirrorFragment;

public final class EffectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final EffectAdapter adapter;
    public final ImageView image;
    public final View indicator;

    public EffectViewHolder(EffectAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        image = (ImageView) view.findViewById(R.id.thumbnail);
        indicator = view.findViewById(R.id.selected_indicator);
        ConstraintLayout container = (ConstraintLayout) view.findViewById(R.id.listContainerCard);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ignore clicks that come within 500 ms of the last handled one
        if (System.currentTimeMillis() - this.adapter.lastClickTime > 500) {
            // The time is stored before the position check, so a click that finds no position
            // still starts a new 500 ms window.
            this.adapter.lastClickTime = System.currentTimeMillis();
            EffectAdapter adapter = this.adapter;
            int adapterPosition = getAbsoluteAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            adapter.selectedPosition = adapterPosition;
            MirrorFragment fragment = adapter.fragment;
            EffectItem effectItem = (EffectItem) adapter.items.get(adapterPosition);
            fragment.previewLayout.setBackgroundResource(effectItem.backgroundRes);
            // 0 is View.VISIBLE and 8 is View.GONE, so only previewLayout stays shown among these
            // four.
            fragment.previewLayout.setVisibility(0);
            fragment.previewLayoutC.setVisibility(8);
            fragment.previewLayoutD.setVisibility(8);
            fragment.previewLayoutE.setVisibility(8);
            String code = effectItem.code;
            // Codes 3D-1 to 3D-12 show layout A and codes 3D-13 to 3D-15 show layout B; any other
            // code leaves A and B as they were.
            if (code.equals("3D-1") || code.equals("3D-2") ||
                    code.equals("3D-3") || code.equals("3D-4") || code.equals("3D-5") ||
                    code.equals("3D-6") || code.equals("3D-7") || code.equals("3D-8") ||
                    code.equals("3D-9") || code.equals("3D-10") || code.equals("3D-11") ||
                    code.equals("3D-12")) {
                fragment.previewLayoutA.setVisibility(0);
                fragment.previewLayoutB.setVisibility(8);
            } else if (code.equals("3D-13") || code.equals("3D-14") || code.equals("3D-15")) {
                fragment.previewLayoutA.setVisibility(8);
                fragment.previewLayoutB.setVisibility(0);
            }
            fragment.captureFrame.invalidate();
            // Rebinds every row after selectedPosition has changed.
            adapter.notifyDataSetChanged();
        }
    }
}

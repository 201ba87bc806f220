/*
 * Applies a tapped ColorEntry as the background of a ToolPanel's preview text. It saves the colour
 * into the panel's settings and enables both the confirm button and the toggle. It then rebuilds
 * the preview background as a rounded shape. The shape combines the colour's red, green and blue
 * with the stored background alpha and corner radius. Finally the adapter is told to rebind so the
 * selection mark moves.
 */
package app.adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belroto.photoeditor.R;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import app.colorpicker.ToolPanel;
import app.util.ExifRotator;

public final class ColorPickHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final MultiTypeAdapter adapter;

    public final View colorView;
    public final ImageView thumbnail;
    public ColorPickHolder(MultiTypeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        colorView = itemView.findViewById(R.id.color_view);
        thumbnail = itemView.findViewById(R.id.selected_mark);

        MaterialCardView cardView = itemView.findViewById(R.id.container);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rows that have no data position return NO_POSITION, and the tap is ignored.
        int pos = getAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.selectedPosition = pos;

        ToolPanel toolPanel = (ToolPanel) adapter.source;
        ColorEntry item = (ColorEntry) ((ArrayList) adapter.items).get(pos);
        // Both branches run the same steps, so an entry is applied the same way whether or not it
        // is enabled.
        if (item.enabled) {
            toolPanel.previewText.setBackgroundColor(item.color);
            // settings.backgroundColor keeps the full ARGB value. The preview below combines it with
            // settings.backgroundAlpha.
            toolPanel.settings.backgroundColor = item.color;
            // Picking any colour turns the background option on, so the user can confirm right
            // away.
            toolPanel.confirmButton.setEnabled(true);
            toolPanel.settings.enabled = true;
            // Checks the toggle only when it is off and leaves an already checked toggle alone.
            if (!toolPanel.toggleButton.isChecked()) {
                toolPanel.toggleButton.setChecked(true);
            }
            // Only the colour channels are kept, and the colour's own alpha is replaced. For
            // example, backgroundColor 0xFF336699 with backgroundAlpha 128 gives Color.argb(128,
            // 0x33, 0x66, 0x99).
            int redValue = Color.red(toolPanel.settings.backgroundColor);
            int greenValue = Color.green(toolPanel.settings.backgroundColor);
            int blueValue = Color.blue(toolPanel.settings.backgroundColor);
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.argb(toolPanel.settings.backgroundAlpha, redValue, greenValue, blueValue));
            // cornerRadius is stored unconverted and passed through ExifRotator.dpToPx each time
            // it is drawn.
            shape.setCornerRadius(ExifRotator.dpToPx(toolPanel.requireContext(), toolPanel.settings.cornerRadius));
            // This replaces the plain colour set above, so the preview ends up rounded and uses
            // settings.backgroundAlpha.
            toolPanel.previewText.setBackground(shape);
        } else {
            toolPanel.previewText.setBackgroundColor(item.color);
            toolPanel.settings.backgroundColor = item.color;
            toolPanel.confirmButton.setEnabled(true);
            toolPanel.settings.enabled = true;
            if (!toolPanel.toggleButton.isChecked()) {
                toolPanel.toggleButton.setChecked(true);
            }
            int redValue = Color.red(toolPanel.settings.backgroundColor);
            int greenValue = Color.green(toolPanel.settings.backgroundColor);
            int blueValue = Color.blue(toolPanel.settings.backgroundColor);
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.argb(toolPanel.settings.backgroundAlpha, redValue, greenValue, blueValue));
            shape.setCornerRadius(ExifRotator.dpToPx(toolPanel.requireContext(), toolPanel.settings.cornerRadius));
            toolPanel.previewText.setBackground(shape);
        }
        // Rebinds every row so each selected_mark matches the new selectedPosition.
        adapter.notifyDataSetChanged();
    }
}

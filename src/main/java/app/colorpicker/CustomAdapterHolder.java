package app.colorpicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MirrorAdapter;

/** A row of the mirror screen's layout strip; a tap selects its layout. */
public final class CustomAdapterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MirrorAdapter adapter;

    public CustomAdapterHolder(MirrorAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        adapter.fragment.customAdapterHolder = this;
        adapter.select(getAdapterPosition());
    }
}

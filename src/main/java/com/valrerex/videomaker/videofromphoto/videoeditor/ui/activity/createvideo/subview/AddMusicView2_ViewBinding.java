/*
 * Binds four children of an AddMusicView2 (the music trimmer, the change and mute image buttons
 * and the default-music list) from a root view into the view's fields, and nulls them on unbind.
 * The constructor must run against a tree that holds every listed id. Unbind may run once only; a
 * second call finds target null and throws.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.MusicCutView;

import binding.ButterKnifeUtils;

public final class AddMusicView2_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind.
     */
    public AddMusicView2 target;

    public AddMusicView2_ViewBinding(AddMusicView2 addMusicView2, View sources) {
        this.target = addMusicView2;
        addMusicView2.trimmerView = (MusicCutView) ButterKnifeUtils.findRequiredViewAsType(sources, R.id.trimmer_view, "field 'trimmerView'", MusicCutView.class);
        addMusicView2.btnChange = (ImageView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(sources, R.id.ivChangeMusic, "field 'btnChange'"), R.id.ivChangeMusic, "field 'btnChange'", ImageView.class);
        addMusicView2.btnMute = (ImageView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(sources, R.id.ivMute, "field 'btnMute'"), R.id.ivMute, "field 'btnMute'", ImageView.class);
        addMusicView2.rvDefaultMusic = (RecyclerView) ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(sources, R.id.rvDefaultMusic, "field 'rvDefaultMusic'"), R.id.rvDefaultMusic, "field 'rvDefaultMusic'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        AddMusicView2 addMusicView2 = this.target;
        // Fields are cleared only on the first call; after that the method throws instead of
        // returning quietly.
        if (addMusicView2 != null) {
            this.target = null;
            addMusicView2.trimmerView = null;
            addMusicView2.btnChange = null;
            addMusicView2.btnMute = null;
            addMusicView2.rvDefaultMusic = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

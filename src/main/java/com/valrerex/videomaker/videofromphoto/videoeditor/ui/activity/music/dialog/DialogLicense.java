/*
 * Shows the license details of one Music track in a dialog fragment. onCreate sets the style,
 * onCreateView inflates and binds the views, and onViewCreated fills in the track name, author and
 * contact text. onViewCreated also fills a linear list with the track's license strings through
 * LicenseAdapter. The Music must be supplied as a parcelable argument under KEY_LICENSE before the
 * fragment is shown. Close clicks reach onClickClose through the generated binding and dismiss the
 * dialog.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.dialog;

import com.valrerex.videomaker.videofromphoto.videoeditor.R;

import base.BaseDialogFragment;

import app.ui.widgets.BetweenSpacesItemDecoration;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.adapter.LicenseAdapter;

import java.text.MessageFormat;
import java.util.List;

public class DialogLicense
extends BaseDialogFragment {
    public LicenseAdapter licenseAdapter;
    @BindView(R.id.rvLicense)
    RecyclerView rvLicense;
    @BindView(R.id.tvAuthor)
    TextView tvAuthor;
    @BindView(R.id.tvContact)
    TextView tvContact;
    @BindView(R.id.tvNameTrack)
    TextView tvNameTrack;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(2131558524, viewGroup, false);
        // Binding must happen here, before onViewCreated runs, because that method writes to the
        // bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick
    public void onClickClose() {
        this.dismissDialog();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setStyle(2, 2132017455);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        getDialog().getWindow().getAttributes().windowAnimations = 2132017450;
        getDialog().getWindow().setDimAmount(0.3f);
        // requireArguments throws if no arguments were set; a missing KEY_LICENSE entry yields
        // null, and the next line then throws NullPointerException.
        Music music = (Music)this.requireArguments().getParcelable("KEY_LICENSE");
        this.tvNameTrack.setText((CharSequence)music.getNameMusic());
        this.tvAuthor.setText((CharSequence)music.getAuthorMusic());
        // Joins a string resource and the fixed contact address with a single space.
        this.tvContact.setText((CharSequence)MessageFormat.format((String)"{0} {1}", (Object[])new Object[]{this.getString(2131951863), "contact@music.example"}));
        Context context = this.requireContext();
        List<String> license = music.getLicense();
        // Each string in the license list becomes one row.
        this.licenseAdapter = new LicenseAdapter(context, license);
        // throws if the fragment is no longer attached
        this.requireContext();
        this.rvLicense.setLayoutManager((RecyclerView.LayoutManager)new LinearLayoutManager(this.requireContext(), 1, false));
        this.rvLicense.addItemDecoration((RecyclerView.ItemDecoration)new BetweenSpacesItemDecoration(5, 0, 1));
        this.rvLicense.setAdapter((RecyclerView.Adapter)this.licenseAdapter);
    }
}

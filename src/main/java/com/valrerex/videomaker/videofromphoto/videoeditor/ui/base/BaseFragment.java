/*
 * Base fragment that inflates the layout from getLayoutRes, binds its views, and hands the view to
 * setUp once created. Every BaseView call and the logging and ad-revenue helpers are forwarded to
 * the hosting BaseActivity, and do nothing when the host is not a BaseActivity or the fragment is
 * detached. The binding lives from onCreateView to onDestroyView, where it is released and
 * cleared.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.ui.base;


import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdValue;

public abstract class BaseFragment extends Fragment implements BaseView {
    private Unbinder mUnBinder;
    private BaseActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            // The host is stored only if it is a BaseActivity; otherwise mActivity stays null and
            // the forwarding methods do nothing.
            mActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutRes(), container, false);
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setUp(view);
    }

    @Override
    public void onDestroyView() {
        if (mUnBinder != null) {
            // Unbinding before super.onDestroyView nulls the bound view fields so they do not
            // outlive the view.
            mUnBinder.unbind();
            // Clearing the field keeps onDestroy from unbinding the same binder again, which would
            // throw.
            mUnBinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // mUnBinder stays null if onCreateView never ran or onDestroyView already unbound, hence the check.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        mActivity = null;
        super.onDetach();
    }

    public abstract void setUp(View view);

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    public abstract int getLayoutRes();

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    @Override
    public void showLoading() {
        if (mActivity != null) {
            mActivity.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (mActivity != null) {
            mActivity.hideLoading();
        }
    }

    @Override
    public void onError(String message) {
        if (mActivity != null) {
            mActivity.onError(message);
        }
    }

    @Override
    public void onError(int resId) {
        if (mActivity != null) {
            mActivity.onError(resId);
        }
    }

    @Override
    public void showMessage(String message) {
        if (mActivity != null) {
            mActivity.showMessage(message);
        }
    }

    @Override
    public void showMessage(int resId) {
        if (mActivity != null) {
            mActivity.showMessage(resId);
        }
    }

    @Override
    public boolean isNetworkConnected() {
        // With no host the fragment reports no network connection.
        return (mActivity != null) && mActivity.isNetworkConnected();
    }

    @Override
    public void hideKeyboard() {
        if (mActivity != null) {
            mActivity.hideKeyboard();
        }
    }

    @Override
    public void showLoading(String content) {
        if (mActivity != null) {
            mActivity.showLoading(content);
        }
    }

    public void replaceFragment(int containerId, Fragment fragment) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction ft = childFragmentManager.beginTransaction();
        // Fades the new fragment in and the old one out; the zero values leave pop transitions
        // without animation.
        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0);
        // The transaction goes on the child back stack under an empty name, so back navigation can
        // undo the replacement.
        ft.addToBackStack("");
        ft.replace(containerId, fragment);
        ft.commit();
    }

    public void logEventFirebase(String name) {
        if (mActivity != null) {
            mActivity.logEventFirebase(name);
        }
    }

    public void logEventFirebase(String name, Bundle bundle) {
        if (mActivity != null) {
            mActivity.logEventFirebase(name, bundle);
        }
    }

    public void setEventRevenue(AdValue adValue) {
        if (mActivity != null) {
            mActivity.setEventRevenue(adValue);
        }
    }

    public io.reactivex.rxjava3.disposables.CompositeDisposable getCompositeDisposable() {
        // Unlike the other forwarders this one does not check mActivity, so it needs an attached
        // BaseActivity host.
        return mActivity.getCompositeDisposable();
    }
}

/*
 * Supplier of view-model objects from the fragment's host activity, read only when invoke runs:
 * its ViewModelStore, its default CreationExtras or its default ViewModelProvider factory. Taking
 * them from the activity rather than the fragment scopes any view model built from them to the
 * activity.
 */
package app.music2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FragmentStoreLambda extends Lambda implements Function0 {

    public final int type;
    public final Fragment fragment;

    public FragmentStoreLambda(int i, Fragment fragment) {
        super(0);
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Fragment fragment = this.fragment;
        Object result;
        // 0, 3 and 6 give the store; 1, 4 and 7 the extras; 2, 5 and any other value, negatives
        // included, the factory. requireActivity throws IllegalStateException if the fragment is
        // not attached.
        switch (i) {
            case 0:
                result = fragment.requireActivity().getViewModelStore();
                break;
            case 1:
                result = fragment.requireActivity().getDefaultViewModelCreationExtras();
                break;
            case 2:
                result = fragment.requireActivity().getDefaultViewModelProviderFactory();
                break;
            case 3:
                result = fragment.requireActivity().getViewModelStore();
                break;
            case 4:
                result = fragment.requireActivity().getDefaultViewModelCreationExtras();
                break;
            case 5:
                result = fragment.requireActivity().getDefaultViewModelProviderFactory();
                break;
            case 6:
                result = fragment.requireActivity().getViewModelStore();
                break;
            case 7:
                result = fragment.requireActivity().getDefaultViewModelCreationExtras();
                break;
            default:
                result = fragment.requireActivity().getDefaultViewModelProviderFactory();
                break;
        }
        return result;
    }
}

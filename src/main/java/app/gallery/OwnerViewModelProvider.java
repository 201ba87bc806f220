/*
 * Supplies one view-model-related object from an activity each time it is invoked as a
 * zero-argument function, with mode fixed at construction. The modes repeat in a cycle of three:
 * 0, 3, 6 and 9 give the default view model factory; 1, 4, 7 and 10 give the view model store; 2,
 * 5, 8 and any other value give the default creation extras.
 */
package app.gallery;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelProvider extends Lambda implements Function0 {

    public final int mode;
    public final ComponentActivity owner;

    public OwnerViewModelProvider(ComponentActivity owner, int mode) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The owner is read again on each call, so the result reflects the activity at invoke time
        // rather than at construction.
        Object obj = null;
        switch (this.mode) {
            case 0:
                obj = owner.getDefaultViewModelProviderFactory();
                break;
            case 1:
                obj = owner.getViewModelStore();
                break;
            case 2:
                obj = owner.getDefaultViewModelCreationExtras();
                break;
            case 3:
                obj = owner.getDefaultViewModelProviderFactory();
                break;
            case 4:
                obj = owner.getViewModelStore();
                break;
            case 5:
                obj = owner.getDefaultViewModelCreationExtras();
                break;
            case 6:
                obj = owner.getDefaultViewModelProviderFactory();
                break;
            case 7:
                obj = owner.getViewModelStore();
                break;
            case 8:
                obj = owner.getDefaultViewModelCreationExtras();
                break;
            case 9:
                obj = owner.getDefaultViewModelProviderFactory();
                break;
            case 10:
                obj = owner.getViewModelStore();
                break;

            // Negative modes and modes above 10 end here, e.g. mode 11 returns the creation
            // extras.
            default:
                obj = owner.getDefaultViewModelCreationExtras();
                break;
        }
        return obj;
    }
}

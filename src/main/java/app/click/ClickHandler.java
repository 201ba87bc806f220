package app.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's debouncing click listener under the renamed form ClickDispatcher extends: a click that does not
 * come right after another reaches dispatchClick.
 */
public abstract class ClickHandler extends DebouncingOnClickListener {
    public abstract void dispatchClick(View view);

    @Override
    public final void doClick(View view) {
        dispatchClick(view);
    }
}

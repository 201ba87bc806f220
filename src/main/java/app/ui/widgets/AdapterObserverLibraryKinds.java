// Out of the build (see README): the kinds of AdapterObserver that are copies of library internals
// (RecyclerView's own adapter observer and update queue, a ViewPager2 circle indicator, a
// concatenating adapter's change notifier, a refresh layout, a plain callback). They reach into
// private members of those libraries and nothing in the app constructs these kinds; the app's own
// kinds stay in AdapterObserver.java, on RecyclerView.AdapterDataObserver's callbacks.
package app.ui.widgets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.X_2;
import androidx.recyclerview.widget.Z_2;
import androidx.viewpager2.widget.ViewPager2;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview.AddMusicView2;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.subview.ReOrderImageView;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.customview.EmptyRecyclerView;

import compat.ViewCompat2;

import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;

import me.relex.circleindicator.CircleIndicator3;

import observe.ChangeNotifier;

import refresh.Refresher;

/**
 * Forwards each adapter-change callback to the object in target, chosen by kind: 0 an
 * EmptyRecyclerView, 1 a Refresher, 2 an AddMusicView2, 3 a ReOrderImageView, 4 a RecyclerView, 5
 * a ChangeNotifier, 6 a CircleIndicator3, 7 a Function0. The casts are unchecked, so a target that
 * does not match its kind throws ClassCastException on the first callback that reads it.
 */
public final class AdapterObserver extends Z_2 {
    public final int kind;
    public final Object target;

    /**
     * Both fields are final, so one observer serves one kind and one target for its whole life.
     */
    public AdapterObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only kind 4 calls this, and only after queueing the first pending entry. When
     * RecyclerView.c1 and the target's Q_3 and P are all set, it posts the target's runnable z to
     * the next animation frame; otherwise it sets a0 and requests a layout at once.
     */
    public void scheduleLayout() {
        if (RecyclerView.c1 && ((RecyclerView) target).Q_3 && ((RecyclerView) target).P) {
            View view = ((RecyclerView) target);
            WeakHashMap map = ViewCompat2.viewMap;
            view.postOnAnimation(((RecyclerView) target).z);
        } else {
            ((RecyclerView) target).a0 = true;
            ((RecyclerView) target).requestLayout();
        }
    }

    @Override
    public void a() {
        // Kinds 2 and 3 have no case here, so this callback does nothing for them.
        switch (kind) {
            case 0: {
                // Shows exactly one of the list and its empty view. Zero items hides the list and
                // shows emptyView; any other count does the reverse. With no adapter, or no
                // emptyView, both keep their visibility.
                EmptyRecyclerView rv = (EmptyRecyclerView) this.target;
                X_2 adapter = rv.getAdapter();
                if (adapter != null && rv.emptyView != null) {
                    if (adapter.getItemCount() == 0) {
                        rv.emptyView.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    } else {
                        rv.emptyView.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            // Kind 1 refreshes with true. Its b, c, d, e and f callbacks all come back here
            // through a(), so every change of any shape triggers the same refresh.
            case 1: {
                ((Refresher) target).refresh(true);
                break;
            }
            // Kind 4 sets E0.f and calls Y(true). It then requests a layout only when v.j() is
            // false.
            case 4: {
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.k(null);
                recyclerView.E0.f = true;
                recyclerView.Y(true);
                if (!recyclerView.v.j()) {
                    recyclerView.requestLayout();
                }
                break;
            }
            case 5: {
                ((ChangeNotifier) target).notifyChanged();
                break;
            }
            case 6: {
                CircleIndicator3 indicator = (CircleIndicator3) target;
                // Does nothing until the indicator holds a pager in H.
                ViewPager2 viewPager = indicator.H;
                if (viewPager != null) {
                    X_2 adapter = viewPager.getAdapter();
                    // A pager with no adapter counts as zero items. The indicator is then rebuilt
                    // whenever it still has children.
                    int count = adapter !=null ? adapter.getItemCount() : 0;
                    // Rebuilds only when the item count differs from the indicator's child count,
                    // so a change that keeps the count leaves it alone.
                    if (count != indicator.getChildCount()) {
                        // G survives only while it is still below the new count. For example, with
                        // G 3 and the count dropping to 2, G becomes -1. With G 1 and a count of
                        // 4, G becomes the pager's current item.
                        indicator.G = indicator.G < count ? indicator.H.getCurrentItem() : -1;
                        indicator.a();
                    }
                }
                break;
            }
            case 7: {
                ((Function0) target).invoke();
                break;
            }
        }
    }

    @Override
    public void b() {
        // Kinds 1, 5, 6 and 7 react as they do in a(). Kinds 0, 2, 3 and 4 ignore this callback.
        switch (kind) {
            case 1: {
                a();
                return;
            }
            case 5: {
                ((ChangeNotifier) target).notifyChanged();
                return;
            }
            case 6: {
                CircleIndicator3 indicator = (CircleIndicator3) target;
                ViewPager2 viewPager = indicator.H;
                if (viewPager != null) {
                    X_2 adapter = viewPager.getAdapter();
                    int count = adapter !=null ? adapter.getItemCount() : 0;
                    if (count != indicator.getChildCount()) {
                        indicator.G = indicator.G < count ? indicator.H.getCurrentItem() : -1;
                        indicator.a();
                    }
                }
                return;
            }
            case 7: {
                ((Function0) target).invoke();
                return;
            }
        }
    }


    @Override
    public void c(int arg1, int arg2, Object arg3) {
        // Kinds 0, 2 and 3 reach the default case and hand the call to the superclass's c(). Kind
        // 6 runs a() twice, and each pass recounts the pager's items.
        switch (kind) {
            case 1: {
                a();
                return;
            }
            case 4: {
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.k(null);
                androidx.recyclerview.widget.b_2 helper = recyclerView.v;
                // A count below 1 queues nothing and schedules no layout.
                if (arg2 < 1) {
                    helper.getClass();
                    return;
                }
                ArrayList arrayList = (ArrayList) helper.c;
                // Appends helper.l(arg3, 4, arg1, arg2) to the list in helper.c and ORs 4 into
                // helper.a. The callbacks d, f and e do the same with 1, 2 and 8, so each one sets
                // its own bit.
                arrayList.add(helper.l(arg3, 4, arg1, arg2));
                helper.a |= 4;
                // Only the entry that brings the list's size to 1 schedules layout. Further
                // callbacks before the list is emptied add their entries without scheduling again.
                if (arrayList.size() == 1) this.scheduleLayout();
                break;
            }
            case 5: {
                ((ChangeNotifier) target).notifyChanged();
                return;
            }
            case 6: {
                a();
                a();
                return;
            }
            case 7: {
                ((Function0) target).invoke();
                return;
            }
            default: {
                super.c(arg1, arg2, arg3);
                return;
            }
        }
    }

    @Override
    public void d(int arg1, int arg2) {
        switch (kind) {
            case 1: {
                a();
                return;
            }
            // Kinds 2 and 3 call h0(0) on their view's list after a callback from d or e. They
            // ignore c and f.
            case 2: {
                ((AddMusicView2) target).getRvDefaultMusic().h0(0);
                break;
            }
            case 3: {
                ((ReOrderImageView) target).getRv_photo().h0(0);
                break;
            }
            case 4: {
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.k(null);
                androidx.recyclerview.widget.b_2 helper = recyclerView.v;
                if (arg2 < 1) {
                    helper.getClass();
                    return;
                }
                ArrayList arrayList = (ArrayList) helper.c;
                arrayList.add(helper.l(null, 1, arg1, arg2));
                helper.a |= 1;
                if (arrayList.size() == 1) this.scheduleLayout();
                break;
            }
            case 5: {
                ((ChangeNotifier) target).notifyChanged();
                break;
            }
            case 6: {
                CircleIndicator3 indicator = (CircleIndicator3) target;
                ViewPager2 viewPager = indicator.H;
                if (viewPager != null) {
                    X_2 adapter = viewPager.getAdapter();
                    int count = adapter !=null ? adapter.getItemCount() : 0;
                    if (count != indicator.getChildCount()) {
                        indicator.G = indicator.G < count ? indicator.H.getCurrentItem() : -1;
                        indicator.a();
                    }
                }
                break;
            }
            case 7: {
                ((Function0) target).invoke();
                break;
            }
        }
    }

    @Override
    public void e(int arg1, int arg2) {
        switch (kind) {
            case 1: {
                a();
                return;
            }
            case 2: {
                ((AddMusicView2) target).getRvDefaultMusic().h0(0);
                break;
            }
            case 3: {
                ((ReOrderImageView) target).getRv_photo().h0(0);
                break;
            }
            case 4: {
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.k(null);
                androidx.recyclerview.widget.b_2 helper = recyclerView.v;
                helper.getClass();
                // Unlike c, d and f, this queues nothing when arg1 equals arg2, rather than when
                // the count is below 1. Any two different positions are queued.
                if (arg1 != arg2) {
                    ArrayList arrayList = (ArrayList) helper.c;
                    arrayList.add(helper.l(null, 8, arg1, arg2));
                    helper.a |= 8;
                    if (arrayList.size() == 1) this.scheduleLayout();
                }
                break;
            }
            case 5: {
                ((ChangeNotifier) target).notifyChanged();
                break;
            }
            case 6: {
                CircleIndicator3 indicator = (CircleIndicator3) target;
                ViewPager2 viewPager = indicator.H;
                if (viewPager != null) {
                    X_2 adapter = viewPager.getAdapter();
                    int count = adapter !=null ? adapter.getItemCount() : 0;
                    if (count != indicator.getChildCount()) {
                        indicator.G = indicator.G < count ? indicator.H.getCurrentItem() : -1;
                        indicator.a();
                    }
                }
                break;
            }
            case 7: {
                ((Function0) target).invoke();
                break;
            }
        }
    }

    @Override
    public void f(int arg1, int arg2) {
        switch (kind) {
            case 1: {
                a();
                return;
            }
            case 4: {
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.k(null);
                androidx.recyclerview.widget.b_2 helper = recyclerView.v;
                if (arg2 < 1) {
                    helper.getClass();
                    return;
                }
                ArrayList arrayList = (ArrayList) helper.c;
                arrayList.add(helper.l(null, 2, arg1, arg2));
                helper.a |= 2;
                if (arrayList.size() == 1) this.scheduleLayout();
                break;
            }
            case 5: {
                ((ChangeNotifier) target).notifyChanged();
                break;
            }
            case 6: {
                CircleIndicator3 indicator = (CircleIndicator3) target;
                ViewPager2 viewPager = indicator.H;
                if (viewPager != null) {
                    X_2 adapter = viewPager.getAdapter();
                    int count = adapter !=null ? adapter.getItemCount() : 0;
                    if (count != indicator.getChildCount()) {
                        indicator.G = indicator.G < count ? indicator.H.getCurrentItem() : -1;
                        indicator.a();
                    }
                }
                break;
            }
            case 7: {
                ((Function0) target).invoke();
                break;
            }
        }
    }

    @Override
    public void g() {
        // Only kind 4 acts here. It requests a layout when r is set and the adapter J exists and
        // reports canRestoreState(); in every other case nothing happens.
        switch (kind) {
            case 4: {
                RecyclerView recyclerView = (RecyclerView) this.target;
                if (recyclerView.r != null) {
                    X_2 adapter = recyclerView.J;
                    if (adapter != null && adapter.canRestoreState()) {
                        recyclerView.requestLayout();
                        break;
                    }
                }
                break;
            }
        }
    }
}

package views;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import org.wysaid.common.SharedContext;
import org.wysaid.nativePort.CGEImageHandler;

/** Small helpers shared by the screens: inflating rows, lists of values, CGE filters. */
public final class ViewInflater {
    private ViewInflater() {
    }

    /** Inflates layout with the context of parent. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    @SafeVarargs
    public static <T> void addAll(List<T> list, T... items) {
        Collections.addAll(list, items);
    }

    public static String join(String... parts) {
        return String.join("", parts);
    }

    /** A LinearLayoutManager of the given orientation (0 horizontal, 1 vertical) on the list. */
    public static void setupLayoutManager(RecyclerView list, int orientation) {
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), orientation, false));
    }

    /** The bitmap run through a CGE filter config on the given context, which is released after. */
    public static Bitmap applyFilter(SharedContext context, Bitmap source, String config) {
        CGEImageHandler handler = new CGEImageHandler();
        handler.initWithBitmap(source);
        handler.setFilterWithConfig(config);
        handler.processFilters();
        Bitmap result = handler.getResultBitmap();
        handler.release();
        context.release();
        return result;
    }
}

package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/** Shared view helpers. */
public final class ViewInflater {
    private ViewInflater() {
    }

    /** Inflates layout with parent's inflater into root (attached when attach is true). */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    /** Appends the arguments to a command being built. */
    public static void appendArgs(List<String> command, String... args) {
        Collections.addAll(command, args);
    }
}

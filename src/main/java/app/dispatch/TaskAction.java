package app.dispatch;

import java.util.ArrayList;
import java.util.List;

import app.fontpicker.FontPickerFragment;
import app.fonts.FontPagerAdapter;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * kind 16: the text panel's font packs arrived. The built-in pack (extra, when there is one) comes
 * first, then the stored packs; each becomes a page of the panel's font pager.
 */
public final class TaskAction implements Consumer<Object> {
    public final Object owner;
    public final int kind;
    public final Object extra;

    public TaskAction(Object owner, int kind, Object extra) {
        this.owner = owner;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void accept(Object result) {
        FontPickerFragment fragment = (FontPickerFragment) owner;
        List<Object> groups = new ArrayList<>();
        if (extra != null) {
            groups.add(extra);
        }
        if (result != null) {
            groups.addAll((List<?>) result);
        }
        FontPagerAdapter adapter = new FontPagerAdapter();
        adapter.items = groups;
        adapter.owner = fragment;
        fragment.setFontAdapter(adapter);
        if (fragment.fontPager != null) {
            fragment.fontPager.setAdapter(adapter);
        }
    }
}

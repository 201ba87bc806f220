/*
 * Lists albums through a BaseAdapter, each row showing the album's cover via Glide, its name and
 * its photo count. Rows are recycled. A new row gets a ListItemHolder stored in its tag, and a
 * reused convertView gets its holder back from the tag. This way the child views are looked up
 * only once per row.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belroto.photoeditor.R;
import com.bumptech.glide.RequestManager;

import java.util.List;

import decoding.DecodeOptions;
import model.Album;
import requestoptions.BaseLoadOptions;
import requestoptions.LoadOptions;
import views.ViewInflater;

public final class ImageListAdapter extends BaseAdapter {
    public List items;
    public RequestManager requestManager;

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return (Album) items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        Album item = (Album) items.get(position);
        // Ids are only as distinct as the albums' hashCode values.
        return item.hashCode();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ListItemHolder holder;
        if (convertView == null) {
            convertView = ViewInflater.inflate(parent, R.layout.item_image, parent, false);
            holder = new ListItemHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ListItemHolder) convertView.getTag();
        }
        Album item = (Album) items.get(position);
        {
            // Rebuilt on every getView call: animation decoding off, center crop, and an 800 by
            // 800 override size.
            BaseLoadOptions options = new LoadOptions();
            ((LoadOptions) ((LoadOptions) options.set(DecodeOptions.DISABLE_ANIMATION, Boolean.TRUE)).centerCrop()).override(800, 800);
            RequestManager rm = holder.adapter.requestManager;
            // Both blocks lock the same request manager. Java monitors are re-entrant, so the
            // inner block does not block.
            synchronized(rm) {
                synchronized (rm) {
                    // A clone is locked and stored on the request manager, leaving the options
                    // built above unlocked. The check throws IllegalStateException only for
                    // options that are locked without auto-clone.
                    LoadOptions overrideOptions = (LoadOptions) options.clone();
                    if (overrideOptions.locked && !overrideOptions.autoCloneEnabled) {
                        throw new IllegalStateException("You cannot auto lock an already locked options object, try clone() first");
                    } else {
                        overrideOptions.autoCloneEnabled = true;
                        overrideOptions.locked = true;
                        rm.G = overrideOptions;
                    }
                }
            }
            rm.load(item.cover).N(0.1F).into(holder.image);
        }
        holder.titleView.setText(item.name);
        // Concatenating with an empty string turns the count into text. Passing the int itself to
        // setText would be read as a string resource ID.
        holder.countView.setText("" + item.photos.size());
        return convertView;
    }
}

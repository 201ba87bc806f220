/*
 * Pager source that turns each string in photos into one page. instantiateItem inflates a page,
 * loads the path or URL into its image view through glideRequests, makes a tap on the image act as
 * back, adds the page to the container, and returns the page view itself as the key.
 * isViewFromObject checks that key by identity, and destroyItem removes the page and clears its
 * load.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belroto.photoeditor.R;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.util.List;

import app.decode.AnimationOptions;
import app.imaging.BaseImageOptions;
import app.imaging.ImageOptions;
import app.pager.ItemSource;

/**
 * Pager of photos for full-screen viewing.
 */
public final class PhotoPagerAdapter extends ItemSource {
    public List photos;
    public RequestManager glideRequests;

    @Override
    public final void destroyItem(ViewGroup viewGroup, Object obj) {
        View view = (View) obj;
        viewGroup.removeView(view);
        RequestManager requests = glideRequests;
        // The page view is the key; the load went into its image view, so that load is cleared
        // along with it.
        requests.clear(new com.bumptech.glide.j_2(view.findViewById(R.id.fullImageView)));
    }

    @Override
    public final int getCount() {
        return photos.size();
    }

    @Override
    public final int getItemPosition() {
        return -2;
    }

    @Override
    public final View instantiateItem(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        LayoutInflater from = LayoutInflater.from(context);
        View view = from.inflate(2131558622, viewGroup, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.fullImageView);
        String path = (String) photos.get(i);
        Uri uri;
        if (path.startsWith("http")) {
            uri = Uri.parse(path);
        } else {
            uri = Uri.fromFile(new File(path));
        }
        boolean activityValid = true;
        // As in the photo grid, a destroyed or finishing activity gets no load, but the page is
        // still added and returned.
        if (context != null && context instanceof Activity && (((Activity) context).isDestroyed() || ((Activity) context).isFinishing()))
            activityValid = false;
        if (activityValid) {
            // Pages are capped at 800 by 800 pixels, and thumbnail(0.1f) below adds a tenth-size
            // load that can show first.
            BaseImageOptions options = new ImageOptions();
            ((ImageOptions) ((ImageOptions) options.setOption(AnimationOptions.DISABLE_ANIMATION, Boolean.TRUE)).applyDefaultScaling()).overrideSize(800, 800);
            RequestManager requests = glideRequests;
            // Install a locked copy of the options as the request manager's defaults
            synchronized (requests) {
                synchronized (requests) {
                    ImageOptions copy = (ImageOptions) options.clone();
                    if (copy.locked && !copy.autoCloneEnabled) {
                        throw new IllegalStateException("You cannot auto lock an already locked options object, try clone() first");
                    }
                    copy.autoCloneEnabled = true;
                    copy.locked = true;
                    requests.G = copy;
                }
            }
            RequestBuilder request = requests.load(uri);
            request = request.thumbnail(0.1f);
            request.into(imageView);
        }
        // Tapping the photo sends a back press to the context when that context is a running
        // activity.
        imageView.setOnClickListener(new BackPressListener(context));
        viewGroup.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // Identity is enough here, because instantiateItem returns the page view itself as the
        // key.
        if (view == obj) return true;
        return false;
    }
}

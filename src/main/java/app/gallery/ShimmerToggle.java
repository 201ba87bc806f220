/*
 * Shows or hides the loading shimmer in the activity's banner container as a zero-argument
 * function. Mode 0 makes it visible and starts the animation, and any other mode hides it and
 * stops the animation. Both paths return Unit.INSTANCE.
 */
package app.gallery;

import android.view.View;

import kotlin.jvm.internal.Lambda;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.videoalbum.VideoAlbumActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShimmerToggle extends Lambda<Unit> implements Function0<Unit> {
    public final int mode;
    public final VideoAlbumActivity activity;

    public  ShimmerToggle(VideoAlbumActivity activity, int mode) { super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        Unit unit = null;
        switch (mode) {
            case 0:
                // Visibility is set first, so the animation starts on a view that is already
                // shown.
                activity.getOneBannerContainer().getShimer().setVisibility(View.VISIBLE);
                activity.getOneBannerContainer().getShimer().startShimmer();
                unit = Unit.INSTANCE;
                break;
            default:
                // Hiding and stopping together leaves no animation running on a gone view.
                activity.getOneBannerContainer().getShimer().setVisibility(View.GONE);
                activity.getOneBannerContainer().getShimer().stopShimmer();
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}

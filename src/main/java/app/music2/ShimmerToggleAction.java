/*
 * One lambda class for three actions on MusicActivity, chosen by action. 0 shows the banner
 * shimmer and starts it, 1 hides it and stops it, and any other value builds a new
 * MusicPagerAdapter. The first two return Unit and the last returns the adapter, so callers cast
 * according to action.
 */
package app.music2;

import adapters.MusicPagerAdapter;

import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.MusicActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShimmerToggleAction extends Lambda implements Function0 {
    public final int action;
    public final MusicActivity activity;

    public ShimmerToggleAction(MusicActivity musicActivity, int i) {
        super(0);
        this.action = i;
        this.activity = musicActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                MusicActivity musicActivity = this.activity;
                // 0 is View.VISIBLE; the 8 below is View.GONE.
                musicActivity.getFr_banner_home().getShimer().setVisibility(0);
                musicActivity.getFr_banner_home().getShimer().startShimmer();
                return Unit.INSTANCE;
            }
            case 1: {
                MusicActivity musicActivity = this.activity;
                musicActivity.getFr_banner_home().getShimer().setVisibility(8);
                musicActivity.getFr_banner_home().getShimer().stopShimmer();
                return Unit.INSTANCE;
            }
            default:
                return new MusicPagerAdapter(this.activity);
        }
    }
}

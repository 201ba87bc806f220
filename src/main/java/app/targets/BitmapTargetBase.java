package app.targets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** A Glide target that hands the loaded resource on without its transition. */
public abstract class BitmapTargetBase extends CustomTarget<Object> {
    public abstract void onResourceReady(Object resource);

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {
        onResourceReady(resource);
    }
}

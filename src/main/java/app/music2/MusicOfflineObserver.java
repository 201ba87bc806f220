/*
 * Coroutine body that observes the LiveData the MusicOfflineFragment view model keeps for one
 * Music, reporting to the row at position. invoke builds a fresh instance bound to the given
 * continuation and runs invokeSuspend at once with Unit. The body never suspends and finishes in
 * that single call, returning Unit.
 */
package app.music2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.MusicOfflineFragment;

import app.preview.FunctionObserver;
import kotlin.ResultKt;

import coroutines.Continuation2;
import suspending.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MusicOfflineObserver extends SuspendLambda implements Function2 {
    public final MusicOfflineFragment fragment;
    public final Music music;
    public final int position;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MusicOfflineObserver) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public MusicOfflineObserver(MusicOfflineFragment musicOfflineFragment, Music music, int i, Continuation2 continuation2) {
        super(continuation2);
        this.fragment = musicOfflineFragment;
        this.music = music;
        this.position = i;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Copies the captured fragment, music and position; the scope argument is ignored.
        return new MusicOfflineObserver(this.fragment, this.music, this.position, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        MusicOfflineFragment musicOfflineFragment = this.fragment;
        // A missing key yields null and nothing is observed; a stored value that is not a
        // MutableLiveData throws ClassCastException.
        LiveData liveData = (MutableLiveData) musicOfflineFragment.getViewModel().getStateMap().get(this.music);
        if (liveData != null) {
            // Throws IllegalStateException when the fragment has no view. Binding the observer to
            // the view lifecycle removes it when the view is destroyed.
            LifecycleOwner viewLifecycleOwner = musicOfflineFragment.getViewLifecycleOwner();
            MusicStateLambda stateLambda = new MusicStateLambda(this.position, 2, musicOfflineFragment);
            liveData.observe(viewLifecycleOwner, new FunctionObserver(stateLambda, 6));
        }
        return Unit.INSTANCE;
    }
}

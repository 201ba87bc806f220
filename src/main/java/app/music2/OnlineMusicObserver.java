/*
 * Same flow as MusicOfflineObserver, but for TabMusicOnline. invoke makes a copy bound to the
 * continuation and runs the body once with Unit. Without suspending, the body looks up the
 * LiveData the tab's view model keeps for one Music and observes it for the tab's view lifetime.
 */
package app.music2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.TabMusicOnline;

import app.preview.FunctionObserver;
import kotlin.ResultKt;

import coroutines.Continuation2;
import suspending.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnlineMusicObserver extends SuspendLambda implements Function2 {
    public final Music music;
    public final TabMusicOnline tab;
    public final int position;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OnlineMusicObserver) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public OnlineMusicObserver(TabMusicOnline tabMusicOnline, Music music, int i, Continuation2 continuation2) {
        super(continuation2);
        this.tab = tabMusicOnline;
        this.music = music;
        this.position = i;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Copies tab, music and position; the scope argument is ignored.
        return new OnlineMusicObserver(this.tab, this.music, this.position, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TabMusicOnline tabMusicOnline = this.tab;
        // No entry means no observer is added; a stored value that is not a MutableLiveData throws
        // ClassCastException.
        LiveData liveData = (MutableLiveData) tabMusicOnline.getViewModel().getStateMap().get(this.music);
        if (liveData != null) {
            // Throws IllegalStateException if the tab's view does not exist at this point.
            LifecycleOwner viewLifecycleOwner = tabMusicOnline.getViewLifecycleOwner();
            MusicStateLambda stateLambda = new MusicStateLambda(this.position, 1, tabMusicOnline);
            liveData.observe(viewLifecycleOwner, new FunctionObserver(stateLambda, 7));
        }
        return Unit.INSTANCE;
    }
}

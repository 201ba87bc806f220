/*
 * Kotlin no-argument function, shared through INSTANCE, whose invoke builds a new CreateVideoState
 * with defaults: mode 2, the LEAF theme, empty item and extra lists, the largest int as limit,
 * enabled, and a 1:1 ratio. Each call returns a separate object with its own lists.
 */
package theme;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.Ratio;

import com.valrerex.videomaker.videofromphoto.videoeditor.data.model.THEMES;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class DefaultProjectFactory extends FunctionReferenceImpl implements Function0 {
    /**
     * The arguments describe a reference to CreateVideoState's no-argument constructor: arity 0,
     * name "<init>" and JVM signature "()V".
     */
    public static final DefaultProjectFactory INSTANCE = new DefaultProjectFactory(0, CreateVideoState.class, "<init>", "<init>()V", 0);

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CreateVideoState createVideoState = new CreateVideoState();
        createVideoState.mode = 2;
        createVideoState.theme = THEMES.LEAF;
        createVideoState.items = new ArrayList();
        createVideoState.extras = new ArrayList();
        createVideoState.limit = Integer.MAX_VALUE;
        createVideoState.enabled = true;
        createVideoState.ratio = new Ratio(1, 1);
        return createVideoState;
    }

    public DefaultProjectFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}

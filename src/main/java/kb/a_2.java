package kb;

/**
 * Renamed kotlinx.coroutines shared-flow base that state.ConflatedStateHolder extends; only the
 * member it reads: f, the marker stored in place of a null value.
 */
public abstract class a_2 {
    public static final Object f = new Object();
}

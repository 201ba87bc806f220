package jb;

/** Renamed kotlinx.coroutines mutable state-flow interface that state.ConflatedStateHolder implements; no member is called. */
public interface a_2 {
}

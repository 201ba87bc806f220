/*
 * Callbacks for a cut range: range changes with a user flag, plus drag start and drag end.
 */
package app.ui.widgets;

public interface MusicCutListener {
    void onRangeChanged(int start, int end, boolean fromUser);

    void onDragStart();

    void onDragEnd();
}

package widgets;

/** What MyVideoView.setOnPlayPauseListener takes; the first commit calls no member of it. */
public interface OverlayAdapter {
}

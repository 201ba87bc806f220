package frame;

/** The frame in use: the event id of its group and its position in the group. */
public final class FrameSelection {
    public final int group;
    public final int item;

    public FrameSelection(int group, int item) {
        this.group = group;
        this.item = item;
    }
}

package model;

/** One entry of the colour splash screen's stroke history. */
public final class StrokeData {
    public final int kind;

    public StrokeData(int kind) {
        this.kind = kind;
    }
}

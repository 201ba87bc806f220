package app.gesture;

/** Renamed copy of a photo-collage library's layout element, as ItemEntry holds one and SelectionCallback hands one on; no member is called. */
public class GestureElement {
}

package app.style;

/** Renamed library interface that ItemStyleProvider extends under this name; no member of it is called. */
public interface ItemProvider {
}

package app.style;

/** Renamed library interface that ItemStyleConfig extends under this name; no member of it is called. */
public interface ItemConfig {
}

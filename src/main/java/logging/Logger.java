package logging;

/**
 * Renamed library logger type (WorkManager's, as the constraint trackers call it), under the name AdSettings
 * keeps as its format field's type; AdSettings calls no member of it.
 */
public abstract class Logger {
}

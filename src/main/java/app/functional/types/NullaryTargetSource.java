package app.functional.types;

/** Renamed copy of kotlin-reflect's no-argument setter type: the target source NullaryFunction narrows to. */
public interface NullaryTargetSource extends NamedTargetSource {
}

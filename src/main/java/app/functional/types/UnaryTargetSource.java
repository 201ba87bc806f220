package app.functional.types;

/** Renamed copy of kotlin-reflect's one-argument setter type: the target source UnaryFunction narrows to. */
public interface UnaryTargetSource extends NamedTargetSource {
}

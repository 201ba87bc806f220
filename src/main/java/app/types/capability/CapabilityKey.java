package app.types.capability;

/** Renamed copy of the Kotlin compiler's module capability key, as TypeRefinerLog names one; it keeps its name. */
public final class CapabilityKey {
    public final String name;

    public CapabilityKey(String name) {
        this.name = name;
    }
}

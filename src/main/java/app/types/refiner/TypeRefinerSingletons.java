/*
 * Creates one TypeRefiner during class initialization and publishes it as refinerStorage.
 */
package app.types.refiner;

public final class TypeRefinerSingletons {
    public static final TypeRefinerSingletons INSTANCE = new TypeRefinerSingletons();
    public static final TypeRefiner refinerStorage;

    static {
        refinerStorage = new TypeRefiner();
    }
}

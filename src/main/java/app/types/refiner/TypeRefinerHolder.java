/*
 * Exposes the shared TypeRefiner from TypeRefinerSingletons as the interface constant instance.
 */
package app.types.refiner;

public interface TypeRefinerHolder {
    static TypeRefiner createInstance() {
        return TypeRefinerSingletons.refinerStorage;
    }

    TypeRefiner instance = createInstance();
}

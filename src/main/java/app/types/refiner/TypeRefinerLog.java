/*
 * Holds the CapabilityKey constant named for the type refiner.
 */
package app.types.refiner;

import app.types.capability.CapabilityKey;

public abstract class TypeRefinerLog {
    public static final CapabilityKey REFINER_KEY = new CapabilityKey("KotlinTypeRefiner");
}

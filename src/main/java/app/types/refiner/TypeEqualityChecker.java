/*
 * Strategy that compares two type constructor references for equality.
 */
package app.types.refiner;

import app.types.core.TypeConstructorRef;

public interface TypeEqualityChecker {
    boolean equals(TypeConstructorRef first, TypeConstructorRef second);
}

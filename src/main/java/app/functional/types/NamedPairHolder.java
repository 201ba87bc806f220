/*
 * Unary function holder whose getSource narrows the return type to NamedFunction.
 */
package app.functional.types;

public interface NamedPairHolder extends UnaryFunction, NamedSourceHolder {
    NamedFunction getSource();
}

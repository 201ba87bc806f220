/*
 * One-argument Kotlin function whose getTargetSource narrows to UnaryTargetSource.
 */
package app.functional.types;

import kotlin.jvm.functions.Function1;

public interface UnaryFunction extends NamedSourceBase, Function1 {
    UnaryTargetSource getTargetSource();
}

/*
 * Zero-argument Kotlin function whose getTargetSource narrows to NullaryTargetSource.
 */
package app.functional.types;

import kotlin.jvm.functions.Function0;

public interface NullaryFunction extends NamedSourceBase, Function0 {
    NullaryTargetSource getTargetSource();
}

/*
 * Named source that is also a two-argument Kotlin function.
 */
package app.functional.types;

import kotlin.jvm.functions.Function2;

public interface NamedFunction extends NamedSource, Function2 {}

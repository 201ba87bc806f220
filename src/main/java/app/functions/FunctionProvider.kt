package app.functions

/** Implemented by wrappers of a function, so two wrappers of the same function compare equal. */
interface FunctionProvider {
    fun getFunction(): Function1<Any?, Any?>
}

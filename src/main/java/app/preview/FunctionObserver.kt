/*
 * Wraps a one-argument function as a LiveData Observer whose onChanged calls the function with
 * each new value, and exposes it through FunctionProvider. Equality and the hash code depend only
 * on the wrapped function, so observers wrapping the same function compare equal whatever their
 * mode.
 */
package app.preview

import androidx.lifecycle.Observer
import app.functions.FunctionProvider

/**
 * Observer that forwards every change to [function]. The extra constructor
 * parameters only select [mode]; every mode behaves the same.
 */
class FunctionObserver : Observer<Any?>, FunctionProvider {

        @JvmField
        val mode: Int

        @JvmField
        val function: Function1<Any?, Any?>

        /**
         * The marker arguments below are never read; only their types pick a constructor, and
         * through it the mode value.
         */
        constructor(function: SwitchFunction) {
                mode = 0
                this.function = function
        }

        constructor(function: SwitchFunction, marker: Byte) {
                mode = 2
                this.function = function
        }

        constructor(function: SwitchFunction, marker: Byte, flag: Boolean) {
                mode = 8
                this.function = function
        }

        constructor(function: SwitchFunction, marker: Char) {
                mode = 3
                this.function = function
        }

        constructor(function: SwitchFunction, marker: Int) {
                mode = 4
                this.function = function
        }

        constructor(function: SwitchFunction, marker: Short) {
                mode = 5
                this.function = function
        }

        constructor(function: Function1<Any?, Any?>, mode: Int) {
                this.mode = mode
                this.function = function
        }

        override fun onChanged(t: Any?) {
                function(t)
        }

        override fun getFunction(): Function1<Any?, Any?> = function

        override fun equals(other: Any?): Boolean {
                // Any object that is both an Observer and a FunctionProvider can be equal, even
                // when it is of another class.
                if (other is Observer<*> && other is FunctionProvider) return function == other.getFunction()
                return false
        }

        override fun hashCode() = function.hashCode()
}

/*
 * Each function forwards its arguments to a single standard array call, so results, exceptions and
 * in-place changes are those of that call. The JvmName keeps Java callers on the ArraysKt class.
 */
@file:JvmName("ArraysKt")

package kotlin.collections

import app.graphics.ShaderHolder
import app.mapping.ElementTransform
import app.sorting.ElementComparator

// Static entry points into the standard library's array functions

public fun a(source: ByteArray, destinationOffset: Int, destination: ByteArray, startIndex: Int, endIndex: Int) {
  // Unlike b to e, the offset comes before the destination here. Start 2, end 5 and offset 0 copy
  // three elements into slots 0 to 2.
  source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

public fun b(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
  source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

public fun c(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
  source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

public fun d(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int) {
  source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

public fun e(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
  source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * The destination offset defaults to 0.
 */
public fun f(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int) {
  source.copyInto(destination, startIndex = startIndex, endIndex = endIndex)
}

public fun g(array: Array<Any?>, element: ShaderHolder?, fromIndex: Int, toIndex: Int) {
  // toIndex is exclusive, so fromIndex 1 and toIndex 3 set only slots 1 and 2.
  array.fill(element, fromIndex, toIndex)
}

public fun h(array: Array<Any?>) {
  array.fill(null)
}

public fun i(array: Array<out Any?>, klass: Class<*>?): Int {
  // Returns the first index whose element equals klass, or -1.
  return array.indexOf(klass)
}

public fun j(array: Array<out Any?>, builder: StringBuilder, transform: ((Any?) -> CharSequence)?) {
  // The separator stays ", ", so ["a", "b"] appends "<a, b>".
  array.joinTo(builder, prefix = "<", postfix = ">", transform = transform)
}

// Set bits of mask mark the arguments that take joinToString's defaults instead of the passed ones
public fun k(
  array: Array<out Any?>,
  separator: String?,
  prefix: String?,
  postfix: String?,
  transform: ((Any?) -> CharSequence)?,
  mask: Int,
): String {
  // Bits 1, 2, 4 and 32 cover separator, prefix, postfix and transform, and limit and truncated
  // always keep their defaults. A clear bit with a null argument throws. For example, mask 6 with
  // separator "|" on [1, 2] gives "1|2".
  return array.joinToString(
    separator = if ((mask and 1) != 0) ", " else separator!!,
    prefix = if ((mask and 2) != 0) "" else prefix!!,
    postfix = if ((mask and 4) != 0) "" else postfix!!,
    transform = if ((mask and 32) != 0) null else transform,
  )
}

public fun l(array: Array<out Any?>, transform: ElementTransform): List<*> {
  return array.map(transform)
}

public fun m(array: Array<out Any?>, comparator: ElementComparator): List<*> {
  // Returns a new, stably sorted list and leaves the array unchanged.
  return array.sortedWith(comparator)
}

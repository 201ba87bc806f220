/*
 * Each function hands its arguments to a single standard collection call, some of them internal
 * ones reached by suppressing visibility checks.
 */
@file:JvmName("CollectionsKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlin.collections

import app.collection.ElementCollection
import app.filter.ElementPredicate
import app.preview.SwitchFunction
import okio.ByteString

// Static entry points into the standard library's collection functions

public fun a(list: java.util.AbstractList<Any?>, elements: Array<out Any?>) {
  list.addAll(elements)
}

public fun b(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
  collection.addAll(elements)
}

public fun c(set: LinkedHashSet<Any?>, predicate: ElementPredicate): Boolean {
  return set.all(predicate)
}

public fun d(list: ArrayList<Any?>): MutableList<Any?> {
  // Returns a live view, not a copy: [1, 2, 3] reads as [3, 2, 1], and writes go through to list.
  return list.asReversed()
}

public fun e(list: List<ByteString>, element: ByteString?): Int {
  // list must be sorted ascending. The result is the match's index, or minus the insertion point
  // minus one.
  return list.binarySearch(element)
}

public fun f(iterable: Iterable<*>): Int {
  // Gives size for a Collection and 10 for any other Iterable.
  return iterable.collectionSizeOrDefault(10)
}

public fun g(list: List<Any?>): List<Any?> {
  // Returns a new list without the last element, and empty input gives an empty list.
  return list.dropLast(1)
}

public fun h(list: ArrayList<Iterable<Any?>>): List<Any?> {
  return list.flatten()
}

// Set bits of mask mark the arguments that take joinTo's defaults instead of the passed ones
public fun i(
  iterable: Iterable<Any?>,
  buffer: Appendable,
  separator: String?,
  prefix: String?,
  postfix: String?,
  transform: ((Any?) -> CharSequence)?,
  mask: Int,
): Appendable {
  // The bits sit one place higher than in j: 2, 4, 8 and 64 cover separator, prefix, postfix and
  // transform.
  return iterable.joinTo(
    buffer,
    separator = if ((mask and 2) != 0) ", " else separator!!,
    prefix = if ((mask and 4) != 0) "" else prefix!!,
    postfix = if ((mask and 8) != 0) "" else postfix!!,
    transform = if ((mask and 64) != 0) null else transform,
  )
}

// Set bits of mask mark the arguments that take joinToString's defaults instead of the passed ones
public fun j(
  iterable: Iterable<Any?>,
  separator: String?,
  prefix: String?,
  postfix: String?,
  transform: ((Any?) -> CharSequence)?,
  mask: Int,
): String {
  return iterable.joinToString(
    separator = if ((mask and 1) != 0) ", " else separator!!,
    prefix = if ((mask and 2) != 0) "" else prefix!!,
    postfix = if ((mask and 4) != 0) "" else postfix!!,
    transform = if ((mask and 32) != 0) null else transform,
  )
}

public fun k(iterable: Iterable<Any?>): List<Any?> {
  // Drops only the first match, so ["value", "a", "value"] becomes ["a", "value"].
  return iterable.minus("value")
}

public fun l(list: ArrayList<Any?>): List<Any?> {
  // Size 0 gives the shared empty list and size 1 a single-element list, while larger lists come
  // back as they are.
  return list.optimizeReadOnlyList()
}

public fun m(list: ArrayList<Any?>) {
  // Throws NoSuchElementException on an empty list.
  list.removeLast()
}

public fun n(list: ArrayList<Any?>) {
  // An empty list is left as it is, and the removed element is discarded.
  list.removeLastOrNull()
}

public fun o(elements: ElementCollection, predicate: SwitchFunction) {
  elements.retainAll(predicate)
}

public fun p(list: ArrayList<Any?>, comparator: Comparator<Any?>) {
  // Sorts in place, and the sort is stable.
  list.sortWith(comparator)
}

public fun q(list: ArrayList<Int>): IntArray {
  return list.toIntArray()
}

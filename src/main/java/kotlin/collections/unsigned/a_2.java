/*
 * Renamed copy of a Kotlin standard-library string helper, as LibraryVersion calls it under this name (the
 * standard library here holds no such class).
 */
package kotlin.collections.unsigned;

public final class a_2 {
    /** The builder with both strings appended, as a string. */
    public static String i(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}

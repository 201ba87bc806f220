/*
 * Adds no members; it only re-exposes ItemProvider under this package.
 */
package app.layout;

import app.style.ItemProvider;

public interface ItemStyleProvider extends ItemProvider {
}

/*
 * Adds no members; it only re-exposes ItemConfig under this package.
 */
package app.layout;

import app.style.ItemConfig;

public interface ItemStyleConfig extends ItemConfig {
}

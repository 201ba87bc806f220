/*
 * Marker that joins NamedFlag with ReflectBase and declares nothing itself.
 */
package app.functional.types;

import app.functional.base.ReflectBase;

public interface NamedTarget extends NamedFlag, ReflectBase {}

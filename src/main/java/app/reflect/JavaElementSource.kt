/*
 * Wraps a JavaElement as a source that has no source file, and prints it as its class name plus
 * the element.
 */
package app.reflect

import app.javamodel.JavaElement
import app.source.NoSourceFile
import app.source.SourceFileConstants

class JavaElementSource(@JvmField public val javaElement: JavaElement) : NoSourceFile {
  // Only reads the shared no-source-file marker; nothing is returned
  override fun resolveSourceFile() {
    SourceFileConstants.NO_SOURCE_FILE
  }

  /**
   * Builds the fully qualified class name, then ": ", then the element's own toString.
   */
  public override fun toString(): String {
    val builder: StringBuilder = StringBuilder()
    builder.append(JavaElementSource::class.java.getName())
    builder.append(": ")
    builder.append(this.javaElement)
    return builder.toString()
  }
}

package app.reflect

import app.source.NoSourceFile
import app.source.SourceFileConstants
import java.lang.annotation.Annotation

/**
 * Wraps an annotation as a source element that has no source file.
 */
class AnnotationSource(@JvmField public val annotation: Annotation) : NoSourceFile {
  // Only reads the shared no-source-file marker; nothing is returned
  override fun resolveSourceFile() {
    SourceFileConstants.NO_SOURCE_FILE
  }
}

package app.reflect

import app.metadata.KotlinClassData

// Pairs a Java class with its Kotlin class data; equality and hashing use only the class
class ClassKey(@JvmField public val klass: Class<*>, @JvmField public val classData: KotlinClassData) {
  /**
   * Turns the binary name into a class-file path, e.g. com.example.Foo gives
   * com/example/Foo.class, and a nested class keeps its '$'.
   */
  public fun getClassFilePath(): String {
    val name: String = this.klass.name
    return name.replace('.', '/') + ".class"
  }

  public override fun equals(other: Any?): Boolean {
    if (other is ClassKey) {
      if (this.klass == other.klass) {
        return true
      }
    }
    return false
  }

  public override fun hashCode(): Int {
    return this.klass.hashCode()
  }

  /**
   * The class prints through Class.toString, e.g. "app.reflect.ClassKey: class com.example.Foo".
   */
  public override fun toString(): String {
    val builder: StringBuilder = StringBuilder()
    builder.append(ClassKey::class.java.getName())
    builder.append(": ")
    builder.append(this.klass)
    return builder.toString()
  }
}

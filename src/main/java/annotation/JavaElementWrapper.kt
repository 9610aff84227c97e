package annotation

import descriptors.SourceElement
import structure.JavaElement

/**
 * A [SourceElement] wrapper of a [JavaElement].
 */
internal class JavaElementWrapper(val javaElement: JavaElement) : SourceElement {
    /**
     * The wrapped element's own toString supplies the detail.
     */
    override fun toString(): String = JavaElementWrapper::class.java.name + ": " + javaElement
}

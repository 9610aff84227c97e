/*
 * Holds two shared values built from the JVM annotation names for enhanced nullability and
 * enhanced mutability.
 */
package signature

import Vc.JvmAnnotationNames

object SignatureAnnotations {
    @JvmField
    val ENHANCED_NULLABILITY = Nc.i_2(JvmAnnotationNames.ENHANCED_NULLABILITY_ANNOTATION)
    @JvmField
    val ENHANCED_MUTABILITY = Nc.i_2(JvmAnnotationNames.ENHANCED_MUTABILITY_ANNOTATION)
}

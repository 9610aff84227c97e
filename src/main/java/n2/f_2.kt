/*
 * An abstract unchecked exception that carries a Fragment alongside an optional message.
 */
package n2

import androidx.fragment.app.Fragment

abstract class f_2(val fragment: Fragment, message: String?) : RuntimeException(message)

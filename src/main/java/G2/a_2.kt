// lifecycle's CreationExtras.Empty under the decompiled name.
package G2

import androidx.lifecycle.viewmodel.CreationExtras

object a_2 {
    @JvmField val b: CreationExtras = CreationExtras.Empty
}

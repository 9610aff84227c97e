/*
 * Builds a StashValueMethod by passing the whole Bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object StashValueFactory : (Bundle) -> StashValueMethod {
    override fun invoke(bundle: Bundle): StashValueMethod = StashValueMethod(bundle)
}

/*
 * Builds a StashValueBatchMethod by passing the whole Bundle to its constructor.
 */
package com.yandex.passport.internal.methods

import android.os.Bundle

internal object StashValueBatchFactory : (Bundle) -> StashValueBatchMethod {
    override fun invoke(bundle: Bundle): StashValueBatchMethod = StashValueBatchMethod(bundle)
}

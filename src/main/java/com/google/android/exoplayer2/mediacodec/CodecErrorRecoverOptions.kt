/*
 * Holds a limit on recovery attempts together with a recovery type; DEFAULT_OPTIONS allows zero
 * attempts with RecoverType.DEFAULT.
 */
package com.google.android.exoplayer2.mediacodec

data class CodecErrorRecoverOptions(
    val maxRecoverAttempts: Int,
    val recoverType: RecoverType
) {
    companion object {
        val DEFAULT_OPTIONS = CodecErrorRecoverOptions(0, RecoverType.DEFAULT)
    }
}

package app.share

/**
 * Carries a share type together with an optional text payload, which may be null.
 */
internal data class ShareData(
    val type: StoreLifecycleTask,
    val text: String?,
)

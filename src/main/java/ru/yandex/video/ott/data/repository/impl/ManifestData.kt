/*
 * Holds the source block, an optional kpId and the device type as read-only values.
 */
package ru.yandex.video.ott.data.repository.impl

import ru.yandex.video.ott.data.dto.Ott

internal class ManifestData(
    val fromBlock: String,
    val kpId: String?,
    val deviceType: Ott.DeviceType
)

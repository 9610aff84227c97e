/*
 * Combines supplying the current DrmType with observing its state in one type.
 */
package ru.yandex.video.player.provider.drm

import ru.yandex.video.data.DrmType
import ru.yandex.video.player.provider.StatefulObservable
import ru.yandex.video.player.provider.Supplier

interface DrmTypeSupplier : Supplier<DrmType>, StatefulObservable<DrmType>

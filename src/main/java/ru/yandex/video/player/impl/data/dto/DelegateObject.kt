package ru.yandex.video.player.impl.data.dto

/**
 * Маркерный тип для значений Map, которые читаются через ObjectTypeAdapterWrapper.
 */
internal object DelegateObject

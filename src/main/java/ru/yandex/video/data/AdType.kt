/*
 * Names where an ad group stands: before, during or after content.
 */
package ru.yandex.video.data

enum class AdType { Preroll, Midroll, Postroll }

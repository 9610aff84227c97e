/*
 * Adds a factory on the companion that builds a new pass-through provider.
 */
package ru.yandex.video.ott.data.net.impl.urlprovider

fun RequestUrlProvider.Companion.forCloudVideo(): RequestUrlProvider = CloudVideoRequestUrlProvider()

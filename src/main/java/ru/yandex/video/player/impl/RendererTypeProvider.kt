/*
 * Reads the renderer type of the fixed renderer index from the delegate's player each time it is
 * called.
 */
package ru.yandex.video.player.impl

internal class RendererTypeProvider(
    private val delegate: ExoPlayerDelegate,
    private val index: Int
) : () -> Int {
    override fun invoke(): Int = delegate.exoPlayer.getRendererType(index)
}

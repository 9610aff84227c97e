/*
 * Fans out each ExoPlayer transfer callback to a fixed list of listeners, so several observers can
 * be registered where only one TransferListener is accepted. Every callback passes its arguments
 * through unchanged and calls the listeners in constructor order. An exception thrown by one
 * listener stops delivery to the listeners after it.
 */
package ru.yandex.video.player.impl.utils

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener

/**
 * With no listeners given, every callback does nothing.
 */
class ChainTransferListener(private vararg val listeners: TransferListener) : TransferListener {
    override fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        listeners.forEach {
            it.onTransferInitializing(source, dataSpec, isNetwork)
        }
    }

    override fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        listeners.forEach {
            it.onTransferStart(source, dataSpec, isNetwork)
        }
    }

    override fun onBytesTransferred(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean, bytesTransferred: Int) {
        listeners.forEach {
            it.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred)
        }
    }

    override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        listeners.forEach {
            it.onTransferEnd(source, dataSpec, isNetwork)
        }
    }
}

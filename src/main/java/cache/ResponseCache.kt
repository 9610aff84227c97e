/*
 * The Fe.F_2 and qe.M_2 constructors put a qe.x header set in attachment and let LazyResponseField
 * derive data and observer from it on first use. The Long constructor puts a Va.a_2 in attachment
 * and an empty list in data. writeTo emits baseTime, startTime, the enabled flag, a header count
 * and then each header, in the order the Fe.F_2 constructor reads them back. start and stop cast
 * attachment to Va.a_2, and a casts data to ArrayList, as the Long constructor sets them.
 */
package cache

import B6.k
import android.graphics.Bitmap
import android.os.SystemClock
import java.util.ArrayList

/**
 * Depending on the constructor, holds either a stored header snapshot or a frame-callback driven recorder.
 */
class ResponseCache : Va.d_2 {
    var data: Any? = null
    val attachment: Any?
    val baseTime: Long
    var observer: Any? = null
    var startTime: Long = 0
    var enabled: Boolean = false

    constructor(source: Fe.F_2) {
        // LazyThreadSafetyMode.NONE adds no locking; LazyResponseField reads attachment only on
        // first access, after the constructor has assigned it.
        data = lazy(LazyThreadSafetyMode.NONE, LazyResponseField(this, 0))
        observer = lazy(LazyThreadSafetyMode.NONE, LazyResponseField(this, 1))
        this.baseTime = source.B(Long.MAX_VALUE).toLong()
        this.startTime = source.B(Long.MAX_VALUE).toLong()

        // Any value above zero counts as enabled; writeTo stores the flag as 1 or 0.
        this.enabled = source.B(Long.MAX_VALUE).toInt() > 0
        val headerCount: Int = source.B(Long.MAX_VALUE).toInt()
        val headersBuilder = o.l_2(3)
        for (index in 0 until headerCount) {
            val readUtf8: String = source.B(Long.MAX_VALUE)
            val configs: Array<Bitmap.Config> = T3.f_2.a
            val indexOf: Int = readUtf8.indexOf(':')
            // Each header needs a colon; the text before the first colon, trimmed, becomes the
            // name, and the rest, e.g. " x" from "A: x", is passed on as the value.
            if (indexOf == -1) {
                throw IllegalArgumentException("Unexpected header: $readUtf8".toString())
            }
            val name: String = readUtf8.substring(0, indexOf)
            val value: String = readUtf8.substring(indexOf + 1)
            headersBuilder.o(name.trim(), value)
        }
        this.attachment = headersBuilder.p()
    }

    constructor(baseTime: Long) {
        data = ArrayList<Any?>()
        attachment = Va.a_2(0, this)
        this.baseTime = baseTime
    }

    constructor(m: qe.M_2) {
        data = lazy(LazyThreadSafetyMode.NONE, LazyResponseField(this, 0))
        observer = lazy(LazyThreadSafetyMode.NONE, LazyResponseField(this, 1))
        this.baseTime = m.k
        this.startTime = m.l
        this.enabled = m.e != null
        this.attachment = m.f
    }

    override fun  a(listener: k?) {
        if (listener != null) {
            if ((data as ArrayList<*>).size > 0) {
                listener.i(data as ArrayList<Any?>)
                data = ArrayList<Any?>()
            }
        }
        observer = listener
    }

    fun  writeTo(sink: Fe.E_2) {
        sink.l0(this.baseTime)
        sink.x(10)
        sink.l0(this.startTime)
        sink.x(10)
        sink.l0(if (this.enabled) 1L else 0L)
        sink.x(10)
        val headers: qe.x = this.attachment as qe.x
        sink.l0(headers.size().toLong())
        sink.x(10)
        val size = headers.size()
        for (index in 0 until size) {
            sink.J(headers.g(index))
            sink.J(": ")
            sink.J(headers.l(index))
            sink.x(10)
        }
    }

    override fun start() {
        // Repeated calls do nothing while enabled, so startTime and the collected list are reset
        // only on a real restart.
        if (!this.enabled) {
            this.enabled = true
            this.startTime = SystemClock.uptimeMillis()
            data = ArrayList<Any?>()
            Va.b_2.a.postFrameCallback(this.attachment as Va.a_2)
        }
    }

    override fun stop() {
        if (this.enabled) {
            this.enabled = false
            Va.b_2.a.removeFrameCallback(this.attachment as Va.a_2)
        }
    }
}

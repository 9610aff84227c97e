package com.yandex.passport.internal.report

import android.net.Uri
import com.yandex.passport.common.url.Url

class ReportPair(override val name: String, override val value: String) : ReportParam {

    /**
     * Create a report pair that holds a number of elements in some collection.
     */
    constructor(collection: Collection<*>) : this("count", collection.size.toString())

    // Kind 5 reports the value as "url", any other kind as "uid"
    constructor(value: String, kind: Int) : this(if (kind == 5) "url" else "uid", value)

    /**
     * Uses kind 3, so a numeric uid is reported as "uid" with its decimal text.
     */
    constructor(uid: Long) : this(uid.toString(), 3)

    /**
     * Experiment
     */
    constructor(value: Any?, name: String) : this("experiments_$name", value.toString())

    /**
     * The name embeds the uid, for example "uid_42", so each uid gets its own key.
     */
    constructor(uid: String, badges: List<Int>) : this("uid_$uid", badges.joinToString())

    /**
     * Goes through kind 5, so the converted URL is reported as "url".
     */
    constructor(uri: Uri) : this(Url.fromUri(uri).value, 5)

    /**
     * A failure, or its absence, reported as "throwable" with the stack trace.
     */
    constructor(th: Throwable?) : this("throwable", th?.stackTraceToString() ?: "null")

    override val isEnabled get() = true
}

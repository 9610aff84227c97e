// Stand-in for the Facebook SDK (not served): the exception its sharing code throws.
package com.facebook

open class FacebookException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    constructor(message: String?) : this(message, null)
}

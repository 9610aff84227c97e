/*
 * Result message holding a URL to open and a string naming its purpose.
 */
package com.yandex.passport.sloth

data class SlothOpenUrlResult(
    val url: String,
    val purpose: String
) : SlothMessage

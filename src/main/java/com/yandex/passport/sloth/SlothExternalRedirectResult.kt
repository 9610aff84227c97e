/*
 * Data class message carrying the URL of an external redirect result.
 */
package com.yandex.passport.sloth

import com.yandex.passport.common.url.Url

data class SlothExternalRedirectResult(val url: Url) : SlothMessage

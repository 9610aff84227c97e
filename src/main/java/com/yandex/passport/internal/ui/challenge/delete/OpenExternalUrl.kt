/*
 * Deletion event that carries one Url to be opened externally.
 */
package com.yandex.passport.internal.ui.challenge.delete

import com.yandex.passport.common.url.Url

data class OpenExternalUrl(val url: Url) : DeleteForeverEvent

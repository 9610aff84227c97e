/*
 * Holds one WebCase describing a web page to open.
 */
package com.yandex.passport.internal.ui.challenge.delete

import com.yandex.passport.internal.ui.common.web.WebCase

data class OpenWeb(val data: WebCase)

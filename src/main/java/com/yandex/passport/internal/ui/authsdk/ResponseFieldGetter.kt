/*
 * Function object that returns the title of a TitleCode, typed as Any?.
 */
package com.yandex.passport.internal.ui.authsdk

import com.yandex.passport.internal.network.response.TitleCode

internal object ResponseFieldGetter : (TitleCode) -> Any? {
    override fun invoke(value: TitleCode): Any? = value.title
}

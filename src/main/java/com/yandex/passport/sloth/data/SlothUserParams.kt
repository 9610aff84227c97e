package com.yandex.passport.sloth.data

import com.yandex.passport.api.PassportTheme
import com.yandex.passport.common.account.Uid

/**
 * The delete-account page's variant of a sloth session (DeleteForeverProvider builds it): the
 * account the page is for and the theme it is shown in.
 */
data class SlothUserParams(val uid: Uid, val theme: PassportTheme)

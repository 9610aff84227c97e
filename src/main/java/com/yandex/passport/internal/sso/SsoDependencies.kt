/*
 * Groups the SSO provider, announcer and sync helper so they can be passed around as one value.
 */
package com.yandex.passport.internal.sso

import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer

class SsoDependencies(
    val ssoResolver: SsoAccountsProvider,
    val ssoAnnouncer: SsoAnnouncer,
    val ssoAccountsSyncHelper: SsoAccountsSyncHelper
)

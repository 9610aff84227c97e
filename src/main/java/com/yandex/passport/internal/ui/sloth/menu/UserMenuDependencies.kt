/*
 * Holds what the user menu window needs: its activity, social properties that may be null, and
 * progress properties, all read-only.
 */
package com.yandex.passport.internal.ui.sloth.menu

import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.properties.SocialProperties

internal class UserMenuDependencies(
    /**
     * Базавая активити окна
     */
    val userMenuActivity: UserMenuActivity,
    val properties: SocialProperties?,
    val progressProperties: ProgressProperties,
)

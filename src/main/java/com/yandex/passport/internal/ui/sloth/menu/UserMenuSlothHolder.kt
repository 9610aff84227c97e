/*
 * Only wraps the user menu perform binder in one read-only property.
 */
package com.yandex.passport.internal.ui.sloth.menu

internal class UserMenuSlothHolder(
    val userMenuSlothPerformBinder: UserMenuSlothPerformBinder
)

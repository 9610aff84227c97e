package com.yandex.passport.api

/**
 * What the user menu screen hands back (written from its callers, the menu's activity and
 * collectors): the item picked with its params, a link to open, a cancel, or a failure.
 */
sealed interface UserMenuResult

/** The user picked [item] in the menu; [params] as the page sent them. */
class UserMenuItemSelected(@JvmField val item: String, @JvmField val params: String?) : UserMenuResult

/** The menu asks the host to open [url] for [purpose]. */
class UserMenuOpenUrl(@JvmField val url: String, @JvmField val purpose: String) : UserMenuResult

/** The user left the menu without picking an item. */
object UserMenuCancelled : UserMenuResult

/** The menu failed with [exception]. */
class UserMenuFailed(@JvmField val exception: Throwable) : UserMenuResult

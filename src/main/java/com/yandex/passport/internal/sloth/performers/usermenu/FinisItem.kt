/*
 * Holds the item name and optional params of a user menu choice.
 */
package com.yandex.passport.internal.sloth.performers.usermenu

internal data class FinisItem(val item: String, val params: String?)

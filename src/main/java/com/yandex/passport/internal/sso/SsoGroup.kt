/*
 * Holds one SSO group's applications, and equality compares the whole list.
 */
package com.yandex.passport.internal.sso

data class SsoGroup(val applications: List<SsoApplication>)

/*
 * Wraps one error code; WRONG_WAY_ERRORS holds the lowercase codes that ErrorProcessor returns as
 * a result instead of showing.
 */
package com.yandex.passport.sloth

data class SlothError(
    val value: String
) {

    companion object {
        val WRONG_WAY_ERRORS = setOf("2fa.ya_team_wrong_way")
    }
}

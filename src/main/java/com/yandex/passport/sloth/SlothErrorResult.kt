/*
 * Result message holding the parsed errors, which ErrorProcessor sends when it finds a wrong-way
 * error.
 */
package com.yandex.passport.sloth

data class SlothErrorResult(
    val errors: List<SlothError>
) : SlothMessage

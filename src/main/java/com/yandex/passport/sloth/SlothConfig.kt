/*
 * Holds the sloth flags for the code that receives this config.
 */
package com.yandex.passport.sloth

import com.yandex.passport.sloth.dependencies.SlothFlags

class SlothConfig(
    val flags: SlothFlags
)

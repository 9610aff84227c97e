package com.yandex.passport.common

/** The clock under its shorter name. */
open class Clock : Clock2()

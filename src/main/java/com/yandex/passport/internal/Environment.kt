package com.yandex.passport.internal

/** The same environment under its older name. */
typealias Environment = Environment2

package com.yandex.passport.internal.sloth

/** The licence strings the SDK always hands the web pages: every licence page's URL key. */
internal object EulaKeys {
    val defaultKeys: List<String> = ConstraintClickListener.values().map { it.key }
}

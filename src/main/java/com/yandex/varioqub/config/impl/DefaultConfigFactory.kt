/*
 * Exposes a shared lambda that builds a new default VarioqubConfig on every call.
 */
package com.yandex.varioqub.config.impl

object DefaultConfigFactory {

    @JvmField
    val instance: () -> VarioqubConfig = { VarioqubConfig() }

}

package com.yandex.passport.internal.methods

import com.yandex.passport.api.UpgradeStatus as PassportApiObject
import kotlin.reflect.KClass
import com.yandex.passport.internal.methods.EnumParam as UseCase

/**
 * Use case bound to PassportApiObject, exposed as one shared instance.
 */
class PassportApiSerializer(kClass: KClass<*>) : UseCase(kClass) {
    companion object {
        @JvmField val INSTANCE = PassportApiSerializer(PassportApiObject::class)
    }
}

package com.yandex.passport.internal.methods

import com.yandex.passport.api.PassportApiObject
import kotlin.reflect.KClass
import com.yandex.passport.common.domain.UseCase

/**
 * Use case bound to PassportApiObject, exposed as one shared instance.
 */
class PassportApiSerializer(kClass: KClass<*>) : UseCase(kClass) {
    companion object {
        val INSTANCE = PassportApiSerializer(PassportApiObject::class)
    }
}

package com.yandex.passport.internal.methods

import android.os.Bundle
import android.os.Parcelable
import com.yandex.passport.internal.entities.Uid2
import kotlinx.parcelize.Parcelize

/**
 * Request of the legacy updateProperties action: the account, the last name to send with its
 * authorization and the analytics parameters of the call; answers with what the backend returns.
 * No other method name of the API stands for it, so it goes under Echo.
 */
internal class SmsCodeRequest(properties: Properties) : MethodRequest(ApiMethodName.Echo) {

    constructor(bundle: Bundle) : this(PROPERTIES.parse(bundle))

    val uidStep = TypedArgument(PROPERTIES, properties)

    override val arguments: List<MethodArgument> = listOf(uidStep)

    override val resultHandler: MethodParam = BaseParams.RESULT

    @Parcelize
    class Properties(
        val uid: Uid2,
        val lastName: String?,
        private val analytics: Map<String, String>,
    ) : Parcelable {
        fun analyticsParams(): Map<String, String> = analytics
    }

    companion object {
        private val PROPERTIES = BundleParam.parcelable<Properties>("passport-properties-update")
    }
}

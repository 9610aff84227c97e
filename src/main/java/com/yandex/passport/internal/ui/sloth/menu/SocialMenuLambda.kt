package com.yandex.passport.internal.ui.sloth.menu

import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout

import com.yandex.passport.R
import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.features.ClassNameFormatter
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.social.VkNativeSocialAuthActivity
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.social.SocialAuthFragment
import com.yandex.passport.internal.ui.social.SocialBindingFragment
import com.yandex.passport.internal.ui.social.factory.SocialViewModelFactory
import com.yandex.passport.internal.util.BundleUtil
import com.yandex.passport.internal.widget.ErrorView

import kotlin.jvm.internal.Lambda

/**
 * The SDK's cases that were merged into [MenuLambda] from other screens: the social binding and
 * social auth fragments' view model factories (3, 4) and the error views' layout (5). A
 * zero-argument function whose behaviour is chosen by caseId; payload is the single captured
 * object each case casts to the type it needs.
 */
class SocialMenuLambda : Lambda<Any?>, Function0<Any?> {

    val caseId: Int
    val payload: Any?

    constructor(caseId: Int, payload: Any?) : super(0) {
        this.caseId = caseId
        this.payload = payload
    }

    override fun invoke(): Any? = when (caseId) {
        3 -> {
            val fragment = payload as SocialBindingFragment
            // Arguments are required; a fragment created without them fails here instead of
            // producing a half-built factory.
            val arguments = fragment.f
                ?: throw IllegalStateException("Internal error: arguments can't be null")
            val loginProperties = android.support.v4.media.c_2.f(
                BundleUtil::class.java,
                arguments,
                "passport-login-properties",
            ) as LoginProperties?
                ?: throw IllegalStateException(
                    ClassNameFormatter.format(LoginProperties::class.java, "Bundle has no ")
                )
            val useNative = arguments.getBoolean("use-native")
            val masterAccount = (
                arguments.getParcelable<Parcelable>("master-account")
                    ?: throw IllegalStateException("can't get required parcelable master-account")
                ) as MasterAccount
            val savedInstanceState = fragment.savedInstanceState
            val configuration = fragment.configuration
            val context = fragment.Z()
            SocialViewModelFactory(loginProperties, savedInstanceState, masterAccount, configuration, context, useNative)
                .create()
        }

        4 -> {
            val fragment = payload as SocialAuthFragment
            val arguments = fragment.f
                ?: throw IllegalStateException("Internal error: arguments can't be null")
            val useNative = arguments.getBoolean("use-native")
            // The master account is optional here, but if the key is present its value must be
            // non-null; a present-but-null entry throws.
            val masterAccount = if (arguments.containsKey("master-account")) {
                (
                    arguments.getParcelable<Parcelable>("master-account")
                        ?: throw IllegalStateException("can't get required parcelable master-account")
                    ) as MasterAccount
            } else {
                null
            }
            val configuration = fragment.configuration
            val context = fragment.Z()
            // Client id of the social network selected by the configuration id.
            val applicationId: String? = when (configuration.id.ordinal) {
                0 -> VkNativeSocialAuthActivity.getAppId(context)?.toString()
                1 -> {
                    val overrideId = context.resources
                        .getString(R.string.passport_facebook_application_id_override)
                    // An empty override string means "not set", so the id falls back to the
                    // manifest metadata read with flag 128 (GET_META_DATA).
                    if (overrideId.length == 0) {
                        val applicationInfo = context.packageManager
                            .getApplicationInfo(context.packageName, 128)
                        applicationInfo.metaData.getString("com.facebook.sdk.ApplicationId")
                    } else {
                        overrideId
                    }
                }
                5 -> context.resources.getString(R.string.passport_default_google_client_id)
                else -> null
            }
            val track = (
                arguments.getParcelable<Parcelable>("track")
                    ?: throw IllegalStateException("can't get required parcelable track")
                ) as AuthTrack
            val savedInstanceState = fragment.savedInstanceState
            val trackConfiguration = fragment.configuration
            val trackContext = fragment.Z()
            SocialViewModelFactory(
                track,
                applicationId,
                savedInstanceState,
                trackConfiguration,
                trackContext,
                useNative,
                masterAccount,
            ).create()
        }

        5 -> {
            val holder = payload as y3.d_2
            val container: View = holder.a as FrameLayout
            val paddingTop = container.paddingTop
            @Suppress("UNCHECKED_CAST")
            val errorViews = holder.b as Array<ErrorView>
            // The non-null assertion throws on an empty error view array, so at least one view
            // must be present.
            val maxBottom = errorViews.map { view -> view.translationY + view.measuredHeight }.maxOrNull()!!
            val top = paddingTop.toFloat()
            val params = container.layoutParams as FrameLayout.LayoutParams
            // Push the container below the lowest error view.
            params.topMargin = if (top <= maxBottom) (maxBottom - top).toInt() else 0f.toInt()
            container.layoutParams = params
            Unit
        }


        else -> throw AssertionError(caseId)
    }
}

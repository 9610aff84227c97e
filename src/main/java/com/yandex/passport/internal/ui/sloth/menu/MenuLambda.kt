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
import com.yandex.passport.internal.ui.sloth.SlothDefaultParams
import com.yandex.passport.internal.ui.sloth.SlothUiDependenciesFactory
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoSlothActivity
import com.yandex.passport.internal.ui.sloth.almevo.AlmeVoSlothParams
import com.yandex.passport.internal.ui.social.SocialAuthFragment
import com.yandex.passport.internal.ui.social.SocialBindingFragment
import com.yandex.passport.internal.ui.social.factory.SocialViewModelFactory
import com.yandex.passport.internal.util.BundleUtil
import com.yandex.passport.internal.widget.ErrorView
import com.yandex.passport.sloth.ui.dependencies.SlothUiDependencies
import com.yandex.passport.sloth.ui.webview.SlothWebViewController

import kotlin.jvm.internal.Lambda

/**
 * A zero-argument function whose behaviour is chosen by caseId; payload is the single captured
 * object each case casts to the type it needs.
 */
class MenuLambda : Lambda<Any?>, Function0<Any?> {

    val caseId: Int
    val payload: Any?

    constructor(caseId: Int, payload: Any?) : super(0) {
        this.caseId = caseId
        this.payload = payload
    }

    /**
     * Each case casts payload to its own type, so pairing a caseId with the wrong payload fails
     * with ClassCastException at invoke time, not at construction.
     */
    override fun invoke(): Any? = when (caseId) {
        0 -> {
            val builder = v4.b_2(19, false)
            val menuDependencies = payload as MenuDependencies
            val factory = menuDependencies.dependenciesFactory
            val wishConsumer = menuDependencies.wishConsumer
            val slothUiSettings = menuDependencies.baseSlothUiSettings
            val defaultParams = SlothDefaultParams()
            // The default params object is created fresh on every invoke, so repeated calls never
            // share one instance.
            builder.b = SlothUiDependencies(
                factory.activity,
                factory.uiController,
                wishConsumer,
                factory.menuHandler,
                factory.coroutineDispatchers,
                factory.urlProvider,
                factory.connectivityStateHolder,
                slothUiSettings,
                factory.applicationDetailsProvider,
                defaultParams,
            )
            builder.a().c()
        }

        1 -> (payload as AlmeVoSlothActivity).viewModelStore

        2 -> {
            val builder = v4.b_2(19, false)
            val params = payload as AlmeVoSlothParams
            builder.b = SlothUiDependenciesFactory.create(params.activity, params.uiController, params.wishConsumer, 4)
            builder.a().c()
        }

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

        6 -> {
            (payload as SlothWebViewController).callback.onAction(2)
            Unit
        }

        else -> throw AssertionError(caseId)
    }
}

/*
 * Returns a value chosen by the index fixed at construction. Index 0 says whether the login
 * properties ask for a custom background. Index 1 reads LoginProperties from the activity's
 * intent. Indices 2 and 3 hand back the activity's view model factory and store. Any other index
 * creates an EmptyViewFactory with the activity and 0.
 */
package com.yandex.passport.internal.ui.router

import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.util.PassportUtils
import com.yandex.passport.internal.ui.router.ConstraintClickListener as EmptyViewFactory

internal class RouterLazyFactory(
    val activity: GlobalRouterActivity,
    val index: Int
) : Function0<Any?> {
    override operator fun invoke(): Any? = when (index) {
        0 -> {
            val properties = activity.loginProperties
            // Null properties or null visualProperties both yield false.
            properties != null && properties.visualProperties?.hasCustomBackground == true
        }
        1 -> {
            val extras = activity.intent.extras
            if (extras == null) null else {
                try {
                    // The class loader is set before getParcelable so LoginProperties can be
                    // unparceled. A missing entry throws, and that exception, like any other here,
                    // is turned into null.
                    extras.classLoader = PassportUtils::class.java.classLoader
                    extras.getParcelable<LoginProperties>("passport-login-properties")
                        ?: throw IllegalStateException("Bundle has no " + LoginProperties::class.java.simpleName)
                } catch (e: Exception) {
                    null
                }
            }
        }
        2 -> activity.defaultViewModelProviderFactory
        3 -> activity.viewModelStore
        else -> EmptyViewFactory(activity, 0)
    }
}

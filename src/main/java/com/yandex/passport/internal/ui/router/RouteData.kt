/*
 * Data-class RouterCallback carrying a road sign, a bundle and a nullable correction.
 */
package com.yandex.passport.internal.ui.router

import android.os.Bundle

data class RouteData(
    val roadSign: RoadSign,
    val bundle: Bundle,
    val correction: String?
) : RouterCallback

/*
 * Turns the progress properties into the sloth UI's icon, size and background specs. Each spec is
 * computed once in the constructor and returned unchanged by the SlothDependencies2 overrides.
 * Each one comes from a when over a single properties field with no else branch, so every case
 * must be covered and a new subtype will not compile until it is handled. "None" or fixed values
 * map to shared SizeSpec constants, and resource or custom values become new objects built from
 * their fields.
 */
package com.yandex.passport.internal.ui.bouncer.sloth

import com.yandex.passport.api.CustomAccountData
import com.yandex.passport.api.Fixed2AccountData
import com.yandex.passport.api.Fixed3AccountData
import com.yandex.passport.api.Fixed4AccountData
import com.yandex.passport.api.NoneSocialInfo
import com.yandex.passport.api.NoneUserInfo
import com.yandex.passport.api.ResourceSocialInfo
import com.yandex.passport.api.ResourceUserInfo
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.ui.sloth.SlothColors
import com.yandex.passport.sloth.ui.dependencies.BackgroundSpec
import com.yandex.passport.sloth.ui.dependencies.CustomBackground
import com.yandex.passport.sloth.ui.dependencies.CustomSize
import com.yandex.passport.sloth.ui.dependencies.FillSizeMode
import com.yandex.passport.sloth.ui.dependencies.IconSpec
import com.yandex.passport.sloth.ui.dependencies.LottieIcon
import com.yandex.passport.sloth.ui.dependencies.NoneSizeMode
import com.yandex.passport.sloth.ui.dependencies.SizeProvider
import com.yandex.passport.sloth.ui.dependencies.SizeSpec
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies2

internal class SlothDependencies(progressProperties: ProgressProperties,
                        defaultSlothThemeResource: SlothColors,
                        properties: PassportProperties2) :
    SlothDependencies2 {
    /**
     * NoneUserInfo yields SizeSpec.fixed50; a resource user info becomes a LottieIcon with its
     * resource id.
     */
    val iconSpec: IconSpec = when (val id = progressProperties.userInfo) {
        NoneUserInfo -> SizeSpec.fixed50
        is ResourceUserInfo -> LottieIcon(id.resId)
    }
    /**
     * Custom data passes its pixel sizes straight through; for example, widthPx 320 and heightPx
     * 240 give CustomSize(320, 240).
     */
    val sizeProvider: SizeProvider = when (val customAccountData = progressProperties.accountData) {
        Fixed2AccountData -> SizeSpec.fixed2
        Fixed3AccountData -> SizeSpec.fixed3
        Fixed4AccountData -> SizeSpec.fixed4
        is CustomAccountData -> CustomSize(customAccountData.widthPx, customAccountData.heightPx)
    }
    /**
     * A resource social info becomes a CustomBackground with its id; NoneSocialInfo falls back to
     * SizeSpec.matchParent.
     */
    val backgroundSpec: BackgroundSpec = when (val id = progressProperties.socialInfo) {
        NoneSocialInfo -> SizeSpec.matchParent
        is ResourceSocialInfo -> CustomBackground(id.resId)
    }
    val slothApi: SlothColors = defaultSlothThemeResource

    /**
     * The same rule SlothConfig.theme uses: none size mode when the properties ask for it,
     * otherwise fill.
     */
    val sizeMode: Ve.c_2 = if (properties.isSizeModeNone) NoneSizeMode.instance else FillSizeMode.instance

    /**
     * Each getter returns the stored field, so repeated calls return the same instances.
     */
    override fun iconSpec() = iconSpec
    override fun sizeProvider() = sizeProvider
    override fun backgroundSpec() = backgroundSpec
    override fun slothApi() = slothApi
    override fun sizeMode() = sizeMode
}

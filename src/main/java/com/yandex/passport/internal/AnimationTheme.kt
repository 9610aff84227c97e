/*
 * Bundles six animation ids for opening and for forward and back closing, parcelable so it can
 * travel in bundles.
 */
package com.yandex.passport.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnimationTheme(
    val openEnterAnimation: Int,
    val openExitAnimation: Int,
    val closeForwardEnterAnimation: Int,
    val closeForwardExitAnimation: Int,
    val closeBackEnterAnimation: Int,
    val closeBackExitAnimation: Int
) : Parcelable

/*
 * Routes one value into a DomikViewModel by id. Id 0 processes a track, id 1 posts an error, and
 * any other id toggles progress.
 */
package com.yandex.passport.internal.ui.domik.common

import com.yandex.passport.internal.ui.DomikError
import com.yandex.passport.internal.ui.domik.DomikTrack

class FragmentEventLambda(
    private val viewModel: DomikViewModel,
    private val id: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (id) {
            0 -> viewModel.processTrack(value as DomikTrack)
            1 -> viewModel.errorEvent.postValue(value as DomikError)
            else -> viewModel.showProgress(value as Boolean)
        }
    }
}

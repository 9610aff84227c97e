/*
 * Returns d0_2.c(params) when a0_2 is requested and otherwise defers to the superclass. The
 * superclass list is copied from the provider's result, or starts empty.
 */
package app.viewmodel

import G2.c_2
import androidx.lifecycle.a0_2
import androidx.lifecycle.d0_2
import kotlin.reflect.KClass

internal class SavedStateParamsFactory(
	provider: (() -> Ye.a_2?)?,
	private val params: c_2,
) : Ye.a_2(
	provider?.invoke()?.a?.toMutableList() ?: mutableListOf(),
) {

	override fun b(clazz: KClass<*>): Any? {
		return if (clazz == a0_2::class) {
			return d0_2.c(params)
		} else {
			super.b(clazz)
		}
	}
}

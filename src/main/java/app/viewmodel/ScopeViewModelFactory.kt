/*
 * Each b call wraps the extras in a new SavedStateParamsFactory and returns scope.a for the stored
 * kClass, cast to j0_2.
 */
package app.viewmodel

import G2.c_2
import androidx.lifecycle.j0_2
import androidx.lifecycle.m0_2
import kotlin.reflect.KClass

internal class ScopeViewModelFactory(
	private val kClass: KClass<*>,
	private val scope: bf.a_2,
	private val provider: (() -> Ye.a_2?)?,
) : m0_2 {

	override fun b(modelClass: KClass<*>, extras: c_2): j0_2 {

		val factory = SavedStateParamsFactory(provider, extras)
		return scope.a(kClass, factory, null) as j0_2
	}
}

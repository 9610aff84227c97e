/*
 * Packs several deferred actions into one callable, with kind choosing the body and casting target
 * and argument to the types that body needs. A mismatched pair fails with ClassCastException when
 * the action runs, not when it is built. Most bodies return Unit. Kind 2 returns true, kind 4
 * returns what ParentLayout.resolve gives, and kind 6 returns a ViewModel factory.
 */
package com.yandex.passport.internal.ui.sloth.menu

import android.content.Context
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import com.yandex.passport.sloth.ui.SlothPresenter
import com.yandex.passport.sloth.ui.UiState
import com.yandex.passport.sloth.ui.UiStateBlock
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layout.ParentLayout

/**
 * Объединённые лямбды: [kind] выбирает тело.
 */
class UserMenuDeferredAction(
    private val kind: Int,
    private val target: Any,
    private val argument: Any,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as UserMenuActivity).handleError(
                    "${argument.toString()} is not supported at user menu sloth",
                )
                Unit
            }

            1 -> {
                // Kind 1 launches a UiStateBlock for the given state, using the presenter as the
                // coroutine scope; invoke returns without waiting for the block.
                val block = UiStateBlock(argument as UiState, null) as suspend CoroutineScope.() -> Unit
                (target as SlothPresenter).launch(block = block)
                Unit
            }

            2 -> {
                // Kind 2 passes PartiallyExpanded to the function stored in the state and launches
                // the follow-up coroutine in the argument scope only when it answers true; invoke
                // returns true either way.
                val state = target as e0.a1_2
                val confirm = state.c.c as (Any?) -> Any?
                if (confirm(e0.b1_2.PartiallyExpanded) as Boolean) {
                    val block = e0.z0_2(state, null) as suspend CoroutineScope.() -> Unit
                    (argument as CoroutineScope).launch(block = block)
                }
                true
            }

            3 -> {
                val state = target as b0.s_2
                val holder = state.o as f0.m_2
                // Kind 3 applies the computed offset only when it is a number: a NaN result skips
                // both i calls and q, but p(argument) runs in both cases.
                val offset = state.k().c(argument)
                if (!offset.isNaN()) {
                    val inner = holder.a
                    (inner.g as h0.b0_2).i(offset)
                    (inner.h as h0.b0_2).i(0.0f)
                    state.q(null)
                }
                state.p(argument)
                Unit
            }

            4 -> {
                ParentLayout.resolve(target as Context, (argument as f2.b_2).a)
            }

            5 -> {
                val set = target as E.N_2
                val elements = set.b
                val metadata = set.a
                val lastIndex = metadata.size - 2
                // обходит занятые слоты хеш-таблицы по байтам метаданных
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var slot = metadata[index]
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // count is 8 before the last group, since (index - lastIndex).inv() is
                            // non-negative there; at index == lastIndex it becomes 7. With
                            // metadata.size 3, lastIndex is 1: group 0 scans 8 bytes, group 1
                            // scans 7, then the loop stops.
                            val count = 8 - ((index - lastIndex).inv() ushr 31)
                            for (offset in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    // A byte below 128 marks a filled slot; the group index times
                                    // 8 plus the byte offset gives the element's position, so slot
                                    // 3 of group 2 reads elements[19].
                                    val element = elements[(index shl 3) + offset]
                                    (argument as h0.u_2).z(element)
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }
                Unit
            }

            6 -> {
                val owner = (argument as Lazy<ViewModelStoreOwner>).value
                // Kind 6 forces the Lazy owner. An owner that supplies its own default factory
                // wins; otherwise the target's factory is used.
                val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                factory ?: (target as ph.w_2).defaultViewModelProviderFactory
            }

            7 -> {
                (target as x0.b_2).r.invoke(argument as x0.c_2)
                Unit
            }

            8 -> {
                (target as Ref.ObjectRef<Any?>).element = (argument as y0.s_2).N0()
                Unit
            }

            else -> {
                val block = z2.f_2(argument as z2.u_2, null) as suspend CoroutineScope.() -> Unit
                (target as CoroutineScope).launch(block = block)
                Unit
            }
        }

    }
}

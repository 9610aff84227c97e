/*
 * Dispatches on tag to one of many small actions; each branch casts file and output to the types
 * it expects and, in most branches, calls file as a callback with output or a value taken from it.
 * Some branches flip or clear Compose state first, and others delegate to separate runner objects
 * built from the same file and output. Implementing Function0 lets one class stand in for many
 * zero-argument lambdas. A tag paired with mismatched file or output types fails with
 * ClassCastException.
 */
package app.preferences

import absence.AbsenceItem
import absence.AbsenceType
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.analytics.logGapAction
import app.callbacks.ReadChannelCoroutine
import app.gap.GapTypeSelectedCallback
import app.gap.OfficeSelectLambda
import app.gap.ProgressDelayCoroutine
import app.gap.TripCreateLambda
import app.norvalio.CheckboxItem
import app.norvalio.CommentItem
import app.norvalio.OfficeItem
import app.home.MainViewModel
import app.model3.TextItem
import app.model3.ValueItem
import app.navigation.HomeTab
import app.search2.OpenLinkRequest
import app.tray.ToggleOption
import app.tray.TrayPersonInfo
import content.BodyContent
import io.ktor.utils.io.D_2
import io.ktor.utils.io.k
import keys.TypeKey
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import search.dto2.SearchItem
import tray.domain.TrayApproverPersonInfo
import tray.domain.TrayServiceDomain
import trip.model.Document
import trip.model.LocalDocument
import unnamed.TrayTaskDomain

/** Runs one of several small actions, chosen by [tag], on [file] and [output]. */
class ActionRunner(val tag: Int, val file: Any, val output: Any) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (tag) {
            // Both preference reads go through SharedPrefsStore, which returns null for an absent
            // key, so the callback must accept null rather than an empty string or 0.
            0 -> (file as Function1<String?, Unit>).invoke((output as SharedPrefsStore).getString(
                "PERSON_KEY"
            ) as String?)

            1 -> (file as Function1<Long?, Unit>).invoke((output as SharedPrefsStore).getLong(
                "PERSON_UPDATED_AT_KEY"
            ) as Long?)

            2 -> {
                val block = ReadChannelCoroutine(output as BodyContent, null)
                D_2.s(GlobalScope, file as CoroutineContext, block, 2).b as k
            }

            3 -> (file as Function1<MutableList<TrayTaskDomain>, Unit>).invoke(output as ArrayList<TrayTaskDomain>)
            4 -> (file as Function1<String?, Unit>).invoke((output as TrayApproverPersonInfo).login)
            5 -> (file as Function1<String?, Unit>).invoke((output as TrayPersonInfo).login)
            6, 7, 8, 9, 10 -> (file as Function1<TrayTaskDomain, Unit>).invoke(output as TrayTaskDomain)
            // The first cast smart-casts output to TrayServiceDomain, so sourceSlug is read from
            // the same object as link.
            11 -> (file as Function2<String?, String?, Unit>).invoke(
                (output as TrayServiceDomain).link,
                output.sourceSlug
            )

            12 -> {
                val state = output as MutableState<Boolean>
                // The state is flipped before the callback runs, so onToggle receives the new
                // value: false becomes true and onToggle(true) is called.
                state.value = !state.value
                (file as ToggleOption).onToggle.invoke(state.value)
            }

            13 -> {
                // Path part of the URL: from the first '/' after the scheme up to '?' or '#'.
                var path = ""
                if (!(file as ArrayList<*>).isEmpty()) {
                    val url = output as Qb.P_2
                    val startIndex = url.f.indexOf('/', url.h.a.length + 3)
                    if (startIndex != -1) {
                        val endIndex = url.f.indexOfAny(charArrayOf('?', '#'), startIndex)
                        path = if (endIndex == -1) {
                            url.f.substring(startIndex)
                        } else {
                            url.f.substring(startIndex, endIndex)
                        }
                    }
                }
                path
            }

            14 -> (file as Function1<String?, Unit>).invoke(output as String?)
            15 -> {
                val document = output as Document
                // output must be a LocalDocument, and any other Document throws
                // ClassCastException; the callback gets its path plus the same object typed as
                // Document.
                val localDocument = document as LocalDocument
                (file as Function2<String, Document, Unit>).invoke(
                    localDocument.path,
                    document
                )
            }

            16 -> (file as Function1<Document, Unit>).invoke(output as Document)
            17 -> Dc.J_2.M(Pair(file as TypeKey, output as KClass<*>))
            18 -> (file as Function1<Int?, Unit>).invoke((output as AbsenceItem).id)
            // Tags 19, 22 and 23 hand the same file and output to separate runner objects.
            19 -> SearchItemClick(tag, file, output).invoke()
            // The text field is cleared with an empty TextFieldValue before output is passed to
            // y0.o_2.b; the branch yields Unit.
            20 -> {
                (file as Function1<TextFieldValue, Unit>).invoke(TextFieldValue(""))
                y0.o_2.b(output as y0.o_2)
                Unit
            }

            21 -> (file as Function1<OpenLinkRequest, Unit>).invoke(output as OpenLinkRequest)
            22 -> TabSwitchClick(tag, file, output).invoke()

            23 -> GapTypeSelectedCallback(file, output).invoke()

            24 -> {
                y0.i_2.a(file as y0.i_2)
                val item = output as CheckboxItem
                // A disabled checkbox ignores the click, but y0.i_2.a above runs either way;
                // otherwise onChange gets the inverted value.
                if (!item.isDisabled) {
                    (item.onChange as Function1<Boolean, Unit>).invoke(!item.value)
                }
                Unit
            }

            25 -> {
                val state = (output as MutableState<TextFieldValue>)
                state.value = TextFieldValue("")
                ((file as CommentItem).onChange as Function1<String?, Unit>).invoke("")
            }

            26 -> {
                y0.i_2.a(file as y0.i_2)
                (output as OfficeItem).onChangeOfficeClick.invoke(output.officeValue)
            }

            27 -> O7.a_2.n(file as String, ke.c_2.d, arrayOf<ke.g_2>(), ie.f_2(output as ie.g_2, 0))

            // Any tag outside 0 to 28 falls to the else branch, which expects a TextItem.
            28 -> (file as Function1<String?, Unit>).invoke((output as ValueItem).value)
            else -> (file as Function1<String?, Unit>).invoke((output as TextItem).text)
        }
    }
}

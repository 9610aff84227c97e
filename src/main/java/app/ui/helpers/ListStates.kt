package app.ui.helpers

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import app.screen.state.collectToState as collectInto
import app.ui.compose2.TextProvider
import kotlinx.coroutines.flow.Flow
import resources.StringResourceRef
import text.StringWrapper

/** The settings and debug lists' state: [flow]'s lists collected in [owner]'s scope (app.screen.state's collectToState). */
fun collectToState(owner: ViewModel, flow: Flow<*>): SnapshotStateList<Any?> = owner.collectInto(flow)

/** A row text read from the resources when drawn. */
fun toLazyWrapper(code: StringResourceRef): TextProvider = StringWrapper.resource(code)

/** A row text shown as given. */
fun toStringWrapper(code: String): TextProvider = StringWrapper.raw(code)

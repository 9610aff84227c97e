package app.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** A view model's list state: the flow's latest list, empty until the first one arrives. */
fun <T> ViewModel.asState(flow: Flow<List<T>>): StateFlow<List<T>> =
    flow.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop

/** [source] without its first [count] values. */
class SkipFirstFlow<T>(source: Flow<T>, count: Int) : Flow<T> by source.drop(count)

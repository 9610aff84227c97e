// kotlinx.coroutines' flow types under the decompiled names the bouncer's middlewares and view model use
// (V_2: the wish/action stream they emit to and collect; W_2: the state; l_2: the flow a state middleware returns).
package Vd

typealias V_2<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>
typealias W_2<T> = kotlinx.coroutines.flow.StateFlow<T>
typealias l_2<T> = kotlinx.coroutines.flow.Flow<T>

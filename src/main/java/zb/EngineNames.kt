// ktor's HttpClientEngine under the decompiled name the app's network definitions and
// DispatchingLambda use.
package zb

typealias c_2 = io.ktor.client.engine.HttpClientEngine

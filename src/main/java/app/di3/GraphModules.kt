package app.di3

/*
 * AppComponent2's stateless modules, as its constructor takes them (the decompiled code names them
 * after unrelated classes: A1_2, L2_2, R1_2). The graph reads nothing of them.
 */

/** The backend handler module (AppComponent2's authBackendHandler, accountBackendHandler, tokenBackendHandler). */
class BackendModule

/** The request factory module (AppComponent2's requestFactoryParams, backendFetcher). */
class RequestModule

/** The connectivity module (AppComponent2's connectivityRequest). */
class ConnectivityModule

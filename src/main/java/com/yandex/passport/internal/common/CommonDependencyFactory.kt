package com.yandex.passport.internal.common

import javax.inject.Provider

/**
 * The name the component gives [ServiceFactory] where it builds the helpers and the backend
 * request factories (ids 2 to 29): the same bindings by the same ids.
 */
class CommonDependencyFactory(
    firstDependency: Provider<*>,
    secondDependency: Provider<*>,
    index: Int
) : ServiceFactory(firstDependency, secondDependency, index)

package com.yandex.passport.common.coroutine

import javax.inject.Provider

/**
 * The component's factory of a binding that takes no dependency, as its holder hands it out; the
 * component memoizes what it builds.
 */
fun interface SingletonFactory : Provider<Any?>

package com.yandex.passport.internal.di.module

import dagger.Module

/**
 * A module of the process-wide component. Its bindings are built by the component's switch
 * factories, which take the module as their owner.
 */
@Module
class DatabaseModule

package com.yandex.passport.internal.sloth.performers.almevo

/**
 * An event the web card's page sends to its screen through [AlmeVoEventSender].
 */
internal interface StoreLifecycleTask

package com.yandex.passport.internal.impl

/** The host's result contracts share this: the factory of the SDK's screen intents. */
class ResultContracts(@JvmField val intentFactory: IntentFactory)

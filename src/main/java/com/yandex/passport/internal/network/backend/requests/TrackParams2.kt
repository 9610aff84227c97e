package com.yandex.passport.internal.network.backend.requests

/** The track of an environment, under the name the country suggestion asks with. */
typealias TrackParams2 = TrackParams4

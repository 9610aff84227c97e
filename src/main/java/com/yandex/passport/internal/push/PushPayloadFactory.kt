package com.yandex.passport.internal.push

/** The push payload factory the process component hands out (its getter takes no dependencies). */
class PushPayloadFactory

package com.yandex.passport.internal.methods

/** An argument written by the param that [resultHandler] names. */
class ValueArgument(resultHandler: MethodParam, value: Any?) : MethodArgument(resultHandler, value)

class EnvironmentArgument(handler: MethodParam, value: Any?) : MethodArgument(handler, value)

class BooleanArgument(handler: MethodParam, value: Boolean) : MethodArgument(handler, value)

class FlagArgument(handler: MethodParam, value: Any?) : MethodArgument(handler, value)

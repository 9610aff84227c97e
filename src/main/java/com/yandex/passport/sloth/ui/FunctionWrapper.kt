/*
 * Carries a no-argument callback as an InteractorProvider subtype, exposing it unchanged.
 */
package com.yandex.passport.sloth.ui

class FunctionWrapper(val function: () -> Unit) : InteractorProvider()

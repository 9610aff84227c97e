/*
 * Holds a PerformerRegistry in the field primarySlothPerformBinder.
 */
package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.internal.sloth.performers.PerformerRegistry

@Suppress("Unused")
internal class PrimarySlothPerformHolder(val primarySlothPerformBinder: PerformerRegistry)

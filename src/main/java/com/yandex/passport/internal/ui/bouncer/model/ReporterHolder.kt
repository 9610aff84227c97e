/*
 * Plain, non-data wrapper around a ReporterFeatureGate, so two holders are equal only when they
 * are the same instance.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.report.reporters.ReporterFeatureGate

class ReporterHolder(val reporter: ReporterFeatureGate)

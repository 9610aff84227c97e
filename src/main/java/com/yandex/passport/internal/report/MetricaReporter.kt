/*
 * Holds the AppMetrica reporter it is given.
 */
package com.yandex.passport.internal.report

import io.appmetrica.analytics.IReporterYandex

class MetricaReporter(iReporterInternal: IReporterYandex) {
    val reporter: IReporterYandex = iReporterInternal
}

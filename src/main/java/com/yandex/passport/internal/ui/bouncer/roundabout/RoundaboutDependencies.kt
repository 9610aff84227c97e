/*
 * Holds the dispatchers, the list adapter and the reporter that loadItems uses to build, report
 * and submit roundabout items.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.report.reporters.AccountsFeatureReporter

class RoundaboutDependencies(val coroutineDispatchers: CoroutineDispatchers, val adapter: RoundaboutAdapter, val reporter: AccountsFeatureReporter)

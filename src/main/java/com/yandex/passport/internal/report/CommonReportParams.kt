/*
 * Builds the parameters added to every reported event: the AmVersionParam.INSTANCE entry, the
 * language, and an optional extra pair.
 */
package com.yandex.passport.internal.report

import com.yandex.passport.common.ui.lang.LanguageProvider

/**
 * Utility class for collecting some common parameters.
 */
public class CommonReportParams(private val contextUtils: LanguageProvider) {
    /**
     * The language is read once, on the first collectParams call, then reused.
     */
    private val lazyDeviceParams = lazy {
        contextUtils.lang
    }

    /**
     * When set, it is appended last.
     */
    public var extraParams: ReportPair? = null

    fun collectParams(): ArrayList<ReportParam> {
        val resultList = arrayListOf<ReportParam>(
            AmVersionParam.INSTANCE,
            ReportPair("language", lazyDeviceParams.value),
        )
        extraParams?.let {
            resultList.add(it)
        }
        return resultList
    }
}

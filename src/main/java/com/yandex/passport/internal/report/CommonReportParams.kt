package com.yandex.passport.internal.report

import com.yandex.passport.internal.UiLanguageProvider

/**
 * Utility class for collecting some common parameters.
 */
public class CommonReportParams(private val contextUtils: UiLanguageProvider) {
    /**
     * Evaluated at most once, on the first collectParams call, so a later language change is not
     * reflected.
     */
    private val lazyDeviceParams = lazy {
        contextUtils.language
    }

    public var extraParams: ReportPair? = null

    fun collectParams(): ArrayList<ReportParam> {
        val resultList = arrayListOf<ReportParam>(
            AmVersionParam.INSTANCE,
            ReportField(lazyDeviceParams.value, 3, false),
        )
        // A null extraParams adds nothing; a set one is appended after the fixed parameters.
        extraParams?.let {
            resultList.add(it)
        }
        return resultList
    }
}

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
        contextUtils.uiLanguage
    }

    public var extraParams: ReportPair? = null

    fun collectParams(): ArrayList<ReportParam> {
        val resultList = arrayListOf<ReportParam>(
            ClientUidParam,
            AvatarCallbackKey(lazyDeviceParams.value, 4),
        )
        // A null extraParams adds nothing; a set one is appended after the fixed parameters.
        extraParams?.let {
            resultList.add(it)
        }
        return resultList
    }
}

package com.yandex.passport.internal.report.reporters

/**
 * Where a master token was dropped from; reported as its value, with the error when there is one.
 */
enum class ReportEvent(private val value: String) {
    GET_ACCOUNT("get_account"),
    INSERT_ACCOUNT("insert_account"),
    GET_CLIENT_TOKEN("get_client_token"),
    GET_CODE_BY_UID_PERFORMER("get_code_by_uid_performer"),
    LINKAGE_ACCOUNT_PERFORMER("linkage_account_performer");

    fun toValue(error: String?): String = if (error == null) value else "$value: $error"
}

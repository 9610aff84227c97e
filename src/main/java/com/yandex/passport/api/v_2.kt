package com.yandex.passport.api

/**
 * The result that the SDK's sign-in screens hand back to the host application (the activity's
 * result collector forwards it to LoggerRepository.apiResultsFlow; LoginViewModel acts on a success).
 */
sealed interface v_2

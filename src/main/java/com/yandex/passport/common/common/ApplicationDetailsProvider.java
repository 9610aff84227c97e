package com.yandex.passport.common.common;

/**
 * Details of the host application: its package and its name, as the SDK reports them.
 */
public interface ApplicationDetailsProvider {
    String getPackageName();

    String getAppName();
}

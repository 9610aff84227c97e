/*
 * Report parameter named am_version that is always enabled and always returns the same fixed
 * version string.
 */
package com.yandex.passport.internal.report;

public final class AmVersionParam implements ReportParameter {
    public static final AmVersionParam INSTANCE = new AmVersionParam();

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final String getValue() {
        return "7.43.4";
    }

    @Override
    public final String getName() {
        return "am_version";
    }
}

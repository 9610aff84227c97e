// Stand-in for the legacy auth library's account-type codes (the maker's library, not served):
// from(name) gives the code of an account type's name: 4 for the team type, 1 for any other
// (and for no name).
package com.yandex.auth;

public final class LegacyAccountType {
    public static final int LOGIN = 1;
    public static final int TEAM = 4;

    private LegacyAccountType() {
    }

    public static int from(String name) {
        return "team".equals(name) ? TEAM : LOGIN;
    }
}

/*
 * Groups the Room database with the helpers built on it: a converter, an insertion adapter that is
 * also given this object, and the shared statement that the count job binds to a uid.
 */
package com.yandex.passport.internal.database.auth_cookie;


import com.yandex.passport.internal.database.PassportDatabase_Impl;

public final class AuthCookieDatabase {
    public final PassportDatabase_Impl database;
    public final CookieInsertionAdapter cookieDao;
    public final QueryStatementPool queryDao;
    public final AppEventHandler converter;

    public AuthCookieDatabase(PassportDatabase_Impl passportDatabase_Impl) {
        converter = new AppEventHandler();
        database = passportDatabase_Impl;
        cookieDao = new CookieInsertionAdapter(this, passportDatabase_Impl);
        queryDao = new QueryStatementPool(passportDatabase_Impl, 0);
    }
}

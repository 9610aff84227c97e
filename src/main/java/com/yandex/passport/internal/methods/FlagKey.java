/*
 * Named flag keys, each built with id 2. The last two fields are aliases for CLIENT_BOUND and
 * NEED_DISPLAY_NAME_VARIANTS, so they name the same instances under different field names.
 */
package com.yandex.passport.internal.methods;

import keys.NamedKey;

public final class FlagKey extends NamedKey {

    public static final FlagKey ACCEPTED_OR_DECLINED = new FlagKey("accepted-or-declined", 2);

    public static final FlagKey IS_AUTO_LOGIN_DISABLED = new FlagKey("is-auto-login-disabled", 2);

    public static final FlagKey FLAG_CREDENTIAL_MANAGER_FOR_AUTOLOGIN = new FlagKey("flag_credential_manager_for_autologin", 2);

    public static final FlagKey CLIENT_BOUND = new FlagKey("client-bound", 2);

    public static final FlagKey NEED_DISPLAY_NAME_VARIANTS = new FlagKey("need-display-name-variants", 2);

    /**
     * Refers to the client-bound key, not to a separate key of its own.
     */
    public static final FlagKey deviceCodeFlag = CLIENT_BOUND;
    
    public static final FlagKey personProfileFlag = NEED_DISPLAY_NAME_VARIANTS;
    

    public FlagKey(String key, int id) {
        super(key, id);
    }
}

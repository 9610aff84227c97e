/*
 * Builds a LoadingState from the current BouncerState, passing the cancel flag through unchanged.
 */
package com.yandex.passport.internal.ui.bouncer.model;

import com.yandex.passport.api.ShowMode;
import com.yandex.passport.internal.properties.LoginProperties;

public final class LoadingStateFactory {

    public static LoadingState createLoadingState(BouncerState bouncerState, boolean z) {
        LoginProperties loginProperties = bouncerState.getLoginProperties();
        // showBackground is true only when the chain login properties, contact properties, account
        // list properties ends in ShowMode.FULLSCREEN. A null anywhere in that chain gives null,
        // which does not equal FULLSCREEN, so showBackground is false.
        return new LoadingState(z, ((loginProperties == null || loginProperties.getContactProperties() == null || loginProperties.getContactProperties().getAccountListProperties() == null) ? null : loginProperties.getContactProperties().getAccountListProperties().getShowMode()) == ShowMode.FULLSCREEN);
    }
}

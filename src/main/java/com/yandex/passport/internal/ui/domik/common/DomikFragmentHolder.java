/*
 * Holds one CommonDomikFragment reference, set in the constructor and never reassigned.
 */
package com.yandex.passport.internal.ui.domik.common;

public final class DomikFragmentHolder {
    public final CommonDomikFragment domikFragment;

    public DomikFragmentHolder(CommonDomikFragment domikFragment) {
        this.domikFragment = domikFragment;
    }
}

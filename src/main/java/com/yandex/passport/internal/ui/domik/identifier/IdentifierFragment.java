/*
 * Adds nothing to DomikBaseFragment and inherits its navigator field unchanged.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment;

public class IdentifierFragment extends DomikBaseFragment {
}

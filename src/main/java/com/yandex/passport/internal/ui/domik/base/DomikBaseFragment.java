/*
 * Gives each subclass its own DomikErrors instance, created with the object and exposed through
 * the public navigator field.
 */
package com.yandex.passport.internal.ui.domik.base;

import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.DomikErrors;

public abstract class DomikBaseFragment extends BaseViewModel {
    public final DomikErrors navigator = new DomikErrors();
}

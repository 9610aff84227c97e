/*
 * Declares no methods or constants, so implementing it requires nothing.
 */
package com.yandex.passport.internal.ui.domik.samlsso;

public interface SamlSsoContract {
}

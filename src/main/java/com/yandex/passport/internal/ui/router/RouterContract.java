/*
 * An interface with no methods or constants, so implementing it requires nothing.
 */
package com.yandex.passport.internal.ui.router;

public interface RouterContract {
}

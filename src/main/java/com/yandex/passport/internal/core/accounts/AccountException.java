/*
 * Checked exception type that declares no fields or constructors of its own.
 */
package com.yandex.passport.internal.core.accounts;

public final class AccountException extends Exception {
}

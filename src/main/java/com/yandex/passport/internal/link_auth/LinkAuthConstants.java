/*
 * Declares no fields or methods; it only names a type.
 */
package com.yandex.passport.internal.link_auth;

public final class LinkAuthConstants {
}

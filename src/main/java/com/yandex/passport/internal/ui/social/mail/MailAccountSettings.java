/*
 * Declares an empty interface with no methods or constants.
 */
package com.yandex.passport.internal.ui.social.mail;

public interface MailAccountSettings {
}

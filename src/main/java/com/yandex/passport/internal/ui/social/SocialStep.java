/*
 * Empty abstract base for step values, declaring no members.
 */
package com.yandex.passport.internal.ui.social;

public abstract class SocialStep {
}

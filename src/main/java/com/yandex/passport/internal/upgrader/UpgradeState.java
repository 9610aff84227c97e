/*
 * Enumerates three states, with ordinals in the order CACHED, ACTUAL, RELEVANCE_CHECK.
 */
package com.yandex.passport.internal.upgrader;

public enum UpgradeState {
    CACHED,
    ACTUAL,
    RELEVANCE_CHECK
}

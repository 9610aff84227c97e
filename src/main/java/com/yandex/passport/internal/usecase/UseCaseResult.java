/*
 * Marker type with no members for use case outcomes; AllowedResult and DeniedResult implement it.
 */
package com.yandex.passport.internal.usecase;

public interface UseCaseResult {
}

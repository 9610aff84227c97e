/*
 * Common marker type for delete states; it declares no members.
 */
package com.yandex.passport.internal.ui.challenge.delete;

public interface DeleteForeverState {
}

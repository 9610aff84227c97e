/*
 * Declares a final class that has no members and cannot be instantiated, since its only
 * constructor is private.
 */
package com.yandex.cloud.video.player.api;

public final class AppResources {

    private AppResources() {}
}

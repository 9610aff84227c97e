/*
 * Declares an empty class that has no members or behaviour.
 */
package com.yandex.passport.internal.upgrader

class StorageProperties

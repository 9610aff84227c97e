/*
 * Gives every Context a preferences DataStore property backed by one fixed-name file.
 */
package com.yandex.passport.internal.di.module

import android.content.Context

val Context.dataStore by androidx.datastore.preferences.preferencesDataStore("yandex-datastore")

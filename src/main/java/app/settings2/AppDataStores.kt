/*
 * Declares the app's preference DataStores as Context extension properties, each backed by its own
 * file name; the ones marked private can only be used in this file.
 */
package app.settings2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

// Extension properties
val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")
/**
 * Each preferencesDataStore delegate keeps one DataStore for its name, so every Context in the
 * process reaches the same instance and file.
 */
private val Context.analyticsDataStore: DataStore<Preferences> by preferencesDataStore(name = "analytics")
private val Context.lmDataStore: DataStore<Preferences> by preferencesDataStore(name = "layout_manager")
val Context.imagesDataStore: DataStore<Preferences> by preferencesDataStore(name = "images")
val Context.experimentsDataStore: DataStore<Preferences> by preferencesDataStore("experiments")
val Context.customHostsDataStore: DataStore<Preferences> by preferencesDataStore("custom_hosts")
private val Context.showedVacationsDataStore: DataStore<Preferences> by preferencesDataStore(name = "showed_vacations")
private val Context.personDataStore: DataStore<Preferences> by preferencesDataStore(name = "person")
private val Context.assessmentDataStore: DataStore<Preferences> by preferencesDataStore(name = "assessment")
val Context.disabledLogs: DataStore<Preferences> by preferencesDataStore("disabled_logs")

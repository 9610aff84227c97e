package Sf

import app.prefs.PreferenceStore

/** A local data source over the preference store (AppComponent2 case 86). */
class PlayerStorageDataSource(val preferenceStore: PreferenceStore)

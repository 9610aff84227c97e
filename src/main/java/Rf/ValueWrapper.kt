package Rf

import Sf.PlayerStorageDataSource

/** Wraps the stored values of PlayerStorageDataSource (AppComponent2 case 85). */
class ValueWrapper(val storageDataSource: PlayerStorageDataSource)

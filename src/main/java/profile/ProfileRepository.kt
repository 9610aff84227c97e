package profile

import app.coroutines.StorageHolder

/**
 * The user's profile settings kept on the device: the debug menu's assessment reset writes the
 * current time under ASSESSMENT_KEY in its store.
 */
class ProfileRepository(@JvmField val store: StorageHolder)

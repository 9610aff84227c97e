package app.experiments

import android.content.Context

/**
 * The experiments SDK's holder that ServiceCatalog receives as varioqubRepository and exposes as
 * varioqub (AppComponent2 provider 42); nothing reads a member of it yet.
 */
class DatabaseHelper(val context: Context)

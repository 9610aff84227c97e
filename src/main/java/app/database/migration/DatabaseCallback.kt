package app.database.migration

import androidx.room.RoomDatabase

/** The callback that AppComponent2 adds to the app database's builder (case 22). */
class DatabaseCallback : RoomDatabase.Callback()

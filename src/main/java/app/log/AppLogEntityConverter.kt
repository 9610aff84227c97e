package app.log

/** Turns app log rows into the debug menu's log items; HttpCache holds one. */
class AppLogEntityConverter

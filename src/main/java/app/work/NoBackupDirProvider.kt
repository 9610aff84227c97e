/*
 * Returns the context's no-backup files directory, which Android automatic backup excludes.
 */
package app.work

import android.content.Context

import java.io.File

object NoBackupDirProvider {

    fun getNoBackupDir(context: Context): File {
        return context.getNoBackupFilesDir()
    }

}

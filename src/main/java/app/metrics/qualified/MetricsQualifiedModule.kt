package app.metrics.qualified

import android.content.Context
import androidx.room.Room
import app.database.migration.DatabaseCallback
import app.log.AppLogEntityConverter
import app.metrica.HttpCache
import org.koin.dsl.module
import ru.yandex.team.app.clean.analytics.data.AppDatabase

/**
 * The analytics sink: the app's database (the file and callback the graph's case 22 uses), the
 * log entity converter and the event cache over them.
 */
val metricsQualifiedModule = module {
    single {
        Room.databaseBuilder(get<Context>(), AppDatabase::class.java, "database.db")
            .addCallback(DatabaseCallback())
            .build()
    }
    single { AppLogEntityConverter() }
    single { HttpCache(get(), get(), get()) }
}

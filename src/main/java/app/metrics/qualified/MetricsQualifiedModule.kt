package app.metrics.qualified

import android.content.Context
import androidx.room.Room
import app.database.migration.DatabaseCallback
import app.di5.ServiceDefinitions
import app.log.AppLogEntityConverter
import app.logs.ResultTransformer
import app.metrica.HttpCache
import org.koin.dsl.module
import ru.yandex.team.app.clean.analytics.data.AppDatabase

/**
 * The analytics sink: the app's database (the file and callback the graph's case 22 uses), the
 * log entity converter, the event cache over them, and the result transformer built once the
 * cache is there (ServiceDefinitions case 18).
 */
val metricsQualifiedModule = module {
    single {
        Room.databaseBuilder(get<Context>(), AppDatabase::class.java, "database.db")
            .addCallback(DatabaseCallback())
            .build()
    }
    single { AppLogEntityConverter() }
    single { HttpCache(get(), get(), get()) }
    single { ServiceDefinitions(18)(this, it) as ResultTransformer }
}

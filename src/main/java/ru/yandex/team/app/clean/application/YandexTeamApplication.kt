/*
 * Application class whose onCreate first runs the base class start-up and then builds a Task
 * around this application and runs it once. The Task is created lazily, so it is built only when
 * onCreate first reads it.
 */
package ru.yandex.team.app.clean.application

import android.os.SystemClock
import app.di3.AppStartup
import app.di3.BaseApplication
import app.di3.Initializer
import dagger.Lazy
import core.Task
import resource.ResourceKey

class YandexTeamApplication : BaseApplication() {

  lateinit var firstKey: ResourceKey
  lateinit var secondKey: ResourceKey

  /** Set by BaseApplication.onCreate from the DI graph, before the start-up task runs. */
  lateinit var appStartup: Lazy<AppStartup>
  lateinit var appInitializers: Lazy<Initializer>

  companion object {
    const val counter = 0
    // Captured once, when the class is first initialized. The value is SystemClock uptime in
    // milliseconds since boot, which does not count deep sleep.
    val startUptime: Long = SystemClock.uptimeMillis()
  }

  private val taskLazy = lazy<Task> {
    Task(this)
  }

  override fun onCreate() {
    super.onCreate()

    taskLazy.value.run()
  }
}

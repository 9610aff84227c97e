package app.di3

import android.app.Application

/** The application's initializers (SwitchProvider case 49), built with the application. */
class Initializer(val application: Application)

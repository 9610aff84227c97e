package app.dayslimit

import app.absence.AbsenceMapper
import app.absence.DayOfWeekMapper
import app.absence.DaysLimitException
import app.absence.LeaveTypes
import app.absence.ResponseMapper
import app.absence.TimeUnits
import app.di5.ServiceDefinitions
import app.gap.DateFormatterHolder
import org.koin.dsl.module

/**
 * The absences' mappers and the days limit built over them (ServiceDefinitions cases 0-6).
 */
val daysLimitModule = module {
    single { ServiceDefinitions(0)(this, it) as DaysLimitException }
    single { ServiceDefinitions(1)(this, it) as ResponseMapper }
    single { ServiceDefinitions(2)(this, it) as DateFormatterHolder }
    single { ServiceDefinitions(3)(this, it) as DayOfWeekMapper }
    single { ServiceDefinitions(4)(this, it) as TimeUnits }
    single { ServiceDefinitions(5)(this, it) as AbsenceMapper }
    single { ServiceDefinitions(6)(this, it) as LeaveTypes }
}

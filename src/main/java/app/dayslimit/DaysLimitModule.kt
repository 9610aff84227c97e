/*
 * Registers one single per AbsenceDefinitions index; each is created on first resolution and then
 * kept. The cast names the type that index builds, so a mismatched index throws ClassCastException
 * when that type is first resolved.
 */
package app.dayslimit

import app.absence.AbsenceMapper
import app.absence.DayOfWeekMapper
import app.absence.DaysLimitException
import app.absence.LeaveTypes
import app.absence.ResponseMapper
import app.absence.TimeUnits
import app.gap.DateFormatterHolder
import org.koin.dsl.module

/**
 * The absences' mappers and the days limit built over them (ServiceDefinitions cases 0-6).
 */
val daysLimitModule = module {
    single { AbsenceDefinitions(0)(this, it) as DaysLimitException }
    single { AbsenceDefinitions(1)(this, it) as ResponseMapper }
    single { AbsenceDefinitions(2)(this, it) as DateFormatterHolder }
    single { AbsenceDefinitions(3)(this, it) as DayOfWeekMapper }
    single { AbsenceDefinitions(4)(this, it) as TimeUnits }
    single { AbsenceDefinitions(5)(this, it) as AbsenceMapper }
    single { AbsenceDefinitions(6)(this, it) as LeaveTypes }
}

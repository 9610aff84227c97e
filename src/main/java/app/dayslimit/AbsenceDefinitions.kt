
/*
 * Builds the absence objects for daysLimitModule's singles. Koin calls invoke with its Scope and
 * the ParametersHolder, and definitionIndex picks the branch, so each index stands for one type
 * and the module's cast must name that same type.
 */
package app.dayslimit

import app.absence.AbsenceMapper
import app.absence.DayOfWeekMapper
import app.absence.DaysLimitException
import app.absence.LeaveTypes
import app.absence.ResponseMapper
import app.absence.TimeUnits
import app.gap.DateFormatterHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Cases 0 to 6 of the merged ServiceDefinitions kept apart (its case 24 waits on types that exist
 * nowhere): the absences' mappers and the days limit built over them (daysLimitModule); any other
 * kind is case 6.
 */
class AbsenceDefinitions(
    private val definitionIndex: Int,
) : (Any?, Any?) -> Any? {
    override operator fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (definitionIndex) {
            0 -> {
                // Each branch casts its arguments first, so a call with anything but a Scope and a
                // ParametersHolder throws ClassCastException.
                p1 as Scope
                p2 as ParametersHolder
                // Resolves the four mappers before building, so resolving the days limit first
                // creates those singles, and it fails with Koin's resolution error if one of them
                // has no definition.
                p1.get<AbsenceMapper>()
                p1.get<DayOfWeekMapper>()
                p1.get<TimeUnits>()
                p1.get<LeaveTypes>()
                return DaysLimitException()
            }

            1 -> {
                p1 as Scope
                p2 as ParametersHolder
                // ResponseMapper, like DayOfWeekMapper, is returned as the object itself, so its
                // single holds that same instance.
                return ResponseMapper
            }

            2 -> {
                p1 as Scope
                p2 as ParametersHolder
                return DateFormatterHolder()
            }

            3 -> {
                p1 as Scope
                p2 as ParametersHolder
                return DayOfWeekMapper
            }

            4 -> {
                p1 as Scope
                p2 as ParametersHolder
                return TimeUnits()
            }

            5 -> {
                p1 as Scope
                p2 as ParametersHolder
                return AbsenceMapper()
            }

            else -> {
                p1 as Scope
                p2 as ParametersHolder
                return LeaveTypes()
            }
        }
    }
}

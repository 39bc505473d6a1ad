/*
 * Supplies the current year and month from the system clock in the default time zone.
 */
package app.ife

import java.time.YearMonth

class CurrentMonthProvider : YearMonthProvider {
    override fun now(): YearMonth {
        return YearMonth.now()
    }
}

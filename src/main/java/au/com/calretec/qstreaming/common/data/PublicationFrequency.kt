/*
 * Lists publication schedules, each with a human-readable description such as "Daily (Mon-Sat)"
 * for DailyMondayToSaturday.
 */
package au.com.calretec.qstreaming.common.data

enum class PublicationFrequency (val description: String) {
    DailyMondayToSaturday("Daily (Mon-Sat)"),
    DailyMondayToSunday("Daily (Mon-Sun)"),
    Weekly("Weekly"),
    WeeklyEveryWednesday("Weekly (every Wed)"),
    WeeklyEveryFriday("Weekly (every Fri)"),
    Monthly("Monthly"),
    BiMonthly("Bi-Monthly"),
    BiAnnually("Bi-Annually")
}

/*
 * Enumerates the publications the app knows about, each tied to a display title, a short code and
 * a PublicationFrequency value describing how often it appears. The frequency is a reference into
 * the sibling enum, so a new frequency must be added there before any entry can use it.
 */
package au.com.calretec.qstreaming.common.data

/**
 * Entries behave like any Kotlin enum, so reordering or renaming them changes values() order and
 * valueOf lookups; title and code are plain strings with no uniqueness check.
 */
enum class Publication(val title: String, val code: String, val frequency: PublicationFrequency) {
    CalretecMagazine ("Calretec Magazine", "QFQTM", PublicationFrequency.Monthly),
    CalretecLinkMagazine("Calretec Link Magazine", "QFQTL", PublicationFrequency.BiMonthly),
    CalretecChinese ("Calretec Chinese", "QFQTC", PublicationFrequency.BiAnnually),
    DailyTelegraph ("Daily Telegraph","NCTELE", PublicationFrequency.DailyMondayToSunday),
    HeraldSun ("Herald Sun",  "NCHRS", PublicationFrequency.DailyMondayToSunday),
    CourierMail ("Courier Mail", "NCCM", PublicationFrequency.DailyMondayToSunday),
    Advertiser ("Advertiser",   "NCADV", PublicationFrequency.DailyMondayToSunday),
    VogueAustralia ("Vogue Australia", "QFVA", PublicationFrequency.Monthly),
    VogueLiving ("Vogue Living", "QFVL", PublicationFrequency.BiMonthly),
    Taste ("Taste", "QFTM", PublicationFrequency.Monthly),
    Delicious ("Delicious", "QFDEL", PublicationFrequency.Monthly),
    SuperFood ("Super Food", "QFSFI", PublicationFrequency.Monthly),
    GQAustralia ("GQ Australia", "QFGQA", PublicationFrequency.BiMonthly),
    BigLeague ("Big League", "QFBL", PublicationFrequency.Weekly),
    Mercury ("Mercury", "NCMER", PublicationFrequency.DailyMondayToSunday),
    GoldCoastBulletin ("Gold Coast Bulletin", "NCGCB", PublicationFrequency.DailyMondayToSaturday),
    TownsvilleBulletin ("Townsville Bulletin", "NCTB", PublicationFrequency.DailyMondayToSaturday),
    CairnsPost ("Cairns Post", "NCCP", PublicationFrequency.DailyMondayToSaturday),
    NTNews ("NT News", "NCNTN", PublicationFrequency.DailyMondayToSunday),
    GeelongAdvertiser ("Geelong Advertiser", "NCGA", PublicationFrequency.DailyMondayToSaturday),
    WeeklyTimes ("Weekly Times", "NCTWT", PublicationFrequency.WeeklyEveryWednesday),
    TasmanianCountry ("Tasmanian Country", "NCTASC", PublicationFrequency.WeeklyEveryFriday)
}

/*
 * Builds the list of UI components for a program-details screen from one media record fetched by
 * the detail data provider. go and refresh both run getMediaDetailDisplayElements, which picks the
 * movie, TV-series or TV-episode builders by content type and pushes each resulting list into
 * behaviour. The builders produce header, text-item, season-tab and episode elements, each with a
 * sort value from DisplayOrder. refreshingBehaviour follows the fetch: it is set true on subscribe
 * and false on terminate, on unsubscribe, and early once a typed record arrives. Both entry points
 * clear compositeSubscription first, so a new load cancels the previous one.
 */
package au.com.calretec.qstreaming.programdetails.domain

import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.data.CacheExpirationError
import au.com.calretec.qstreaming.common.data.CacheMissError
import au.com.calretec.qstreaming.common.data.State
import au.com.calretec.qstreaming.common.presentation.TabbedElement
import au.com.calretec.qstreaming.common.presentation.TabbedViewFlipperElement
import au.com.calretec.qstreaming.common.uiframework.Component
import au.com.calretec.qstreaming.common.uiframework.elements.LazyLoadListElement
import au.com.calretec.qstreaming.common.uiframework.support.ComponentProducer
import au.com.calretec.qstreaming.common.utils.CalretecDateTimeFormatter
import au.com.calretec.qstreaming.home.data.model.Media
import au.com.calretec.qstreaming.programdetails.data.EntertainmentMediaDetailDataProvider
import au.com.calretec.qstreaming.programdetails.data.ProgramDetailsEvent
import au.com.calretec.qstreaming.programdetails.data.ProgramDetailsLight
import au.com.calretec.qstreaming.programdetails.data.model.MediaDetail
import au.com.calretec.qstreaming.programdetails.data.model.ProgramDetails
import au.com.calretec.qstreaming.programdetails.data.model.TvEpisodeDetail
import au.com.calretec.qstreaming.programdetails.data.model.TvSeasonDetail

import javax.inject.Inject

import rx.Observable
import rx.subjects.BehaviorSubject

open class ProgramDetailsViewModel @Inject constructor() : ComponentProducer<ProgramDetailsLight>() {

    // Dependencies
    @set:Inject protected lateinit var entertainmentMediaDetailDataProvider: EntertainmentMediaDetailDataProvider
    /**
     * Created on first read from bus and then reused, so the getter never returns null; assigning
     * null only makes the next read build a new sender.
     */
    protected var messageSender: MessageSender? = null
        get() {
            if (field == null) {
                field = MessageSender(bus)
            }
            return field
        }

    /**
     * Starts at false, so a subscriber to isRefreshing gets false at once even before any load has
     * begun.
     */
    private val refreshingBehaviour: BehaviorSubject<Boolean> = BehaviorSubject.create(false)

    /**
     * Sort keys for the elements; the movie and episode layout uses HEADER to AUDIO, while the
     * series layout uses DESCRIPTION (20), SEASON_BASE (25), EPISODE_SECTION_TITLE (30) and
     * EPISODE_BASE (40). Some values overlap across the two groups, such as CAST and
     * EPISODE_SECTION_TITLE, which are both 30.
     */
    enum class DisplayOrder(val order: Long) {
        DISPLAY_ORDER_HEADER(10L),
        DISPLAY_ORDER_DESCRIPTION(20L),
        DISPLAY_ORDER_CAST(30L),
        DISPLAY_ORDER_DIRECTOR(40L),
        DISPLAY_ORDER_SUBTITLES(50L),
        DISPLAY_ORDER_AUDIO(60L),
        DISPLAY_ORDER_SEASON_BASE(25L),
        DISPLAY_ORDER_EPISODE_SECTION_TITLE(30L),
        DISPLAY_ORDER_EPISODE_BASE(40L)
    }

    /**
     * Errors are only logged as warnings and behaviour keeps its last list, so a failed load
     * leaves the previous components on screen.
     */
    override fun go(startingObject: ProgramDetailsLight) {
        val model = this
        compositeSubscription.clear()
        compositeSubscription.add(
                createDisplayElements(startingObject)
                        .subscribe(
                                { model.behaviour.onNext(it) },
                                { model.logger.w(TAG_NAME, "error creating elements", it) }
                        )
        )
    }

    override fun createDisplayElements(startingObject: ProgramDetailsLight): Observable<List<Component>> =
        getMediaDetailDisplayElements(startingObject)

    /**
     * The doOnError sits before flatMap, so it logs only errors from the provider, not the errors
     * that flatMap builds itself.
     */
    private fun getMediaDetailDisplayElements(programDetailsLight: ProgramDetailsLight): Observable<List<Component>> =
        entertainmentMediaDetailDataProvider
            .getRefreshed(programDetailsLight.mid)
            .doOnError { logger.e(TAG, it.message.toString()) }
            .flatMap {
                // A state with no data falls back to an empty MediaDetail, whose content type then
                // sends it to the else branch below.
                val mediaDetail = State.getData(it) ?: MediaDetail()
                // For any content type except the default, the synopsis is sent and the refresh
                // flag is cleared as soon as data arrives, before the elements are built.
                if (mediaDetail.contentType != Media.MEDIA_TYPE_DEFAULT) {
                    messageSender?.sendMessage(ProgramDetailsEvent.LoadProgramDetailsSynopsis(mediaDetail.synopsis))
                    refreshFinished()
                }
                val programDetails = ProgramDetails(mediaDetail)
                when (mediaDetail.contentType) {
                    Media.MEDIA_TYPE_MOVIE -> { createMovieElements(programDetails) }
                    Media.MEDIA_TYPE_TV -> { createTvElements(programDetails) }
                    Media.MEDIA_TYPE_TV_SHOW_EPISODE -> { createTvShowEpisodeElements(programDetails) }
                    else -> {
                        // Sends the empty-state event, clears the refresh flag and turns the
                        // stream into an error, so go and refresh log it and emit no list.
                        val errorHandler = {
                            error: Throwable ->
                            messageSender?.sendMessage(ProgramDetailsEvent.ShowProgramDetailsEmptyState(error))
                            refreshFinished()
                            Observable.error<List<Component>>(error)
                        }
                        // A cache miss, an expired cache or a loading state yields an empty result
                        // and keeps waiting for later states, while any other error, or data whose
                        // type is unknown or default, ends in errorHandler.
                        when (it) {
                            is State.Error -> { if (it.e is CacheMissError || it.e is CacheExpirationError) Observable.empty() else errorHandler(it.e) }
                            is State.Loading -> { Observable.empty() }
                            else -> { errorHandler(IllegalArgumentException("MediaDetail has unknown type:${mediaDetail.contentType}")) }
                        }
                    }
                }
            }
            .doOnSubscribe { refreshStarted() }
            .doOnTerminate { refreshFinished() }
            .doOnUnsubscribe { refreshFinished() }

    /**
     * refreshStarted and refreshFinished may run more than once per load, so subscribers can see
     * repeated false values.
     */
    protected fun refreshStarted() {
        refreshingBehaviour.onNext(true)
    }

    protected fun refreshFinished() {
        refreshingBehaviour.onNext(false)
    }

    /**
     * The clear runs as soon as refresh is called, but the new load is only added when the
     * returned Observable is subscribed, so an unsubscribed refresh just cancels the current load.
     */
    override fun refresh(startingObject: ProgramDetailsLight): Observable<Unit> {
        val model = this
        compositeSubscription.clear()
        return Observable.create<Unit> { subscriber ->
            var isCompleted = false
            model.compositeSubscription.add(
                    model.getMediaDetailDisplayElements(startingObject)
                            .doOnEach {
                                // doOnEach fires on the first next, error or completed
                                // notification, so the caller completes exactly once, even when
                                // the load fails or ends empty; later lists still reach behaviour.
                                if (!isCompleted) {
                                    isCompleted = true
                                    model.logger.i(TAG_NAME, "finished refreshing")
                                    subscriber.onCompleted()
                                }
                            }
                            .subscribe(
                                    { model.behaviour.onNext(it) },
                                    { model.logger.w(TAG_NAME, "error refreshing card", it) }
                            )
            )
        }
    }

    override fun isRefreshing(startingObject: ProgramDetailsLight): Observable<Boolean> =
        refreshingBehaviour.asObservable()

    /**
     * When there are seasons, the episodes appear only inside the season tabs; when there are
     * none, they are listed flat under an optional section title.
     */
    private fun createTvElements(details: ProgramDetails): Observable<List<Component>> {
        val bodyTitle = createTvHeaderElement(details)
        val synopsis = createTvDescriptionElement(details)
        val seasonSection = if (details.seasons.isNotEmpty()) createTabbedTvSeasonElement(details) else null
        val episodeSectionTitle = if (details.seasons.isEmpty()) createTvEpisodeSectionTitle(details.episodes.size) else null
        val episodes = if (details.seasons.isEmpty()) createTvEpisodeElements(details) else listOf()

        return Observable.just(listOf(bodyTitle, synopsis, seasonSection, episodeSectionTitle)
            .plus(episodes)
            .filterNotNull()
        )
    }

    /**
     * Returns a title only for more than one episode, so with size 1 the title is left out and
     * with size 3 the format string gets 3.
     */
    private fun createTvEpisodeSectionTitle(size: Int): Component? =
            if (size > 1)
                ProgramDetailsEpisodeSectionTitleElement(
                        title = String.format(context.resources.getString(R.string.entertainment_whats_on_tv_episode_section_title_format), size),
                        sort = DisplayOrder.DISPLAY_ORDER_EPISODE_SECTION_TITLE.order)
            else
                null

    /**
     * As a member extension, it can only be called where a ProgramDetailsViewModel is in scope.
     * The final sort adds EPISODE_BASE again to the value it is passed, so with the callers below
     * the episode at index 2 gets 40 + (40 + 2) = 82.
     */
    fun TvEpisodeDetail.getProgramDetailsEpisodeElement(sort: Long, hasDivider: Boolean = true): Component {
        return ProgramDetailsEpisodeElement(
                title = formatEpisodeTitle(episodeId, title),
                duration = formatDuration(duration),
                description = description,
                imageUrl = imageUrl,
                bottomDivider = hasDivider,
                sort = DisplayOrder.DISPLAY_ORDER_EPISODE_BASE.order + sort)
    }

    /**
     * Every episode except the last gets a bottom divider, so with three episodes, indexes 0 and 1
     * have one and index 2 does not.
     */
    private fun createTvEpisodeElements(details: ProgramDetails): List<Component> =
            details.episodes.mapIndexed {
                index, episode ->
                episode.getProgramDetailsEpisodeElement(DisplayOrder.DISPLAY_ORDER_EPISODE_BASE.order + index, index < details.episodes.size - 1)
            }

    private fun createTvEpisodeElements(season: TvSeasonDetail): List<Component> =
            season.episodes.mapIndexed {
                index, episode ->
                episode.getProgramDetailsEpisodeElement(DisplayOrder.DISPLAY_ORDER_EPISODE_BASE.order + index, index < season.episodes.size - 1)
            }

    private fun createTabbedTvSeasonElement(details: ProgramDetails): Component {
        // Each season becomes a tab named by its title, whose lazily loaded list holds the
        // optional section title followed by that season's episodes.
        val tabbedTvSeasonElements = details.seasons.map {
            TabbedElement(
                    it.title,
                    LazyLoadListElement(
                            listOf(createTvEpisodeSectionTitle(it.episodes.size)).filterNotNull().plus(createTvEpisodeElements(it)),
                            sort = 0L,
                            id = TabbedElement::class.java.simpleName
                    ))
        }
        // The id includes the program's mid, so tab sets built for different programs get
        // different ids.
        return TabbedViewFlipperElement(id = "${TabbedViewFlipperElement::class.java.simpleName}_${details.mid}",
                selectedIndicatorColor = R.color.entertainment_program_detail_tab_indicator_color,
                tabbedElementList = tabbedTvSeasonElements,
                tabsMarginBottom = R.dimen.program_details_tv_season_tab_margin_bottom,
                dividerColor = R.color.section_divider,
                sort = DisplayOrder.DISPLAY_ORDER_SEASON_BASE.order)
    }

    /**
     * A null or blank description yields no element, and filterNotNull in the caller then drops
     * it.
     */
    private fun createTvDescriptionElement(details: ProgramDetails): Component? =
            if (details.description.isNullOrBlank()) {
                null
            } else {
                ProgramDetailsTvDescriptionElement(
                        description = details.description,
                        sort = DisplayOrder.DISPLAY_ORDER_DESCRIPTION.order)
            }

    /**
     * The subtitle joins classification, genre and tagline, skipping empty parts; series headers
     * never show a duration or a rating.
     */
    private fun createTvHeaderElement(details: ProgramDetails): ProgramDetailsHeaderElement =
            ProgramDetailsHeaderElement(
                    title = details.title,
                    subtitle = details.classification
                            .let { appendSubtitleText(StringBuilder(), it) }
                            .let { appendSubtitleText(it, details.genre) }
                            .let { appendSubtitleText(it, details.tagline) }
                            .toString(),
                    duration = null,
                    rating = null
            )

    /**
     * The header is never null, while each of the five item sections drops out when its value is
     * null or empty.
     */
    private fun createMovieElements(details: ProgramDetails): Observable<List<Component>> =
            Observable.just(listOf(
                    createMovieHeaderElement(details),
                    createMovieDescriptionElement(details),
                    createMovieCastsElement(details),
                    createMovieDirectorsElement(details),
                    createMovieSubtitlesElement(details),
                    createMovieAudiosElement(details))
                    .filterNotNull())

    private fun createMovieHeaderElement(programDetails: ProgramDetails) =
            createHeaderElement(programDetails.title,
                    programDetails.year,
                    programDetails.classification,
                    programDetails.genre,
                    programDetails.rating,
                    programDetails.duration)

    private fun createMovieDescriptionElement(programDetails: ProgramDetails): ProgramDetailsItemElement? =
            createItemElement(
                    programDetails.description, R.string.entertainment_whats_on_movie_synopsis,
                    DisplayOrder.DISPLAY_ORDER_DESCRIPTION)

    private fun createMovieCastsElement(programDetails: ProgramDetails): ProgramDetailsItemElement? =
            createItemElement(
                    programDetails.casts, R.string.entertainment_whats_on_movie_cast,
                    DisplayOrder.DISPLAY_ORDER_CAST)

    private fun createMovieDirectorsElement(programDetails: ProgramDetails): ProgramDetailsItemElement? =
            createItemElement(
                    programDetails.directors, R.string.entertainment_whats_on_movie_director,
                    DisplayOrder.DISPLAY_ORDER_DIRECTOR)

    private fun createMovieSubtitlesElement(programDetails: ProgramDetails): ProgramDetailsItemElement? =
            createItemElement(
                    programDetails.subtitles, R.string.entertainment_whats_on_movie_subtitles,
                    DisplayOrder.DISPLAY_ORDER_SUBTITLES)

    private fun createMovieAudiosElement(programDetails: ProgramDetails): ProgramDetailsItemElement? =
            createItemElement(
                    programDetails.audios, R.string.entertainment_whats_on_movie_audio,
                    DisplayOrder.DISPLAY_ORDER_AUDIO)

    /**
     * Uses the same builders and the same movie string resources as the movie layout.
     */
    private fun createTvShowEpisodeElements(details: ProgramDetails): Observable<List<Component>> =
            Observable.just(listOf(
                    createTvShowEpisodeHeaderElement(details),
                    createTvShowEpisodeDescriptionElement(details),
                    createTvShowEpisodeCastsElement(details),
                    createTvShowEpisodeDirectorsElement(details),
                    createTvShowEpisodeSubtitlesElement(details),
                    createTvShowEpisodeAudiosElement(details))
                    .filterNotNull())

    private fun createTvShowEpisodeHeaderElement(programDetails: ProgramDetails) =
            createHeaderElement(programDetails.title,
                    programDetails.year,
                    programDetails.classification,
                    programDetails.genre,
                    programDetails.rating,
                    programDetails.duration)

    private fun createTvShowEpisodeDescriptionElement(programDetails: ProgramDetails): ProgramDetailsItemElement? =
            createItemElement(
                    programDetails.description, R.string.entertainment_whats_on_movie_synopsis,
                    DisplayOrder.DISPLAY_ORDER_DESCRIPTION)

    private fun createTvShowEpisodeCastsElement(programDetails: ProgramDetails): ProgramDetailsItemElement? =
            createItemElement(
                    programDetails.casts, R.string.entertainment_whats_on_movie_cast,
                    DisplayOrder.DISPLAY_ORDER_CAST)

    private fun createTvShowEpisodeDirectorsElement(programDetails: ProgramDetails): ProgramDetailsItemElement? =
            createItemElement(
                    programDetails.directors, R.string.entertainment_whats_on_movie_director,
                    DisplayOrder.DISPLAY_ORDER_DIRECTOR)

    private fun createTvShowEpisodeSubtitlesElement(programDetails: ProgramDetails): ProgramDetailsItemElement? =
            createItemElement(
                    programDetails.subtitles, R.string.entertainment_whats_on_movie_subtitles,
                    DisplayOrder.DISPLAY_ORDER_SUBTITLES)

    private fun createTvShowEpisodeAudiosElement(programDetails: ProgramDetails): ProgramDetailsItemElement? =
            createItemElement(
                    programDetails.audios, R.string.entertainment_whats_on_movie_audio,
                    DisplayOrder.DISPLAY_ORDER_AUDIO)

    private fun createHeaderElement(title: String = "",
                                    year: String = "",
                                    classification: String = "",
                                    genre: String = "",
                                    rating: String = "",
                                    duration: String = ""): ProgramDetailsHeaderElement {
        val subtitle = StringBuilder()
                .let { appendSubtitleText(it, year) }
                .let { appendSubtitleText(it, classification) }
                .let { appendSubtitleText(it, genre) }

        // A rating of "", "0" or "0.0" counts as absent, while "7.5" counts as present.
        val hasRating = rating.isNotEmpty() && rating != "0" && rating != "0.0"
        // An empty or unparsable duration becomes "", which appendSubtitleText skips.
        val formattedDuration = formatDuration(duration)
        val durationValue: String?
        val ratingText: String?
        if (!hasRating) {
            // Without a rating the duration is shown as part of the subtitle
            appendSubtitleText(subtitle, formattedDuration)
            durationValue = null
            ratingText = null
        } else {
            durationValue = formattedDuration
            // With a rating, the duration goes in its own field, and it can be "" rather than null
            // if parsing failed.
            ratingText = context.resources.getString(R.string.entertainment_whats_on_movie_rating_value).format(rating)
        }

        return ProgramDetailsHeaderElement(title = title,
                subtitle = subtitle.toString(),
                duration = durationValue,
                rating = ratingText)
    }

    /**
     * The isNullOrEmpty check ensures that value is non-null wherever the !! is reached.
     */
    private fun createItemElement(value: String?,
                                  titleRes: Int,
                                  order: DisplayOrder): ProgramDetailsItemElement? =
            if (value.isNullOrEmpty()) null else ProgramDetailsItemElement(
                    context.resources.getString(titleRes),
                    value!!,
                    order.order)

    private fun appendSubtitleText(builder: StringBuilder, text: String): StringBuilder {
        // Empty parts are skipped completely, so no stray separator is written.
        if (text.isEmpty()) {
            return builder
        }
        // The separator goes only between parts: starting from "", the parts "", "M" and "Drama"
        // give "M", then the separator, then "Drama".
        if (builder.isNotEmpty()) {
            builder.append(context.resources.getString(SUBTITLE_SEPARATOR_RES_ID))
        }
        return builder.append(text)
    }

    private fun formatDuration(duration: String): String =
        try {
            // Seconds are parsed but never shown.
            val durationTime = CalretecDateTimeFormatter.forPattern("HH:mm:ss").parseDateTime(duration)
            // "00:45:00" gives the minutes-only format with 45, "02:00:00" gives the hours-only
            // format with 2, and "01:30:00" gives the full format with 1 and 30. "00:00:30" also
            // takes the minutes-only branch, with 0.
            when {
                durationTime.hourOfDay == 0 ->
                    String.format(context.resources.getString(R.string.entertainment_whats_on_movie_duration_time_only_m), durationTime.minuteOfHour)
                durationTime.minuteOfHour == 0 ->
                    String.format(context.resources.getString(R.string.entertainment_whats_on_movie_duration_time_only_h), durationTime.hourOfDay)
                else -> String.format(context.resources.getString(R.string.entertainment_whats_on_movie_duration_time), durationTime.hourOfDay, durationTime.minuteOfHour)
            }
        } catch (e: Exception) {
            // Any parse failure, including an empty string, is logged and yields "", which callers
            // treat as no duration.
            logger.e(TAG, "Failed to parse duration:$duration", e)
            ""
        }

    /**
     * A non-empty episodeId is placed together with the title in the format string; otherwise the
     * title is used alone.
     */
    private fun formatEpisodeTitle(episodeId: String, episodeTitle: String) =
        if (!episodeId.isNullOrEmpty()) String.format(context.resources.getString(R.string.entertainment_whats_on_tv_episode_title_format), episodeId, episodeTitle) else episodeTitle

    companion object {
        private val TAG: String = ProgramDetailsViewModel::class.java.simpleName
        /**
         * Read through appendSubtitleText each time a non-empty part follows another part.
         */
        private val SUBTITLE_SEPARATOR_RES_ID = R.string.program_details_subtitle_separator
    }
}

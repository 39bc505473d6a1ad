/*
 * Checks the surveys sub-service through its binder interface: requests return a request id at
 * once, and results arrive later on a registered callback that queues them as (request id, Bundle)
 * pairs. Before each test the data service is bound, the surveys service is requested from it, and
 * one callback is registered; that callback must report readiness before any request is sent. Each
 * request that answers through the callback is followed by one next() call, so results are read in
 * the order the requests were sent. getQuestions and saveAnswers are not read from the queue.
 */
package aero.panasonic.inflight.services.surveys

import aero.panasonic.inflight.services.InFlightServices
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.ISurveysCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.ISurveysService
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyDetailsList
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyQuestionCollection
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveySummaryList
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.requestparcelable.SurveyAnswerParcelable
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.requestparcelable.SurveyRequestParcelable
import aero.panasonic.inflight.services.service.IfeDataService
import aero.panasonic.inflight.services.service.IfeDataServiceBinding
import aero.panasonic.inflight.services.surveys.manager.SurveyManager
import android.app.Application
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The surveys sub-service, got from the bound IfeDataService, with the IFE stand-in's surveys. */
@RunWith(RobolectricTestRunner::class)
class SurveysServiceTest {
    /**
     * Application context used both to bind the data service and to request the surveys service
     * from it.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var data: ServiceController<IfeDataService>
    private lateinit var service: ISurveysService
    /**
     * JUnit creates a new test instance for each test, so every test starts with a fresh callback
     * and an empty queue.
     */
    private val callback = Callback()

    /**
     * Success and error results both go into the same queue, so their arrival order is preserved
     * for next().
     */
    private class Callback : ISurveysCallback.Stub() {
        // A blocking queue lets next() wait for a result that is delivered on another thread.
        val results = LinkedBlockingQueue<Pair<String, Bundle>>()
        var ready = false
        override fun onSurveyRequestSuccess(requestId: String, bundle: Bundle) { results.add(requestId to bundle) }
        // An error is turned into a Bundle carrying only an "error" int; assertSubmitted relies on
        // that key being absent on success.
        override fun onSurveyRequestError(requestId: String, errorCode: Int) { results.add(requestId to Bundle().apply { putInt("error", errorCode) }) }
        override fun onSurveysServiceReady() { ready = true }
        // poll returns null after 30 seconds, and that null becomes an AssertionError, so a
        // missing callback fails the test instead of hanging it.
        fun next(): Pair<String, Bundle> = results.poll(30, TimeUnit.SECONDS) ?: throw AssertionError("no answer")
    }

    /**
     * The order matters: bind first, then ask for the surveys service, then register the callback,
     * all before any test sends a request.
     */
    @Before
    fun register() {
        data = IfeDataServiceBinding.bind(app)
        service = ISurveysService.Stub.asInterface(IfeDataServiceBinding.requestService(app, InFlightServices.SURVEYS_SERVICE))
        service.registerSurveysCallback(1, callback)
        // Readiness must already be reported when registerSurveysCallback returns.
        assertTrue(callback.ready)
    }

    @After
    fun destroy() {
        data.destroy()
    }

    /** The survey summary lists the surveys of the passenger's class, with their titles. */
    @Test
    fun summaryListsTheSurveysOfTheClass() {
        // Asks for the English business-class summary; the returned id must match the id that
        // comes back on the callback.
        val requestId = service.sendSurveySummaryRequest(Bundle().apply { putString("SURVEY_LANG", "en"); putString("SURVEY_CLASS", "business") }, 1)

        val (id, bundle) = callback.next()
        assertEquals(requestId, id)
        // The Bundle needs the parcelable's class loader set before getParcelable can rebuild the
        // list from the parcel.
        bundle.classLoader = SurveySummaryList::class.java.classLoader
        val list = bundle.getParcelable<SurveySummaryList>("data")!!
        assertEquals(listOf(7, 9), list.surveyIds)
        // getTitle takes a position in the list, so index 1 is the second summary entry.
        assertEquals("The lounge", list.getTitle(1))
    }

    /**
     * A passenger takes a survey: a required question holds the next page back until it is answered;
     * each page is submitted as it is left (each submission reported under its request id), and every
     * page's answers come back with the survey as its saved answers.
     */
    @Test
    fun surveyIsWalkedAnsweredAndSubmitted() {
        // Identifies survey 12 for the navigation and submit calls that follow.
        val survey = Bundle().apply { putInt(SurveyManager.SURVEY_ID, 12) }
        // Survey 12 is loaded first; its result is consumed and discarded.
        service.sendSurveyRequest(Bundle().apply { putIntegerArrayList("SURVEY_IDS", arrayListOf(12)) }, 1)
        callback.next()
        // getQuestions answers directly with the current page, which is collection 1 at the start.
        assertEquals(1, service.getQuestions(survey, 1).collectionId)

        service.isNextAvailable(survey, 1)
        // "data" is false because page 1's required question has no answer yet.
        assertEquals(false, callback.next().second.getBoolean("data"))
        // Answers question 101 of survey 12 with option 2, which unblocks the next page.
        service.saveAnswers(SurveyRequestParcelable(12, 101, listOf(SurveyAnswerParcelable(2, null))), 1)
        service.isNextAvailable(survey, 1)
        assertEquals(true, callback.next().second.getBoolean("data"))
        service.getNext(survey, 1)
        val page = callback.next().second.apply { classLoader = SurveyQuestionCollection::class.java.classLoader }
        assertEquals(2, page.getParcelable<SurveyQuestionCollection>("data")!!.collectionId)
        // Answers question 201 on page 2 with option 1, then leaves the page by submitting.
        service.saveAnswers(SurveyRequestParcelable(12, 201, listOf(SurveyAnswerParcelable(1, null))), 1)
        assertSubmitted(service.submitSurvey(survey, 1))
        service.getPrevious(survey, 1)
        // Stepping back lands on index 0, the first page.
        assertEquals(0, callback.next().second.getInt("current_index"))

        assertSubmitted(service.submitSurvey(survey, 1))
        // Question id mapped to the option ids expected as its saved answers.
        val expected = mapOf(101 to listOf(2), 201 to listOf(1))
        var saved: Map<Int, List<Int>>? = null
        // Saving may lag behind submission, so the survey is re-requested every 200 ms for up to
        // 30 seconds until both answers show.
        val end = System.currentTimeMillis() + 30_000
        while (saved != expected && System.currentTimeMillis() < end) {
            Thread.sleep(200)
            service.sendSurveyRequest(Bundle().apply { putIntegerArrayList("SURVEY_IDS", arrayListOf(12)) }, 1)
            val details = callback.next().second.apply { classLoader = SurveyDetailsList::class.java.classLoader }
            // Walks the details map to survey 12's questions, keeps the two answered ids and maps
            // each to its option ids; a null savedAnswer becomes an empty list, which keeps the
            // loop polling.
            saved = details.getParcelable<SurveyDetailsList.ParcelableMap>("data")!!.surveyDetailsMap[12]!!
                .collections.flatMap { it.questions }.filter { it.questionId in expected }
                .associate { it.questionId to it.savedAnswer.orEmpty().map { a -> a.optionId } }
        }
        // After a timeout this reports the last map that was read.
        assertEquals(expected, saved)
    }

    /**
     * A passenger on a one-page survey steps back and then on without answering its required
     * question: the page comes back each time, and the survey completes only once it is answered.
     */
    @Test
    fun requiredQuestionOfTheLastPageHoldsTheSurveyOpen() {
        val survey = Bundle().apply { putInt(SurveyManager.SURVEY_ID, 7) }
        service.sendSurveyRequest(Bundle().apply { putIntegerArrayList("SURVEY_IDS", arrayListOf(7)) }, 1)
        callback.next()

        // On the first page, stepping back returns the same page.
        service.getPrevious(survey, 1)
        assertFirstPage(callback.next().second)
        service.getNext(survey, 1)
        // With the required question unanswered, stepping forward also returns page 1 rather than
        // completing.
        assertFirstPage(callback.next().second)

        // Answering question 71 with option 1 lets the next getNext report completion.
        service.saveAnswers(SurveyRequestParcelable(7, 71, listOf(SurveyAnswerParcelable(1, null))), 1)
        service.getNext(survey, 1)
        assertTrue(callback.next().second.getBoolean("completed"))
    }

    /** The submission is reported as a success under the request id it returned. */
    private fun assertSubmitted(requestId: String) {
        val (id, bundle) = callback.next()
        assertEquals(requestId, id)
        assertFalse(bundle.containsKey("error"))
    }

    /**
     * Checks that the survey is not completed, is at index 0, and shows collection 1.
     */
    private fun assertFirstPage(answer: Bundle) {
        answer.classLoader = SurveyQuestionCollection::class.java.classLoader
        assertFalse(answer.getBoolean("completed"))
        assertEquals(0, answer.getInt("current_index"))
        assertEquals(1, answer.getParcelable<SurveyQuestionCollection>("data")!!.collectionId)
    }
}

package aero.panasonic.inflight.services.surveys

import aero.panasonic.inflight.services.data.fs.volley.LoopbackIfeServer
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.ISurveysCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.ISurveysService
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyDetailsList
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyQuestionCollection
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveySummaryList
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.requestparcelable.SurveyAnswerParcelable
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.requestparcelable.SurveyRequestParcelable
import aero.panasonic.inflight.services.surveys.manager.SurveyManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SurveysServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private class Callback : ISurveysCallback.Stub() {
        val results = LinkedBlockingQueue<Pair<String, Bundle>>()
        var ready = false
        override fun onSurveyRequestSuccess(requestId: String, bundle: Bundle) { results.add(requestId to bundle) }
        override fun onSurveyRequestError(requestId: String, errorCode: Int) { results.add(requestId to Bundle().apply { putInt("error", errorCode) }) }
        override fun onSurveysServiceReady() { ready = true }
        fun next(): Pair<String, Bundle> = results.poll(10, TimeUnit.SECONDS) ?: throw AssertionError("no answer")
    }

    private companion object {
        const val SUMMARY = "/inflight/services/surveys/v1/survey_summary"
        const val QUESTIONS = "/inflight/services/surveys/v1/survey_questions"
        const val RESPONSE = "/inflight/services/surveys/v1/survey_response"
    }

    private fun service(id: Int, callback: Callback): ISurveysService =
        ISurveysService.Stub.asInterface(SurveysService.getInstance(context)).also {
            it.registerSurveysCallback(id, callback)
            assertTrue(callback.ready)
        }

    /** The survey summary goes to the IFE server with the language and class; the callback gets the parsed list. */
    @Test
    fun summaryReachesTheCallbackParsed() {
        LoopbackIfeServer().use { server ->
            server.answer(SUMMARY,
                """{"data":[{"survey_id":7,"title":"Your flight"},{"survey_id":9,"title":"Meals"}]}""")
            val callback = Callback()
            val requestId = service(1, callback).sendSurveySummaryRequest(
                Bundle().apply { putString("SURVEY_LANG", "en"); putString("SURVEY_CLASS", "economy") }, 1)

            assertEquals("lang=en&class=economy", server.next(SUMMARY).query)
            val (id, bundle) = callback.next()
            assertEquals(requestId, id)
            bundle.classLoader = SurveySummaryList::class.java.classLoader
            val list = bundle.getParcelable<SurveySummaryList>("data")!!
            assertEquals(listOf(7, 9), list.surveyIds)
            assertEquals("Meals", list.getTitle(1))
        }
    }

    /**
     * A passenger takes a survey: its details are fetched, a required question holds the next page back
     * until it is answered, then the next page comes and the answers are submitted to the server.
     */
    @Test
    fun surveyIsWalkedAnsweredAndSubmitted() {
        LoopbackIfeServer().use { server ->
            server.answer(QUESTIONS, """{"data":[{"survey_id":12,"title":"Trip",
                "collections":[{"collection_id":1,"questions":[{"question_id":101,"required":true,"options":[{"option_id":1},{"option_id":2}]},
                                                                {"question_id":102,"required":false}]},
                               {"collection_id":2,"questions":[{"question_id":201,"required":false}]}]}]}""")
            server.answer(RESPONSE, """{"status":"ok"}""")
            val callback = Callback()
            val service = service(2, callback)
            val survey = Bundle().apply { putInt(SurveyManager.SURVEY_ID, 12) }

            service.sendSurveyRequest(Bundle().apply { putIntegerArrayList("SURVEY_IDS", arrayListOf(12)) }, 2)
            assertEquals("id=12", server.next(QUESTIONS).query)
            val details = callback.next().second.apply { classLoader = SurveyDetailsList::class.java.classLoader }
            assertEquals(setOf(12), details.getParcelable<SurveyDetailsList.ParcelableMap>("data")!!.surveyDetailsMap.keys)
            assertEquals(1, service.getQuestions(survey, 2).collectionId)

            service.isNextAvailable(survey, 2)
            assertEquals(false, callback.next().second.getBoolean("data"))
            service.saveAnswers(SurveyRequestParcelable(12, 101, listOf(SurveyAnswerParcelable(2, null))), 2)
            service.isNextAvailable(survey, 2)
            assertEquals(true, callback.next().second.getBoolean("data"))

            service.getNext(survey, 2)
            val page = callback.next().second.apply { classLoader = SurveyQuestionCollection::class.java.classLoader }
            assertEquals(1, page.getInt("current_index"))
            assertEquals(2, page.getParcelable<SurveyQuestionCollection>("data")!!.collectionId)
            service.getPrevious(survey, 2)
            assertEquals(0, callback.next().second.getInt("current_index"))

            service.submitSurvey(survey, 2)
            val submitted = server.next(RESPONSE)
            assertEquals("POST", submitted.method)
            val data = JSONObject(submitted.body).getJSONObject("data")
            assertEquals(12, data.getInt("surveyId"))
            val answer = data.getJSONArray("response").getJSONObject(0)
            assertEquals(101, answer.getInt("question_id"))
            assertEquals(2, answer.getJSONArray("answers").getJSONObject(0).getInt("option_id"))
        }
    }
}

package aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One survey question with its choices, its sub-questions and the passenger's saved answers, e.g.
 * {"question_id":11,"text":"How was the meal?","required":true,"type":"single",
 * "options":[{"option_id":1,"text":"Good"}],"sub_questions":[...],"saved_answers":[...]}.
 * Written from the survey manager (SequentialSurveyDetailsHolder), which finds a question by id,
 * stores answers in it and checks that required ones are answered.
 */
public class SurveyQuestion {
    private final int questionId;
    private final boolean required;
    private final JSONObject json;
    private final List<SurveyQuestion> subQuestions = new ArrayList<>();
    private List<SurveySavedAnswer> savedAnswer;

    public SurveyQuestion(JSONObject json) throws JSONException {
        this.json = new JSONObject(json.toString());
        questionId = json.getInt("question_id");
        required = json.optBoolean("required");
        JSONArray subs = json.optJSONArray("sub_questions");
        if (subs != null) {
            for (int i = 0; i < subs.length(); i++) {
                subQuestions.add(new SurveyQuestion(subs.getJSONObject(i)));
            }
        }
        JSONArray saved = json.optJSONArray("saved_answers");
        if (saved != null) {
            savedAnswer = new ArrayList<>();
            for (int i = 0; i < saved.length(); i++) {
                savedAnswer.add(new SurveySavedAnswer(saved.getJSONObject(i)));
            }
        }
    }

    public int getQuestionId() {
        return questionId;
    }

    public boolean getRequired() {
        return required;
    }

    public List<SurveySavedAnswer> getSavedAnswer() {
        return savedAnswer;
    }

    public void setSavedAnswer(List<SurveySavedAnswer> savedAnswer) {
        this.savedAnswer = savedAnswer;
    }

    public List<SurveyQuestion> getSubQuestions() {
        return subQuestions;
    }

    /** Whether this question or one of its sub-questions has the id. */
    public boolean contains(int id) {
        return getQuestion(id) != null;
    }

    /** This question or the sub-question with the id; null when none has it. */
    public SurveyQuestion getQuestion(int id) {
        if (questionId == id) {
            return this;
        }
        for (SurveyQuestion sub : subQuestions) {
            SurveyQuestion found = sub.getQuestion(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject out = new JSONObject(json.toString());
        JSONArray subs = new JSONArray();
        for (SurveyQuestion sub : subQuestions) {
            subs.put(sub.toJson());
        }
        out.put("sub_questions", subs);
        if (savedAnswer != null) {
            JSONArray saved = new JSONArray();
            for (SurveySavedAnswer answer : savedAnswer) {
                saved.put(answer.toJson());
            }
            out.put("saved_answers", saved);
        } else {
            out.remove("saved_answers");
        }
        return out;
    }

    /** Adds {"question_id", "answers"} of this question and its sub-questions when answered. */
    void addAnswers(JSONArray to) throws JSONException {
        if (savedAnswer != null && !savedAnswer.isEmpty()) {
            JSONArray answers = new JSONArray();
            for (SurveySavedAnswer answer : savedAnswer) {
                answers.put(answer.toJson());
            }
            JSONObject entry = new JSONObject();
            entry.put("question_id", questionId);
            entry.put("answers", answers);
            to.put(entry);
        }
        for (SurveyQuestion sub : subQuestions) {
            sub.addAnswers(to);
        }
    }

    @Override
    public String toString() {
        return "SurveyQuestion{" + questionId + (required ? ", required" : "") + ", answers=" + savedAnswer + "}";
    }
}

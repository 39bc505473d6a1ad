/*
 * Walks a survey one question collection at a time, tracking the position as an index into the
 * survey's collection list together with the collection at that index. Forward moves are gated by
 * isCollectionComplete. The holder advances, or reports completion on the last collection, only
 * when every required question has a non-empty saved answer; otherwise it hands back the same
 * collection. Each successful forward move pushes the index it left onto a stack, and movePrevious
 * pops that stack to go back along the path actually taken. saveAnswer writes answers into
 * questions of the current collection, which is what the completeness check later reads.
 */
package aero.panasonic.inflight.services.surveys.manager;

import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyDetails;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyQuestion;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyQuestionCollection;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveySavedAnswer;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.requestparcelable.AbstractAnswerParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.requestparcelable.SurveyRequestParcelable;
import aero.panasonic.inflight.services.surveys.request.SurveyGetNextRequest;
import aero.panasonic.inflight.services.surveys.request.SurveyGetPreviousRequest;
import aero.panasonic.inflight.services.surveys.request.SurveyIsNextRequest;
import aero.panasonic.inflight.services.surveys.request.SurveyIsPreviousRequest;
import aero.panasonic.inflight.services.utils.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Sequential survey that presents one collection at a time.
 */
public class SequentialSurveyDetailsHolder extends SurveyDetailsHolder{
    
    private static final String TAG = "SequentialSurveyDetailsHolder";
    
    private SurveyDetails details;

    /**
     * The navigation methods keep this in step with currentIndex. getQuestions, saveAnswer and the
     * completeness check all read this field rather than the index.
     */
    private SurveyQuestionCollection currentCollection;
    
    /**
     * Starts at -1 so that the constructor's pre-increment lands on 0, the first collection.
     */
    private Integer currentIndex = -1;
    
    /**
     * Indices of collections left by a successful moveNext, with the most recent on top.
     * movePrevious pops it, so going back retraces the forward steps instead of subtracting one.
     */
    protected Stack<Integer> mVisitedQuestionStack ; 
    
    public SequentialSurveyDetailsHolder(SurveyDetails details){
        this.details = details;
        this.mVisitedQuestionStack = new Stack<Integer>();
        // Reads index 0 directly, so the survey is expected to hold at least one collection.
        this.currentCollection = (SurveyQuestionCollection) this.details.getCollections().get(++this.currentIndex);
    }
    
    @Override
    public SurveyQuestionCollection getCurrentSurveyCollection(){
        Log.v(TAG,"getCurrentSurveyCollection: "+this.currentCollection);
        return this.currentCollection;
    }
    
    /**
     * Returns true when every required question of the collection has a saved answer.
     */
    private boolean isCollectionComplete(SurveyQuestionCollection collection){
        // Stays false unless the walk reaches the last question position, so a collection with no
        // questions counts as incomplete.
        boolean completed = false;
        int index = 0;
        for (SurveyQuestion surveyQuestion : collection.getQuestions()) {
            if (surveyQuestion.getRequired()) {
                // A required question passes only with a non-null, non-empty saved-answer list,
                // and the first one that fails ends the walk with false. Example: with three
                // questions where the second is required and unanswered, index goes from 0 to 1,
                // then the break leaves completed false.
                if (surveyQuestion.getSavedAnswer() != null && !surveyQuestion.getSavedAnswer().isEmpty()) {
                    if (index == (this.currentCollection.getQuestions().size() - 1)) {
                        completed = true;
                        break;
                    }
                    else {
                        index++;
                        continue;
                    }
                }
                else {
                    break;
                }
            }
            // Questions that are not required are stepped over here. Reaching the last position
            // means no required question failed.
            if (index == (this.currentCollection.getQuestions().size() - 1)) {
                completed = true;
                break;
            }
            else {
                index++;
                continue;
            }

        }
        return completed;
    }

    @Override
    protected void isPreviousAvailable(SurveyIsPreviousRequest.PreviousAvailabilityStatusReceivedListener listener){
        // Checks only whether a lower index exists in the collection list. It consults neither the
        // visited stack nor any saved answers.
        if(ifValidIndex(this.details.getCollections(),(this.currentIndex-1))){
            listener.onPreviousAvailabilityStatusReceived(true);
        }else{
            listener.onPreviousAvailabilityStatusReceived(false);
        }
        
    }
    
    @Override
    protected void isNextAvailable(SurveyIsNextRequest.NextAvailabilityStatusReceivedListener listener){
        Log.v(TAG,"Is next Available: "+this.currentCollection.getQuestions());
        // True needs both a following collection and a complete current one. On the final
        // collection this reports false even when complete, because finishing is signalled by
        // moveNext through onSurveyComplete.
        if(ifValidIndex(this.details.getCollections(), this.currentIndex + 1)){
            if(this.isCollectionComplete(currentCollection)){
                listener.onNextAvailabilityStatusReceived(true);
            }else{
                listener.onNextAvailabilityStatusReceived(false);
            }
        }else{
            listener.onNextAvailabilityStatusReceived(false);
        }

    }

    @Override
    protected void moveNext(SurveyGetNextRequest.NextQuestionReceivedListener listener) {
        Log.v(TAG, "moveNext.. " + this.currentIndex);
        // Check there is any more collection
        if (ifValidIndex(this.details.getCollections(), this.currentIndex + 1)) {
            // Navigate to next if the current collection completed.
            if (isCollectionComplete(this.currentCollection)) {
                // Example: at index 0 with a complete collection, the index becomes 1 and 0 is
                // pushed so movePrevious can return to it.
                this.currentIndex += 1;
                Log.v(TAG, " next  Available");
                Log.v(TAG, "Push to Stack.. " + (this.currentIndex - 1));
                this.mVisitedQuestionStack.push(this.currentIndex - 1);
                this.currentCollection = (SurveyQuestionCollection) this.details.getCollections().get(this.currentIndex);
                listener.onNextQuestionReceived(this.currentIndex, this.currentCollection);
            }
            else {
                Log.v(TAG, "Return same question");
                // Incomplete, so the index is unchanged and the same collection is delivered again
                // with its current index.
                this.currentCollection = (SurveyQuestionCollection) this.details.getCollections().get(this.currentIndex);
                listener.onNextQuestionReceived(this.currentIndex, this.currentCollection);
            }

        }
        else {
            // Completion is reported only once the final collection's required answers are saved.
            if (isCollectionComplete(this.currentCollection)) {
                Log.v(TAG, "Survey Completed");
                listener.onSurveyComplete();
            }
            else {
                Log.v(TAG, "Return same question");
                // On the last collection with required answers missing, the position stays put and
                // the same collection is returned.
                listener.onNextQuestionReceived(this.currentIndex, this.currentCollection);
            }
        }

    }
    
    @Override
    protected void movePrevious(SurveyGetPreviousRequest.PreviousQuestionReceivedListener listener) {
        
        // Example: after forward moves 0 to 1 to 2 the stack holds 0 and 1. One previous pops 1,
        // and a second pops 0.
        if (!this.mVisitedQuestionStack.empty()) {
            this.currentIndex = this.mVisitedQuestionStack.pop();
        }
        else {
            // With nothing visited, the first collection is delivered again.
            this.currentIndex = 0;
        }

        Log.v(TAG, "Pop from Stack.. " + this.currentIndex);

        // If the chosen index is not valid for the collection list, the listener gets
        // onSurveyComplete instead of a collection, and currentCollection keeps its old value.
        if (ifValidIndex(this.details.getCollections(), this.currentIndex)) {
            Log.v(TAG, "Index is: " + this.currentIndex);
            this.currentCollection = (SurveyQuestionCollection) this.details.getCollections().get(this.currentIndex);
            listener.onPreviousQuestionReceived(this.currentIndex,this.currentCollection);
        }
        else {
            //Survey Finished
            listener.onSurveyComplete();
        }
    }
    
    @Override
    protected List<SurveyQuestion> getQuestions(){
        return this.currentCollection.getQuestions();
    }
    
    @Override
    protected void saveAnswer(SurveyRequestParcelable request){
        Log.v(TAG,"SaveAnswer: "+request+",  question size: "+this.currentCollection.getQuestions().size());
        // Only the first top-level question whose contains matches the id is used. getQuestion
        // then picks the question with that id out of it. If nothing matches, nothing is stored.
        for (SurveyQuestion surveyQuestion : this.currentCollection.getQuestions()) {
            if(surveyQuestion.contains(request.getQuestionId())){
                SurveyQuestion currentQuest = surveyQuestion.getQuestion(request.getQuestionId());
                // A fresh list replaces any earlier answers rather than adding to them. An empty
                // answer parcelable list stores an empty list, which isCollectionComplete treats
                // as unanswered.
                List<SurveySavedAnswer> savedAnswers = new ArrayList<SurveySavedAnswer>();
                for (AbstractAnswerParcelable parcelable : request.getAnswerParcelable()) {
                    SurveySavedAnswer answer = new SurveySavedAnswer(parcelable);
                    savedAnswers.add(answer);
                }
                currentQuest.setSavedAnswer(savedAnswers);
                break;
            }
        }
    }
    

}

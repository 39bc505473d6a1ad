/*
 * Shows one article in a dialog, with its headlines, byline and body rendered from HTML, and
 * buttons to shrink or grow the text, share the article through a send chooser and close the
 * dialog. Callers get the shared instance from getInstance, pass the article with setData and then
 * show it. onCreateView stores the article as a temp article, fills the views, broadcasts the
 * headline and edition date as JSON, and applies the stored font size. The size lives in the
 * static CONFIG fields titleSize and articleTitleSize. It is read from SharedPreferenceHelper when
 * the view is built and written back on close and in onStop, and the dialog is registered with
 * EventBus from onStart to onStop.
 */
package com.dorvinor.library.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.util.Linkify;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.lanrinex.makunatlib.Broadcast;
import com.lanrinex.makunatlib.util.GeorgiaTextView;
import com.lanrinex.makunatlib.util.RobotoCondensedTextView;
import com.melviza.zhao.bean.SmediaSize;
import com.melviza.zhao.helper.SharedPreferenceHelper;
import com.melviza.zhao.util.ScreenSizeUtil;
import com.calretec.eventbus.AnalyticsMessageEvent;
import com.calretec.util.CommonUtils;
import com.dorvinor.library.CONFIG;
import com.dorvinor.library.R;
import com.dorvinor.library.SmediaReader;
import com.dorvinor.library.activity.MainPDFActivity;
import com.dorvinor.library.model.ArticleArticle;
import com.dorvinor.library.model.EditionStateKeeper;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentDialog extends DialogFragment {
    private static final String TAG = "ContentDialog";
    protected RobotoCondensedTextView headLine1TextView;
    protected RobotoCondensedTextView headLine2TextView;
    protected GeorgiaTextView contentTextView;
    protected TextToSpeech tts;
    public static final float FONT_CHANGE_RATE = 0.2f;
    protected static final float FONT_TOP_LIMIT = 70.0f;
    protected static final float FONT_BOTTOM_LIMIT = 16.0f;
    /**
     * Static, so the article is shared by every instance and outlives a single dialog; setData
     * sets it and setText may load it from persistence when it is null.
     */
    protected static ArticleArticle mArticle;
    protected RobotoCondensedTextView byLine;
    protected int resId = 0;
    /**
     * Holds the one instance that getInstance hands out; it is volatile so a newly created
     * instance is seen by other threads.
     */
    private static volatile ContentDialog mInstance;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int screenSize = ScreenSizeUtil.getScreenSize(getContext());

        // Screen size values 1 and 2 get a frameless Holo Light style; any other value keeps the
        // default dialog style.
        if (screenSize == 2 || screenSize == 1) {
            setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus rejects a class with no @Subscribe method, so this registration depends on
        // onEvent below; onStop unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Stops and shuts down the speech engine when the view is torn down, so it does not keep
        // speaking or hold its engine after the dialog is gone.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroyView();
    }

    Activity parentActivity = null;

    /**
     * Creates the instance on the first call and returns the same object afterwards, calling
     * resetConfig on every call so a subclass can clear its state before reuse.
     */
    public static ContentDialog getInstance() {


        synchronized (ContentDialog.class) {
            if (mInstance == null) {
                synchronized (ContentDialog.class) {
                    if (mInstance == null) {
                        mInstance = new ContentDialog();
                    }
                }
            }
            mInstance.resetConfig();
            return mInstance;
        }
    }


    public void setData(ArticleArticle article) {
        this.mArticle = article;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the layout is inflated into the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        parentActivity = getActivity();
        // Runs before setText, so if setData was never called this saves whatever mArticle holds
        // at this point, possibly null.
        EditionStateKeeper.getInstance(getActivity()).saveTempArticle(mArticle);
        View view;


        view = inflater.inflate(R.layout.smedia_fragment_article, container);

        headLine1TextView = (RobotoCondensedTextView) view.findViewById(R.id.headline1);
        headLine2TextView = (RobotoCondensedTextView) view.findViewById(R.id.headline2);
        contentTextView = (GeorgiaTextView) view.findViewById(R.id.content);
        byLine = (RobotoCondensedTextView) view.findViewById(R.id.byline);
        View decreaseTextView = view.findViewById(R.id.fontdecrease);
        View increaseTextView = view.findViewById(R.id.fontincrease);
        ImageView footgerLayout = (ImageView) view.findViewById(R.id.toemail);
        ImageView footgerLayout2 = (ImageView) view.findViewById(R.id.closecontent);
        // Must run before the JSON below is built, because the broadcast reads the headline back
        // from headLine1TextView.
        setText();



        JSONObject obj = new JSONObject();

        try {
            obj.put(SmediaReader.ARTICLE_KEY, headLine1TextView.getText().toString());
            obj.put(SmediaReader.DATE_KEY, SmediaReader.EDITIONDATE);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The action comes from a string resource; the refresh flag and the JSON with the headline
        // and edition date go to receivers of that action.
        Intent intent = new Intent(getResources().getString(R.string.smedia_broadcast_notification));
        intent.putExtra(Broadcast.REFRESH_KEY, true);
        intent.putExtra(Broadcast.JSON_KEY, obj.toString());
        parentActivity.sendBroadcast(intent);


        decreaseTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // At the smallest step nothing changes; otherwise articleTitleSize is kept in step
                // with the new step's size, and updateSize applies it to every text view.
                if (!CONFIG.titleSize.isMin()) {
                    CONFIG.titleSize = CONFIG.titleSize.decrease();
                    CONFIG.articleTitleSize = CONFIG.titleSize.getSize();
                    updateSize();

                }

                // The redraw runs even when the size stayed the same.
                headLine1TextView.invalidate();
                headLine2TextView.invalidate();
                contentTextView.invalidate();
                byLine.invalidate();


            }

        });
        increaseTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!CONFIG.titleSize.isMax()) {
                    CONFIG.titleSize = CONFIG.titleSize.increase();
                    CONFIG.articleTitleSize = CONFIG.titleSize.getSize();
                    updateSize();
                }

                headLine1TextView.invalidate();
                headLine2TextView.invalidate();
                contentTextView.invalidate();
                byLine.invalidate();


            }

        });
        footgerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share is reported as an analytics event, with the headline as its label,
                // before the chooser opens.
                EventBus.getDefault().post(new AnalyticsMessageEvent(AnalyticsMessageEvent.EventTask.SHARE_ARTICLE,
                        new Date(),
                        CommonUtils.getDeviceInfo(),
                        "",
                        mArticle.getHeadline1()));
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                String data = CONFIG.getShareText(parentActivity.getApplicationContext(), R.string.smedia_text_share_article_head, MainPDFActivity.getInstance().getDateInfo(), mArticle.getHeadline1(), mArticle.getContent());
                intent.setType("text/html");
                // Recipient and subject are left empty so the user fills them in within the chosen
                // app.
                String mailto = "";
                String subject = "";
                intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{mailto});
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(android.content.Intent.EXTRA_TEXT, data);
                parentActivity.startActivity(Intent.createChooser(intent, "Send mail..."));


            }

        });
        footgerLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The size is also saved in onStop, so closing by this button stores it in both
                // places.
                saveConfigSize();


            }

        });
        // Runs after setText, so updateSize already knows whether headline2 was made visible.
        readConfigSize();
        updateSize();
        return view;
    }

    private void updateSize() {

        // Body text is 70% of the title size; for example a 20sp title gives 14sp content.
        float cSize = CONFIG.articleTitleSize * 0.7f;

        headLine1TextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, CONFIG.articleTitleSize);
        contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, cSize);
        byLine.setTextSize(TypedValue.COMPLEX_UNIT_SP, CONFIG.articleTitleSize);

        // headline2 is only resized while visible, and setText shows it only for a non-empty
        // second headline.
        if (headLine2TextView.getVisibility() == View.VISIBLE)
            headLine2TextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, CONFIG.articleTitleSize);
    }



    @Override
    public void onStop() {

        // Saves the size before super.onStop and unregisters from EventBus last.
        saveConfigSize();
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    protected void setText() {

        // With no article set, the persisted one is loaded into the static field; if that is null
        // too, the views keep their inflated text.
        if ((mArticle == null) && (mArticle = EditionStateKeeper.getInstance(getActivity()).readArticleFromPersist()) == null) {
            return;
        }
        String blank = "\n\n";
        String content = mArticle.getContent() == null ? blank + CONFIG.COPYRIGHT_STR : mArticle.getContent() + blank + CONFIG.COPYRIGHT_STR;

        // Html.fromHtml collapses raw newlines, so they become <br /> to keep the paragraph
        // breaks.
        content = content.replace("\n", "<br />");
        headLine1TextView.setText(Html.fromHtml(mArticle.getHeadline1()));
        contentTextView.setText(Html.fromHtml(content));
        if (mArticle.getByline() != null)
            byLine.setText(Html.fromHtml(mArticle.getByline()));
        else
            byLine.setVisibility(View.GONE);
        // Links are added after the HTML text is set, so the web, email and phone patterns in the
        // rendered body become clickable.
        Linkify.addLinks(contentTextView, Linkify.ALL);

        // The second headline is set as plain text, not HTML, and stays hidden when it is null or
        // empty.
        if (mArticle.getHeadline2() != null && mArticle.getHeadline2().length() > 0 && !mArticle.getHeadline2().equals("")) {
            headLine2TextView.setVisibility(View.VISIBLE);
            headLine2TextView.setText(mArticle.getHeadline2());
        }

    }


    /**
     * Empty hook that getInstance calls each time, for a subclass to reset its state.
     */
    protected void resetConfig() {

    }

    private void saveConfigSize() {
        SharedPreferenceHelper.getInstance(getContext()).saveTitleFontSize(CONFIG.articleTitleSize);
    }

    private void readConfigSize() {
        CONFIG.articleTitleSize = SharedPreferenceHelper.getInstance(getContext()).getTitleSize();
        // The step is derived from the stored float, so the increase and decrease buttons continue
        // from the saved size.
        CONFIG.titleSize = SmediaSize.getSmediaSize(CONFIG.articleTitleSize);
        Log.i(TAG, "readConfigSize: article title :" + CONFIG.articleTitleSize);
    }

    /**
     * Takes no action; it gives EventBus the subscriber method that register needs.
     */
    @Subscribe
    public void onEvent(AnalyticsMessageEvent event) {

    }

}

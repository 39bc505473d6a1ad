package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Popup with a title bar holding an OK button, a divider, a scrollable list of radio items and an
 * arrow below. showAt places it above an anchor view with the arrow under the anchor's centre.
 */
class PopupRadioGroup extends PopupWindow {
    /**
     * Used for logging.
     */
    private static final String TAG = "PopupRadioGroup";
    /**
     * The context of the current view.
     */
    private Context context;
    /**
     * The title text view.
     */
    private TextView titleView;
    /**
     * The button to close the popup.
     */
    private Button okButton;
    /**
     * The root layout containing the popup content and the arrow.
     */
    private LinearLayout rootLayout;
    /**
     * The parent view containing the items of the radio group.
     */
    private LinearLayout itemsLayout;
    /**
     * The arrow graphical component of the popup.
     */
    private ImageView arrow;
    /**
     * Map containing merged radio items.
     */
    private LinkedHashMap<String, String> mergedItems = new LinkedHashMap<>();

    /**
     * The title text size.
     */
    private int titleTextSize = 16;

    /**
     * The radio button element item text size.
     */
    private int itemTextSize = 12;

    /**
     * The radio button element item text color.
     */
    private int itemTextColor = Color.BLACK;
    /**
     * The padding value for the main views.
     */
    private int padding = 16;

    /**
     * The corner radius for the poup window.
     */
    private int cornerRadius = 20;

    /**
     * The stroke width for main views.
     */
    private int strokeWidth = 2;

    /**
     * Layout params for divider view.
     */
    private ViewGroup.LayoutParams dividerParams;

    /**
     * Layout containing the title bar, the divider and the scroll view.
     */
    private LinearLayout popupContent;

    /**
     * Scroll view to embed all the items together in case they do not fit the
     * popup window.
     */
    private ScrollView scrollView;

    /**
     * Margins.
     */
    private static final int[] MARGINS = {0, 32, 0, 32};

    /**
     * Matches a parenthesised tag such as "(eng_2)": three characters from the letter class, an
     * underscore, then any printable text up to ')'. findKeyByValue searches with the whole match,
     * parentheses included.
     */
    private static final Pattern LANGUAGE_TAG_PATTERN = Pattern.compile("\\([a-z,A-Z]{3}_\\p{Print}*\\)");
    private static final Pattern FALLBACK_LANGUAGE_TAG_PATTERN = Pattern.compile("\\(?!([a-z,A-Z]{3}_\\p{Print}*\\))");
    /**
     * Number of characters after '(' that mergeItems and findKeyByValue take as the short language
     * code, e.g. "eng" from "(eng_2)".
     */
    private static final int LANGUAGE_CODE_LENGTH = 3;

    /**
     * Context of the activity that will be used to retrieve size of window.
     */
    private Context activityContext;

    /**
     * The constructor.
     *
     * @param context         the context
     * @param activityContext the context of the activity showing the popup
     * @param title           the title of the popup
     * @param arrow           the arrow of the popup
     */
    public PopupRadioGroup(Context context, Context activityContext,
                            String title, ImageView arrow) {
        /*
         * Set the context and its window service.
         */
        this.context = context;
        this.activityContext = activityContext;

        context.getSystemService(Context.WINDOW_SERVICE);

        /*
         * Set the arrow view.
         */
        this.arrow = arrow;

        itemsLayout = new LinearLayout(context);
        itemsLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        itemsLayout.setOrientation(LinearLayout.VERTICAL);

        /*
         * Set padding to items layout.
         */
        itemsLayout.setPadding(0, 0, 0, 0);

        scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollView.setPadding(0, 0, 0, 0);
        scrollView.addView(itemsLayout);

        titleView = new TextView(context);
        titleView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                0.75f));
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(titleTextSize);

        titleView.setTextColor(Color.parseColor("#039BE5"));

        titleView.setPadding(padding, padding, padding, 0);

        okButton = new Button(context);
        okButton.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                0.25f));
        okButton.setText("Ok");
        okButton.setBackgroundColor(Color.TRANSPARENT);
        okButton.setTextSize(12);
        okButton.setTextColor(Color.parseColor("#039BE5"));
        okButton.setPadding(padding, padding, padding, 0);
                // OK only closes the popup. The choice has already been reported by the radio
                // button listener when it was checked.
                okButton.setOnClickListener(view -> PopupRadioGroup.this.dismiss());
        LinearLayout manualLayout = new LinearLayout(context);
        manualLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        manualLayout.setOrientation(LinearLayout.HORIZONTAL);
        manualLayout.addView(titleView);
        manualLayout.addView(okButton);

       /*
         * Create a popup content area layout.
         */
        LinearLayout.LayoutParams projectLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        popupContent = new LinearLayout(context);
        popupContent.setLayoutParams(projectLayoutParams);
        popupContent.setOrientation(LinearLayout.VERTICAL);

        /*
         * Add the title view and the ok button to the top of the popup.
         */
        popupContent.addView(manualLayout);

        // Create the horizontal line (divider)
        View divider = new View(context);
        // This one LayoutParams instance is shared by every divider, including those added in
        // addRadioItems. Changing it resizes all of them.
        dividerParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                4 // Line thickness
        );
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(Color.parseColor("#039BE5"));

        // Add the divider to the popup content area.
        popupContent.addView(divider);

        /*
         * Add the radio group to the body of the popup. Note that the radio
         * group has a scroll and is only visible if it contains items.
         */
        popupContent.addView(scrollView);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#E0E0E0"));
        background.setCornerRadius(cornerRadius); // Set corner radius as needed
        background.setStroke(strokeWidth, Color.BLACK); // Set stroke color and width
        popupContent.setBackgroundDrawable(background);

        /*
         * Add the arrow to the bottom of the popup.
         */
        arrow.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        /*
         * Add the popup view and the arrow to a linear layout.
         */
        rootLayout = new LinearLayout(context);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(popupContent);
        rootLayout.addView(arrow);

        /*
         * Resize popup to match the width and height of its contents.
         */
        setWindowLayoutMode(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        // Requires activityContext to be an Activity, otherwise the cast throws. This sets the
        // fullscreen flag on the activity's own window as soon as the popup is built.
        Window window = ((Activity)activityContext).getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        /*
         * Set the root layout as the content of the popup.
         */
        setContentView(rootLayout);

        /*
         * Allow touch interactions.
         */
        setFocusable(true);
        setOutsideTouchable(true);
        // PopupWindow needs a background drawable for touches outside it to dismiss it on older
        // Android versions.
        setBackgroundDrawable( new BitmapDrawable());

    }

    /**
     * Clears all items from radio group.
     */
    final void clearItems() {
        // addRadioItems appends a new RadioGroup on every call rather than replacing the old one,
        // so call this first to avoid stacked lists.
        if (itemsLayout != null) {
            itemsLayout.removeAllViews();
        }
    }

    /**
     * Add radio group items to the popup. The check change listener is
     * called when an item is picked.
     *
     * @param itemsMap           the radio group items
     * @param defaultItemList    the default options available
     * @param itemSelected       the selected value
     * @param headerListTitle    the header shown above the items
     * @param listener           the change listener
     */
    final void addRadioItems(Map<String, String> itemsMap, Map<String, String> defaultItemList, String itemSelected,
                             String headerListTitle, OnCheckedChangeListener listener) {
        // Overload without an off label or closed caption label.
        addRadioItems(itemsMap, defaultItemList, itemSelected,
                null, null, headerListTitle, listener);
    }

    /**
     * Add radio group items, which are defined in the {@code itemsMap}
     * argument, to the popup. Note that an off label and a closed caption label
     * can also be provided and they will be included as part of the provided
     * items. The default options are provided in the {@code fallbackItemMap}
     * argument. The check change listener is called when an item is picked.
     *
     * @param itemsMap           the radio group items
     * @param fallbackItemMap    the default options available
     * @param itemSelected       the selected value
     * @param offLabel           the item of the radio group used to turn off
     *                           either subtitle or audio
     * @param closedCaptionLabel the item of the radio group used to turn on
     *                           closed caption option
     * @param headerListTitle    the header shown above the items
     * @param listener           the checked change listener
     */
    final void addRadioItems(Map<String, String> itemsMap, Map<String, String> fallbackItemMap,
                             String itemSelected, String offLabel, String closedCaptionLabel,
                             String headerListTitle, OnCheckedChangeListener listener) {
        Log.v(TAG, "addRadioItems ");
        Log.v(TAG, "selected Item = " + itemSelected);
        /*
         * Create the radio group.
         */
        Map<String, String> map = mergeItems(itemsMap, fallbackItemMap, offLabel, closedCaptionLabel);

        Log.v(TAG, "Merged player radio items map = " + map);

        // When the merged map is empty, nothing is added and the items layout keeps its current
        // visibility.
        if (map != null && !map.isEmpty()) {
            RadioGroup itemsRadioGroup = new RadioGroup(context);
            itemsRadioGroup.setOrientation(RadioGroup.VERTICAL);

            itemsRadioGroup.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            itemsLayout.addView(itemsRadioGroup);
            /*
             * Clear any previous views that were used for the previous
             * radio group.
             */
            itemsRadioGroup.removeAllViews();

            // headerListTitle must be non-null. The header and its divider sit inside the
            // RadioGroup but are not RadioButtons, so they take no part in checking.
            if (!headerListTitle.isEmpty()) {
                TextView titleTextView = new TextView(context);
                titleTextView.setText(headerListTitle);
                titleTextView.setClickable(false);
                titleTextView.setTextColor(Color.GRAY);
                titleTextView.setTextSize(16f);
                titleTextView.setPadding(padding,
                        padding,
                        padding,
                        0);
                View innerDivider = new View(context);
                innerDivider.setLayoutParams(dividerParams);
                innerDivider.setPadding(0, 0, 0, 0);
                innerDivider.setBackgroundColor(Color.GRAY);

                itemsRadioGroup.addView(titleTextView);
                itemsRadioGroup.addView(innerDivider);

            }

            /*
             * Iterate over all the provided items to create
             * an equal number of items for the radio group.
             */
            int iterator = 0;
            // Keys come in the fallback map's iteration order, with "closedcaption" last. A null
            // key is the off item.
            for (String mapEntryKey : map.keySet()) {

                /*
                 * Insert an equal space between each item.
                 * Do not add this to the first item of the group.
                 */
                if (iterator > 0) {
                    View innerDivider = new View(context);
                    innerDivider.setLayoutParams(dividerParams);
                    innerDivider.setPadding(0, 0, 0, 0);
                    innerDivider.setBackgroundColor(Color.GRAY);
                    itemsRadioGroup.addView(innerDivider);
                }
                iterator++;

                RadioButton button = new RadioButton(context);
                button.setText(map.get(mapEntryKey));
                button.setTextSize(itemTextSize);
                button.setTextColor(itemTextColor);
                RadioGroup.LayoutParams buttonLayoutParams =
                        new RadioGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);

                buttonLayoutParams.setMargins(MARGINS[0],
                        MARGINS[0],
                        MARGINS[0],
                        MARGINS[0]);

                button.setLayoutParams(buttonLayoutParams);
                // The tag keeps the merged key. The listener turns it back into a fallback key
                // through findKeyByValue.
                button.setTag(mapEntryKey);

                itemsRadioGroup.addView(button);

                // A null key is preselected when itemSelected is null. Other keys are mapped
                // through findKeyByValue and compared ignoring case. When nothing matches, the key
                // itself is compared.
                if (((mapEntryKey == null) && (itemSelected == null)) ||
                    ((mapEntryKey != null) && findKeyByValue(mapEntryKey, fallbackItemMap).equalsIgnoreCase(itemSelected))) {

                    // The check happens before this button's listener is attached, so the initial
                    // selection does not notify the listener.
                    itemsRadioGroup.check(button.getId());
                    Log.v(TAG, "set selected = " + itemSelected + ", for key: " + findKeyByValue(mapEntryKey, fallbackItemMap));
                }
                // Called for both checking and unchecking. Only the newly checked item is
                // reported, and the off item reports null.
                button.setOnCheckedChangeListener((button1, isChecked) -> {
                    Log.v(TAG, "onCheckedChanged = " + button1.getTag() + " isChecked=" + isChecked);

                    if (isChecked && listener != null) {
                        String key1 =  (String)button1.getTag();
                        Log.v(TAG, "onCheckedChanged...1 = "+key1);
                        // key2 is used only for logging.
                        String key2 = (key1 != null) ? findKeyByValue(key1, fallbackItemMap) : key1;
                        Log.v(TAG, "onCheckedChanged...2 Corresponding key from map = "+key2);
                        if (key1 != null) {
                            listener.onCheckChanged(findKeyByValue(key1, fallbackItemMap));
                        } else {
                            listener.onCheckChanged(key1);
                        }
                    }
                });
            }

        /*
         * Hide the items layout when there are no items.
         */
            itemsLayout.setVisibility(map.size() == 0 ?
                    LinearLayout.GONE : LinearLayout.VISIBLE);
        }
    }

    /**
     * Shows the popup at a desired location.
     */
    final void showAt(View anchor, View view, boolean isPopupEnabled) {

        // Puts the immersive flags on the popup root so the system bars stay hidden while the
        // focusable popup has focus.
        if (isPopupEnabled) {
            //Full screen mode
            int uiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE;
            rootLayout.setSystemUiVisibility(uiVisibility);
            Log.v(TAG,"popLayout.getSystemUiVisibility() : "+rootLayout.getSystemUiVisibility());
        }

        /*
        Get view (top) to measure the window frame size
        */
        Rect rect = new Rect();
        Window window = ((Activity) activityContext).getWindow();
        View decorView = window.getDecorView();

        // Get the visible window frame
        decorView.getWindowVisibleDisplayFrame(rect);

        /*
         * Get the location of the anchor view on the screen.
         */
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        /*
         * Calculate the location of the new popup view.
         */
        int locationX = location[0];
        int locationY = location[1];

        int anchorWidth = anchor.getMeasuredWidth();
        // Resets the scroll view to wrap its content on every show, so a height cut on an earlier
        // show does not carry over.
        LinearLayout.LayoutParams scrollViewPOI = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        scrollView.setLayoutParams(scrollViewPOI);

        /*
         * Measure the main popup view.
         */

        rootLayout.measure(
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));

        int popupWidth = rootLayout.getMeasuredWidth();
        int height = rootLayout.getMeasuredHeight();
        Log.v(TAG, "height = " + height + ", location[1] = " + location[1]);
        Log.v(TAG, "rect.top = " + rect.top);

        // The room above the anchor is location[1] - rect.top. If the popup is taller, the scroll
        // view shrinks by the overflow. Example: anchor top 500, rect.top 40 gives room 460. A
        // popup height of 600 overflows by 140, so a scroll height of 520 becomes 380.
        if (height > location[1] - rect.top) {

            scrollView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int scrollViewheight = scrollView.getMeasuredHeight();
            Log.v(TAG, "scrollHeight before resize = " + scrollViewheight);
            scrollViewheight = scrollViewheight - (height - location[1] + rect.top);
            Log.v(TAG, "scrollHeight after resize = " + scrollViewheight);
            LinearLayout.LayoutParams scrollViewPOI1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    scrollViewheight);
            scrollView.setLayoutParams(scrollViewPOI1);
        }
        // Re-measures after the resize. resizedHeight is only logged.
        rootLayout.measure(
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));

        rootLayout.getMeasuredWidth();
        int resizedHeight = rootLayout.getMeasuredHeight();
        Log.v(TAG, "after resize: height = " + resizedHeight + ", location[1] = " + location[1]);

        /*
         * Calculate the desired x and y coordinates based on the height
         * and width of the popup window.
         */

        int[] locationParent = new int[2];
        if (view != null) {
            view.getLocationOnScreen(locationParent);
        }
        // The horizontal position is kept between view's left and right edges on screen, or
        // between the visible window frame's edges when view is null.
        int parentLeft = (view != null) ? locationParent[0] : rect.left;
        int parentRight = (view != null) ? locationParent[0] + view.getMeasuredWidth() : rect.right;

        // Centres the popup on the anchor. Example: anchor x 300, width 100, popup 400 gives 350 -
        // 200 = 150.
        int x = (locationX + anchorWidth / 2) - (popupWidth / 2);


        // The popup's bottom sits at the anchor's top. A negative result is clamped to 0, e.g.
        // anchor y 500 and height 600 give -100, which becomes 0.
        int y = locationY - height;
        if (y < 0) {
            y = 0;
        }

        // Clamps x to [parentLeft, parentRight - popupWidth]. If the popup is wider than the
        // parent, the min wins and x ends up left of parentLeft.
        x = Math.max(parentLeft, x);
        x = Math.min(parentRight - popupWidth, x);

        Log.v(TAG, "x = " + x + ", y = " + y);

        Log.v(TAG, "locationX = " + location[0]);
        Log.v(TAG, "anchorWidth = " + anchorWidth);
        Log.v(TAG, "arrow.getMeasuredWidth() = " + arrow.getMeasuredWidth());

        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);


        // The left margin puts the arrow's centre under the anchor's centre, measured from the
        // popup's left edge. With the example above: 300 - 150 + 50 - arrowWidth/2. The -3 top
        // margin pulls the arrow up over the popup's bottom border. The arrow width comes from the
        // earlier measure.
        arrowParams.setMargins(location[0] - x + (anchorWidth / 2) - (arrow.getMeasuredWidth() / 2), -3, 0, 0);
        arrow.setLayoutParams(arrowParams);

        Log.v(TAG,"isFullscreen = "+isPopupEnabled);
        rootLayout.setFocusable(false);
        /*
         * Show the popup at the desired location.
         */
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * Sets the title of the popup.
     *
     * @param title the title of the popup as a string
     */
    protected final void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Radio group listener interface.
     */
    public interface OnCheckedChangeListener {
        /**
         * pid is the fallback map key whose value contains the item's tag, or the tag itself when
         * nothing matches, or null for the off item.
         */
        void onCheckChanged(String pid);
    }

    /**
     * Builds display labels keyed by the fallback map keys, in their order. The same mergedItems
     * field is cleared and returned on every call, so a previous result is overwritten. Example:
     * without itemsMap, "English (eng_2)" becomes "English " with the trailing space kept.
     */
    private Map<String,String> mergeItems(Map<String, String> itemsMap, Map<String, String> defaultItemList,
                                          String offLabel, String closeCaptionLabel) {
        mergedItems.clear();
        if (defaultItemList != null) {

            for (Map.Entry<String, String> entry : defaultItemList.entrySet()) {
                String lan = null;
                String lan1 = null;
                int start = 0;
                int end = 0;
                // The null key is the off item. offLabel replaces its value only when offLabel is
                // non-empty.
                if (entry.getKey() == null) {
                    String option = offLabel;
                    Log.v(TAG,"offLabel = "+(option != null? option:" is null"));
                    if (option != null && option.length() != 0) {
                        mergedItems.put(entry.getKey(), option);
                    } else {
                        mergedItems.put(entry.getKey(), entry.getValue());
                    }
                    continue;
                } else {
                    // A value containing '(' must also contain ')' after it and at least three
                    // characters after '(', otherwise substring throws. "English (eng_2)" gives
                    // lan "eng_2" and lan1 "eng".
                    start = entry.getValue().indexOf('(');
                    end = entry.getValue().indexOf(')');
                    if (start != -1) {
                        lan = entry.getValue().substring(start + 1, end);
                        lan = lan.toLowerCase();
                        lan1 = entry.getValue().substring(start + 1, start + 1 + LANGUAGE_CODE_LENGTH);
                        lan1 = lan1.toLowerCase();
                    } else {
                        // Without parentheses the key itself is looked up, and lan1 stays empty.
                        lan = entry.getKey();
                        lan1 = "";
                    }
                }
                Log.v(TAG,"getMatchedKeySet: lan = "+lan+", lan1 = "+lan1);
                if (itemsMap != null) {
                    // The full tag is tried first, then the three-letter code.
                    if (itemsMap.containsKey(lan)) {
                        Log.v(TAG,"1..mergedMap.put("+entry.getKey()+", "+itemsMap.get(lan)+" )");
                        mergedItems.put(entry.getKey(), itemsMap.get(lan));
                    } else if (itemsMap.containsKey(lan1)) {
                        Log.v(TAG,"2..mergedMap.put("+entry.getKey()+", "+itemsMap.get(lan1)+" )");
                        mergedItems.put(entry.getKey(), itemsMap.get(lan1));
                    } else {
                        StringBuilder stringBuilder = new StringBuilder();
                        Log.v(TAG,"3..mergedMap.put("+entry.getKey()+", "+entry.getValue()+" )");
                        // Falls back to the platform's name for the key as a language. When that
                        // name equals the key, e.g. an unknown code, the fallback value is used
                        // instead.
                        Locale loc = new Locale(entry.getKey());
                        String displayLanguage = loc.getDisplayLanguage(Locale.getDefault());
                        if (entry.getKey().equalsIgnoreCase(displayLanguage)) {
                            stringBuilder.append(entry.getValue());
                        } else {
                            stringBuilder.append(displayLanguage);
                        }
                        // Capitalises the first letter, since some locales give language names in
                        // lowercase.
                        stringBuilder.setCharAt(0, Character.toUpperCase(stringBuilder.charAt(0)));

                        Log.v(TAG,"3..mergedMap.put("+entry.getKey()+", "+stringBuilder.toString()+" )");
                        mergedItems.put(entry.getKey(), stringBuilder.toString());
                    }
                } else {
                    if (entry != null) {
                        // start >= 0 only when the value had '('. Without one, lan1 is "" and
                        // contains("") is true, so this guard sends such values to the locale
                        // branch below.
                        if (entry.getValue().contains(lan) && start >= 0) {
                            Log.v(TAG,"4..mergedMap.put("+entry.getKey()+", "+entry.getValue()+" )");
                            mergedItems.put(entry.getKey(),
                                    entry.getValue().replace(entry.getValue().substring(start, entry.getValue().length()), ""));
                        } else if (entry.getValue().contains(lan1) && start >= 0) {
                            Log.v(TAG,"5..mergedMap.put("+entry.getKey()+", "+entry.getValue()+" )");
                            mergedItems.put(entry.getKey(),
                                    entry.getValue().replace(entry.getValue().substring(start, entry.getValue().length()), ""));
                        } else {
                            if (entry != null) {
                                Log.v(TAG,"6..mergedMap.put("+entry.getKey()+", "+entry.getValue()+" )");
                                StringBuilder stringBuilder = new StringBuilder();
                                Locale loc = new Locale(entry.getKey());
                                String displayLanguage = loc.getDisplayLanguage(Locale.getDefault());
                                if (entry.getKey().equalsIgnoreCase(displayLanguage)) {
                                    stringBuilder.append(entry.getValue());
                                } else {
                                    stringBuilder.append(displayLanguage);
                                }
                                stringBuilder.setCharAt(0, Character.toUpperCase(stringBuilder.charAt(0)));

                                Log.v(TAG,"6..mergedMap.put("+entry.getKey()+", "+stringBuilder.toString()+" )");
                                mergedItems.put(entry.getKey(), stringBuilder.toString());
                            }
                        }
                    }
                }
            }
        }
        if (closeCaptionLabel != null) {
            // Closed caption is always added last under the fixed key "closedcaption".
            mergedItems.put("closedcaption", closeCaptionLabel);
        }
        Log.v(TAG,"Merged map :"+mergedItems);
        return mergedItems;
    }


    /**
     * Returns the key of the first entry whose value contains the search text. If value holds a
     * language tag, the search text is the whole tag with parentheses. If that finds nothing and
     * the text is longer than 5 characters, it retries with characters 1 to 3, e.g. "eng" from
     * "(eng_2)". If still nothing matches, value is returned unchanged; null returns null. Map
     * values must be non-null.
     */
    protected static String findKeyByValue( String value, Map<String, String> map) {
        String value1 = null;
        if (value != null) {
            /*Extract language code inside parenthesis*/
            Matcher matcher = LANGUAGE_TAG_PATTERN.matcher(value);
            if (matcher.find()) {
                value1 = matcher.group();
            } else {
                value1 = value;
            }
        } else {
            value1 = value;
        }

        if (value1 != null && !value1.isEmpty()) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getValue().contains(value1)) {
                    return entry.getKey();
                }
            }

            // The length check keeps substring(1, 4) within range.
            if (value1.length() > 5) {
                String value1_1 = value1.substring(1, 4);
                value1_1 = value1_1.trim();
                if (value1_1 != null && !value1_1.isEmpty()) {
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        if (entry.getValue().contains(value1_1)) {
                            return entry.getKey();
                        }
                    }
                }
            }

        }

        return value;
    }

}

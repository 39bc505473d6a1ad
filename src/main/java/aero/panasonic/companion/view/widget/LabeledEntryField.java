/*
 * A labeled input field built from an inflated layout: a hint label, either an editable EditText
 * or a read-only TextView, an optional vector icon, and an underline whose color follows focus and
 * error state. XML attributes choose the hint, initial text, icon, input type and whether the
 * field is editable. setEntry writes the text to both text views so it shows in either mode, and
 * getEntry reads it back from the EditText.
 */
package aero.panasonic.companion.view.widget;

import aero.panasonic.companion.R;
import aero.panasonic.companion.util.VectorDrawableUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LabeledEntryField extends LinearLayout {

    private static final float FADE_IN_ALPHA = 1f;
    private static final float FADE_OUT_ALPHA = 0.12f;
    private static final long FADE_DUR = 150;

    private AlphaAnimation fadeIn;
    private AlphaAnimation fadeOut;

    private View holder;
    private EditText editText;
    private TextView hintView;
    private TextView valText;
    private ImageView icon;
    private View underline;

    private OnFocusChangeListener editFocusListener;

    public LabeledEntryField(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        String hint;
        String text;

        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with this view as its root, so the lookups below find its
        // children; they must exist before the attributes are applied.
        inflater.inflate(R.layout.pacm_entry_field_labeled, this);

        holder = findViewById(R.id.ef_holder);
        hintView = findViewById(R.id.ef_hintView);
        editText = findViewById(R.id.ef_editText);
        valText = findViewById(R.id.ef_valText);
        icon = findViewById(R.id.ef_icon);
        underline = findViewById(R.id.ef_underline);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.pacm_EntryField, 0, 0);
        try {
            hint = a.getString(R.styleable.pacm_EntryField_ef_hint);
            text = a.getString(R.styleable.pacm_EntryField_ef_text);

            //get the svg resource to load and override the color if specified
            int resId = a.getResourceId(R.styleable.pacm_EntryField_ef_svg_icon, 0);
            int matchColor = a.getColor(R.styleable.pacm_EntryField_ef_svg_searchColor, 0);
            int replacementColor = a.getColor(R.styleable.pacm_EntryField_ef_svg_replaceColor, 0);

            boolean editable = a.getBoolean(R.styleable.pacm_EntryField_ef_editable, true);

            // The value is -1 when the attribute is absent. That, or any value other than 0 or 1,
            // leaves the layout's own input type unchanged.
            int inputType = a.getInt(R.styleable.pacm_EntryField_pacm_ef_inputType, -1);

            switch (inputType) {
                case 0: //email address
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    break;
                case 1: //person name
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                    break;
            }

            hintView.setText(hint);
            setEntry(text);

            //set display state based on "editable" preference
            editText.setVisibility(editable ? VISIBLE : GONE);
            // Exactly one of the two text views is visible: editable shows the EditText, otherwise
            // the TextView holding the same text is shown.
            valText.setVisibility(editable ? GONE : VISIBLE);

            // A zero resource id means no icon. INVISIBLE rather than GONE keeps the icon's space
            // in the layout.
            if (resId != 0) {
                icon.setVisibility(VISIBLE);

                // In the layout editor preview the vector is not loaded, and a red background
                // marks the icon's place instead. At run time the drawable is tinted with the
                // replacement color.
                if (!isInEditMode()) {
                    icon.setImageDrawable(VectorDrawableUtils.createVectorDrawable(getContext(), resId, replacementColor));
                } else {
                    icon.setBackgroundColor(getResources().getColor(android.R.color.holo_red_light));
                }
            } else {
                icon.setVisibility(INVISIBLE);
            }
        } finally {
            a.recycle();
        }

        // Once attached, every focus change recolors the hint and the underline.
        editText.setOnFocusChangeListener(getEditFocusListener());
    }

    public String getEntry() {
        return editText.getText().toString();
    }

    public void setEntry(String string) {
        editText.setText(string);
        valText.setText(string);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Registers the listener on the inner holder view instead of on this layout.
        holder.setOnClickListener(listener);
    }

    /**
     * The error color on the underline lasts until the next focus change. On blur it is kept only
     * while the EditText still reports a non-empty error; on focus it becomes the primary color.
     */
    public void setError(String string) {
        editText.setError(string);
        underline.setBackgroundColor(getResources().getColor(R.color.pacm_err_color));
    }

    /**
     * The listener is created once and cached, so the same instance is reused.
     */
    private OnFocusChangeListener getEditFocusListener() {
        if (editFocusListener == null) {
            editFocusListener = new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Focused gives a primary underline and a secondary hint. Unfocused gives a
                    // faint black underline and a black hint, unless an error is set.
                    int focused = hasFocus ? R.color.pacm_primary : R.color.pacm_black_12;
                    int hintColor = hasFocus ? R.color.pacm_secondary : R.color.pacm_black;
                    int underlineColor = focused;

                    if (!TextUtils.isEmpty(editText.getError()) && !hasFocus) {
                        underlineColor = R.color.pacm_err_color;
                    }

                    hintView.setTextColor(getResources().getColor(hintColor));
                    underline.setBackgroundColor(getResources().getColor(underlineColor));
                }
            };
        }

        return editFocusListener;
    }

    private AlphaAnimation getFadeIn() {
        if (fadeIn == null) {
            fadeIn = new AlphaAnimation(FADE_OUT_ALPHA, FADE_IN_ALPHA);
            fadeIn.setDuration(1000);
            fadeIn.setFillAfter(true);
        }

        return fadeIn;
    }

    private AlphaAnimation getFadeOut() {
        if (fadeOut == null) {
            fadeOut = new AlphaAnimation(FADE_IN_ALPHA, FADE_OUT_ALPHA);
            fadeOut.setDuration(FADE_DUR);
            fadeOut.setFillAfter(true);
        }

        return fadeOut;
    }
}

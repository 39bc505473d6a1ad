/*
 * Wraps one EditText, created in code, inside a vertical layout and copies the android:hint and
 * android:inputType attributes from the XML onto it. Callers then read, set, watch and flag the
 * text through this wrapper, because the inner field is never exposed.
 */
package aero.panasonic.companion.view.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/** A single text entry of a form (the login form's fields): its text, a hint and an error. */
public class BasicEntryField extends LinearLayout {

  private final EditText entry;

  public BasicEntryField(Context context) {
    this(context, null);
  }

  public BasicEntryField(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    entry = new EditText(context);
    if (attrs != null) {
      CharSequence hint = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "hint");
      if (hint != null) {
        // A hint given as a resource reference is resolved to its string, while a literal hint is
        // used as written.
        int res = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "hint", 0);
        entry.setHint(res != 0 ? context.getString(res) : hint);
      }
      // When no inputType attribute is given, the field keeps the input type it was created with.
      entry.setInputType(attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "inputType", entry.getInputType()));
    }
    addView(entry, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  public String getEntry() {
    return entry.getText().toString();
  }

  public void setEntry(String text) {
    entry.setText(text);
  }

  public void setError(CharSequence error) {
    entry.setError(error);
  }

  public void addTextChangedListener(TextWatcher watcher) {
    entry.addTextChangedListener(watcher);
  }
}

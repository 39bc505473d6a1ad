/*
 * Builds a toolbar around a single-line EditText and pushes the field's full text into a
 * BehaviorSubject after every edit, which textChangeObservable exposes. A new subscriber gets the
 * latest text at once, and nothing before the first edit. searchEntry is set only in
 * onCreateToolbar, so the other methods need that call to have run first.
 */
package aero.panasonic.companion.view.widget.toolbar

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * A toolbar holding a search box; the search screen listens to what is typed.
 */
class SearchBarDelegate(activity: AppCompatActivity) : ToolbarDelegate(activity) {

    private lateinit var searchEntry: EditText
    private val textChanges = BehaviorSubject.create<String>()

    override fun onCreateToolbar(parent: ViewGroup): Toolbar {
        val toolbar = Toolbar(activity)
        searchEntry = EditText(activity)
        searchEntry.isSingleLine = true
        searchEntry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty string, because RxJava subjects reject null
                // values.
                textChanges.onNext(s?.toString() ?: "")
            }
        })
        toolbar.addView(searchEntry, Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT))
        return toolbar
    }

    fun textChangeObservable(): Observable<String> = textChanges

    fun requestSearchFocus() {
        // The keyboard is requested only when focus was actually taken. With SHOW_IMPLICIT the
        // system may decline to show it.
        if (searchEntry.requestFocus()) {
            val imm = activity.getSystemService(InputMethodManager::class.java)
            imm?.showSoftInput(searchEntry, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun setSearchHint(hint: String) {
        searchEntry.hint = hint
    }

    fun getSearchEntry(): String = searchEntry.text.toString()
}

/*
 * Keeps each top app bar setting in its own mutable flow and merges all five into one state object
 * that the UI observes. Callers change one setting at a time through the setters, which emit from
 * viewModelScope, and while the combined flow is collected it builds a fresh state whenever any
 * input changes. The setters are independent, so they can be called in any order.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appbar.AppBarStyle
import au.com.calretec.qstreaming.modules.valnovia.runway.states.ValnoviaTopAppBarState
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ActionItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ValnoviaTopAppBarViewModel : ViewModel() {
    private val appBarTitle = MutableStateFlow<String?>(null)
    private val shouldShowBackNav = MutableStateFlow(false)
    private val appBarActionItems = MutableStateFlow<List<ActionItem>>(emptyList())
    /**
     * The bar starts in collapsing style until setAppBarStyle is called.
     */
    private val appBarStyle = MutableStateFlow<AppBarStyle>(AppBarStyle.COLLAPSING)
    /**
     * The bar stays hidden until setAppBarVisibility(true) is called.
     */
    private val showTopAppBar = MutableStateFlow(false)

    /**
     * The state stays at the default ValnoviaTopAppBarState() until a collector subscribes, and it
     * stops combining as soon as the last one leaves. A null title is shown as an empty string.
     */
    val topAppBarState =
        combine(
            showTopAppBar,
            appBarTitle,
            shouldShowBackNav,
            appBarActionItems,
            appBarStyle,
        ) { showTopAppBar, title, shouldShowBackNav, actionItems, style ->
            ValnoviaTopAppBarState(
                showAppBar = showTopAppBar,
                title = title ?: "",
                showBackNav = shouldShowBackNav,
                actionItems = actionItems,
                appBarStyle = style,
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = ValnoviaTopAppBarState(),
        )

    fun setTitle(title: String?) {
        // The launch is tied to viewModelScope, so after the ViewModel is cleared no new value is
        // emitted.
        viewModelScope.launch {
            appBarTitle.emit(title)
        }
    }

    fun setShouldShowBackNav(showBackBav: Boolean) {
        viewModelScope.launch {
            shouldShowBackNav.emit(showBackBav)
        }
    }

    fun setAppBarVisibility(showAppBar: Boolean) {
        viewModelScope.launch {
            showTopAppBar.emit(showAppBar)
        }
    }

    fun setActionItems(actionItems: List<ActionItem>) {
        viewModelScope.launch {
            // A StateFlow skips a value equal to its current one, so passing an equal list does
            // not produce a new state.
            appBarActionItems.emit(actionItems)
        }
    }

    fun setAppBarStyle(style: AppBarStyle) {
        viewModelScope.launch {
            appBarStyle.emit(style)
        }
    }
}

/*
 * Keeps the current page in Compose state, so anything reading page recomposes after setPage
 * replaces it.
 */
package app.pager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class PageState(
    initialPage: PageIndex,
    private val callback: (Int) -> Unit,
) : PageSource {
    private val pageState: MutableState<PageIndex> = mutableStateOf(initialPage)
    override val page: PageIndex get() = pageState.value

    fun setPage(page: PageIndex) {
        pageState.value = page
    }
}

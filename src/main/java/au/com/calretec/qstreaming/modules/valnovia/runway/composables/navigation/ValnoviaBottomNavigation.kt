/*
 * Draws a full-width bottom navigation bar with one item per entry and remembers which entry is
 * selected, starting with the first. The selected entry shows its selected icon and primary text
 * colour, the others their normal icon and secondary colour. Tapping an unselected entry updates
 * the remembered selection and then reports it through the callback.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables.navigation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import app.theme.runway.AppTheme
import au.com.calretec.qstreaming.modules.valnovia.runway.navigation.MainNavigationItem
import au.com.calretec.qstreaming.modules.valnovia.runway.navigation.mainNavigationItems
import card.components.ImageItemComponent
import ui.image.ImageItem

@Composable
fun ValnoviaBottomNavigation(
    modifier: Modifier = Modifier,
    navigationItems: List<MainNavigationItem> = mainNavigationItems(),
    onItemSelected: (item: MainNavigationItem) -> Unit = {}
) {
    // Requires a non-empty list, since first() throws on an empty one; remember with no keys keeps
    // this selection across recompositions even if the list changes.
    var selectedNavigationItem by remember { mutableStateOf(navigationItems.first()) }
    NavigationBar(modifier.fillMaxWidth()) {
        navigationItems.forEach { navigationItem ->
            val selected = selectedNavigationItem == navigationItem
            val icon = if (selected) {
                navigationItem.selectedIcon
            } else {
                navigationItem.icon
            }
            val itemTint = if (selected) {
                AppTheme.colors.text.primary
            } else {
                AppTheme.colors.text.secondary
            }

            NavigationBarItem(
                selected = selected,
                onClick = {
                    if (!selected) {
                        selectedNavigationItem = navigationItem
                        onItemSelected(navigationItem)
                    }
                },
                icon = {
                    ImageItemComponent(ImageItem(assetDrawableId = icon, tintColor = itemTint))
                },
                label = {
                    Text(text = AnnotatedString(stringResource(navigationItem.label)), color = itemTint, maxLines = 1, overflow = TextOverflow.Ellipsis, softWrap = false)
                },
                alwaysShowLabel = true
            )
        }
    }
}

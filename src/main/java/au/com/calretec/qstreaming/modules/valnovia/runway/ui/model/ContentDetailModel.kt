/*
 * Describes one content item that can nest child items of the same type, forming a tree.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.model

data class ContentDetailModel(
    val uid: String,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val subContent: List<ContentDetailModel> = emptyList(),
) {

    /**
     * False with the default empty list, true once any child item is present.
     */
    val hasSubContent: Boolean
        get() = subContent.isNotEmpty()
}

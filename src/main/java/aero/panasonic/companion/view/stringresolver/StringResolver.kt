/*
 * Turns any StringSource into text through a visitor. Resource ids are looked up in the injected
 * Resources, and literal strings are returned as they are.
 */
package aero.panasonic.companion.view.stringresolver

import android.content.res.Resources
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StringResolver @Inject constructor(private val resources: Resources) {

    fun resolve(stringSource: StringSource): String {
        return stringSource.accept(object : StringSourceVisitor<String> {
            override fun visit(resourceStringSource: ResourceStringSource): String {
                // Resources.getString throws NotFoundException when the id does not exist.
                return resources.getString(resourceStringSource.resId)
            }

            override fun visit(simpleStringSource: SimpleStringSource): String {
                return simpleStringSource.string
            }
        })
    }
}

/*
 * Holds the top-level flag, title and analytics name for a remote-control menu target, copied once
 * from a chained Builder. build() checks nothing, so title and analyticsName may stay null. The
 * fields are vars and can change after construction without affecting the Builder.
 */
package aero.panasonic.companion.configuration

import aero.panasonic.companion.view.widget.navdrawer.MenuItem

class RemoteControlScreenIntentDefinition private constructor(
    builder: Builder
) : MenuItem.TargetScreenIntentDefinition {
    @JvmField var isTopLevel: Boolean = builder.isTopLevel
    @JvmField var title: String? = builder.title
    @JvmField var analyticsName: String? = builder.analyticsName

    class Builder {
        var isTopLevel: Boolean = false
        var title: String? = null
        var analyticsName: String? = null

        fun build(): RemoteControlScreenIntentDefinition {
            return RemoteControlScreenIntentDefinition(this)
        }

        fun isTopLevel(isTopLevel: Boolean): Builder {
            this.isTopLevel = isTopLevel
            return this
        }

        fun title(title: String?): Builder {
            this.title = title
            return this
        }

        fun analyticsName(analyticsName: String?): Builder {
            this.analyticsName = analyticsName
            return this
        }
    }
}

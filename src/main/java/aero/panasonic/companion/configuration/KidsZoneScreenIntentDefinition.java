/*
 * Marks the kids-zone menu target and carries no data; the private constructor makes
 * Builder.build() the only way to create one.
 */
package aero.panasonic.companion.configuration;

import aero.panasonic.companion.view.widget.navdrawer.MenuItem;

public class KidsZoneScreenIntentDefinition implements MenuItem.TargetScreenIntentDefinition {

    private KidsZoneScreenIntentDefinition() {}

    public static class Builder {

        public KidsZoneScreenIntentDefinition build() {
            return new KidsZoneScreenIntentDefinition();
        }
    }
}

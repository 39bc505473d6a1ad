/*
 * Captures every argument of a scaffold call so the call can be run again later as a two-argument
 * function of a composer and a change value. The constructor stores each slot, the padding, the
 * colour and both ints. invoke forwards them unchanged and in order to ScaffoldComponent.scaffold,
 * adding the composer and change value it receives.
 */
package card.components;

import Y.g0_2;

import androidx.compose.ui.e_2;

import runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComponentLambda implements Function2 {
    public final e_2 $trailingContent;
    public final Function2 $leadingContent;
    public final Function2 $secondaryContent;
    public final g0_2 $contentPadding;
    public final Function2 $content;
    public final long $containerColor;
    public final Function3 $rowContent;
    public final int $changed;
    public final int $flags;

    /**
     * contentPadding is stored and passed to scaffold by invoke.
     */
    public ComponentLambda(e_2 trailingContent, Function2 leadingContent, Function2 secondaryContent, g0_2 contentPadding, Function2 content, long containerColor, Function3 rowContent, int i, int i2) {
        this.$trailingContent = trailingContent;
        this.$leadingContent = leadingContent;
        this.$secondaryContent = secondaryContent;
        this.$contentPadding = contentPadding;
        this.$content = content;
        this.$containerColor = containerColor;
        this.$rowContent = rowContent;
        // The first int parameter goes to $flags and the second to $changed, and invoke passes
        // them on in that same order, so swapping these two assignments would swap scaffold's
        // arguments.
        this.$flags = i;
        this.$changed = i2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument is cast to Integer, so a caller must pass a boxed int; any other
        // type fails here with ClassCastException.
        return ScaffoldComponent.scaffold(this.$trailingContent, this.$leadingContent, this.$secondaryContent, this.$contentPadding, this.$content, this.$containerColor, this.$rowContent, this.$flags, this.$changed, (Composer) composer, (Integer) changed);
    }
}

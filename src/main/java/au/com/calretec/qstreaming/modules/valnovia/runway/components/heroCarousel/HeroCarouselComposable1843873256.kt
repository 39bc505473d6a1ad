/*
 * Emits one f_2.a node whose modifier is the caller's modifier passed through b_2.d with
 * ColorTokens colorValue2 and then through t_2.f.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.components.heroCarousel

import K.C_2
import androidx.compose.foundation.b_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.t_2
import androidx.compose.ui.Modifier
import c0.l_2
import c0.o_2
import design.tokens.ColorTokens

internal object HeroCarouselComposable1843873256 : Function4<Modifier, C_2, l_2, Int, Unit> {

    override fun invoke(modifier: Modifier, pagerState: C_2, composer: l_2, changed: Int) {
        var i: Int
        // i gets 4 when composer.S(modifier) returns true and 2 when it returns false, unless
        // changed already holds one of those bits.
        if ((changed and 6) == 0) {
            i = changed or (if (composer.S(modifier)) 4 else 2)
        } else {
            i = changed
        }
        // The mask 0x83 keeps bits 0x80, 0x02 and 0x01, and 130 is 0x82. For example, changed =
        // 0x80 with S false gives i = 0x82, so the method returns after C() when u() is true.
        if ((i and 0x83) == 130 && composer.u()) {
            composer.C()
            return
        }
        if (o_2.H()) {
            o_2.P(1843873256, i, -1,
                    "au.com.calretec.qstreaming.modules.valnovia.runway.components.heroCarousel.ComposableSingletons\$HeroCarouselComponentKt.lambda\$1843873256.<anonymous> (HeroCarouselComponent.kt:396)")
        }
        f_2.a(t_2.f(b_2.d(modifier, ColorTokens.INSTANCE.getColorValue2(), null, 2, null), 0.0f, 1, null), composer, 0)
        if (o_2.H()) {
            o_2.O()
        }
    }
}

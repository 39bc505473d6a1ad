/*
 * Lays out a page indicator as two nested nodes: a container made from the bare Modifier with
 * paddingValue7, and inside it a row made from the caller's modifier. The row receives one block
 * per page, up to pagerState.H(). The block at index pagerState.v() is colored t0_2.b.a(), and
 * each other block is colored t0_2.b.h(). Both nodes are opened with t(), written through an I1_2
 * updater, and closed by two Q() calls after the loop, so every block belongs to the row.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.components.heroCarousel

import F.K_2
import F.N_2
import K.C_2
import M0.F_2
import O0.g_2
import androidx.compose.foundation.b_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.c_2
import c0.I1_2
import c0.h_2
import c0.l_2
import c0.o_2
import c0.y_2
import design.tokens.PaddingTokens
import w0.t0_2

// Page indicator: a row of dots under the carousel, the current page's dot highlighted.
internal object HeroCarouselComposable1849053175 : Function4<Modifier, C_2, l_2, Int, Unit> {

    override fun invoke(modifier: Modifier, pagerState: C_2, composer: l_2, changed: Int) {
        // Change-tracking bits: skip when neither input has changed.
        var i: Int
        // i takes 4 when composer.S(modifier) is true and 2 when it is false; if changed already
        // holds either bit, it is kept as given.
        if ((changed and 6) == 0) {
            i = changed or (if (composer.S(modifier)) 4 else 2)
        } else {
            i = changed
        }
        // For pagerState the results are 32 for true and 16 for false.
        if ((changed and 0x30) == 0) {
            i = i or (if (composer.S(pagerState)) 32 else 16)
        }
        // The mask 0x93 keeps bits 0x80, 0x10, 0x02 and 0x01, and 146 is 0x92. So the skip needs
        // 0x80 from changed and the false result for both inputs. For example, changed = 0x80
        // gives i = 0x92, and C() runs if u() is true.
        if ((i and 0x93) == 146 && composer.u()) {
            composer.C()
            return
        }
        // P runs only after the skip check and only when H() is true, and O at the end is guarded
        // the same way, so the pair stays balanced.
        if (o_2.H()) {
            o_2.P(1849053175, i, -1,
                    "au.com.calretec.qstreaming.modules.valnovia.runway.components.heroCarousel.ComposableSingletons\$HeroCarouselComponentKt.lambda\$1849053175.<anonymous> (HeroCarouselComponent.kt:355)")
        }
        val fillModifier = t_2.f(Modifier, 0.0f, 1, null)
        val paddingTokens = PaddingTokens.INSTANCE
        // Only the fourth float carries paddingValue7; the first three are 0f along with 7.
        val containerModifier = q_2.m(fillModifier, 0.0f, 0.0f, 0.0f, paddingTokens.getPaddingValue7(), 7, null)
        val alignments = p0.e_2.a
        val boxPolicy: F_2 = f_2.g(alignments.o(), false)
        // The hash, local map and materialized modifier are taken before the node opens and are
        // written into it once the updater exists.
        val compositeKeyHash = h_2.a(composer, 0)
        val localMap: y_2 = composer.G()
        val materialized = c_2.e(composer, containerModifier)
        val companion = g_2.b_4
        val factory = companion.a()
        if (composer.w() == null) {
            h_2.c()
        }
        composer.t()
        // z(factory) creates a node only when n() is true; otherwise I() is called.
        if (composer.n()) {
            composer.z(factory)
        } else {
            composer.I()
        }
        val updater: l_2 = I1_2.a(composer)
        I1_2.c(updater, boxPolicy, companion.e())
        I1_2.c(updater, localMap, companion.g())
        val setHash = companion.b()
        // The hash is written only for a fresh node, or when f() no longer equals
        // compositeKeyHash.
        if (updater.n() || updater.f() != compositeKeyHash) {
            updater.K(compositeKeyHash)
            updater.B(compositeKeyHash, setHash)
        }
        I1_2.c(updater, materialized, companion.f())
        // The caller's modifier passes through h_2.a.a with alignments.b(), then q_2.k with
        // paddingValue7, then t_2.h.
        val rowModifier = t_2.h(q_2.k(androidx.compose.foundation.layout.h_2.a.a(modifier, alignments.b()), paddingTokens.getPaddingValue7(), 0.0f, 2, null),
                0.0f, 1, null)
        val verticalAlignment = alignments.a()
        val rowPolicy: F_2 = K_2.b(F.c_2.a.d(), verticalAlignment, composer, 54)
        val rowKeyHash = h_2.a(composer, 0)
        val rowLocalMap: y_2 = composer.G()
        val rowMaterialized = c_2.e(composer, rowModifier)
        val rowFactory = companion.a()
        // The row node opens inside the still-open container and repeats the same steps with its
        // own policy, hash and modifier.
        if (composer.w() == null) {
            h_2.c()
        }
        composer.t()
        if (composer.n()) {
            composer.z(rowFactory)
        } else {
            composer.I()
        }
        val rowUpdater: l_2 = I1_2.a(composer)
        I1_2.c(rowUpdater, rowPolicy, companion.e())
        I1_2.c(rowUpdater, rowLocalMap, companion.g())
        val setRowHash = companion.b()
        if (rowUpdater.n() || rowUpdater.f() != rowKeyHash) {
            rowUpdater.K(rowKeyHash)
            rowUpdater.B(rowKeyHash, setRowHash)
        }
        I1_2.c(rowUpdater, rowMaterialized, companion.f())
        val rowScope = N_2.a
        composer.U(-1094015155)
        // pageCount is read once. An empty pager emits no blocks but still emits both nodes, and
        // if v() is out of range, every block gets h().
        val pageCount = pagerState.H()
        for (page in 0 until pageCount) {
            // For example, with 4 pages and v() = 0, the blocks get a(), h(), h(), h().
            val color = if (page == pagerState.v()) t0_2.b.a() else t0_2.b.h()
            val dotTokens = PaddingTokens.INSTANCE
            // smallPadding is used both in q_2.k before the color and in t_2.q after it.
            f_2.a(t_2.q(b_2.d(q_2.k(Modifier, dotTokens.getSmallPadding(), 0.0f, 2, null), color, null, 2, null), dotTokens.getSmallPadding()), composer, 0)
        }
        // J() ends the U group. The two Q() calls then close the row and then the container, in
        // reverse order of opening.
        composer.J()
        composer.Q()
        composer.Q()
        if (o_2.H()) {
            o_2.O()
        }
    }
}

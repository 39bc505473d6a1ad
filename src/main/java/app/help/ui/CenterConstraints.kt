package app.help.ui

import p1.D_2
import p1.e_2
import p1.v_2

/**
 * Holds no state, so one shared instance can serve every constrainAs call.
 */
internal object CenterConstraints : (e_2) -> Unit {
    override fun invoke(constrainAs: e_2) {
        constrainAs.run {
            // mask 6 leaves both float arguments at their defaults
            D_2.b(e(), d().d(), 0.0f, 0.0f, 6, null)
            D_2.b(c(), d().c(), 0.0f, 0.0f, 6, null)
            v_2.b(a(), d().b(), 0.0f, 0.0f, 6, null)
        }
    }
}

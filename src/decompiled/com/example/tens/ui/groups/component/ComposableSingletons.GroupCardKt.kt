/*
 * Supplies one shared lambda that, unless its guard skips, reads a vector image from the static
 * field a.a_2.b_3. On the first call it builds the image there. It then hands the image, with the
 * description "Group options", to g2_2.a. Because the image is held in that field and not in the
 * lambda, later calls reuse the same instance and skip the building steps.
 */
package com.example.tens.ui.groups.component

import b1.o0_2
import b1.s_2
import f0.g2_2
import g1.a0_2
import i0.m_2
import i0.q_2
import q0.a_2

internal object `ComposableSingletons$GroupCardKt` {
    internal val lambda_1: Function2<m_2, Int, Unit> = a_2(2053165279, false) { composer: m_2, changed: Int ->
        if ((changed and 3) != 2 || !(composer as q_2).z()) {
            // The "more" icon is built on first use and cached
            var icon: g1.e_2? = a.a_2.b_3
            // Null means no earlier call has stored the image yet; nothing in this lambda ever
            // resets the field.
            if (icon == null) {
                val builder = g1.d_2("Filled.MoreVert", false)
                val defaultFillType = a0_2.a
                val fill = o0_2(s_2.b)
                // path collects the calls below; its d field is read afterwards and added to
                // builder with the fill.
                val path = g1.f_2(0)
                // First of three groups of calls, each starting with path.h at x 12 (y 8, 10 and
                // 16 in turn) and ending with path.b().
                path.h(12.0f, 8.0f)
                path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.i(-0.9f, -2.0f, -2.0f, -2.0f)
                path.i(-2.0f, 0.9f, -2.0f, 2.0f)
                path.i(0.9f, 2.0f, 2.0f, 2.0f)
                path.b()
                // Second group; it repeats the same pattern of i calls as the third, in the same
                // order.
                path.h(12.0f, 10.0f)
                path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.i(0.9f, 2.0f, 2.0f, 2.0f)
                path.i(2.0f, -0.9f, 2.0f, -2.0f)
                path.i(-0.9f, -2.0f, -2.0f, -2.0f)
                path.b()
                path.h(12.0f, 16.0f)
                path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.i(0.9f, 2.0f, 2.0f, 2.0f)
                path.i(2.0f, -0.9f, 2.0f, -2.0f)
                path.i(-0.9f, -2.0f, -2.0f, -2.0f)
                path.b()
                // Adds the collected path data and the fill made from s_2.b to builder;
                // builder.b() on the next line produces the image.
                g1.d_2.a(builder, path.d, fill)
                icon = builder.b()
                // Storing the result makes every later invocation skip the null branch above.
                a.a_2.b_3 = icon
            }
            // 48 and 12 are passed unchanged; the description string sits right after the icon.
            g2_2.a(icon, "Group options", null, 0L, composer, 48, 12)
        } else {
            (composer as q_2).N()
        }
    }
}

/*
 * Takes one argument, cast to m0_2, and passes it with the fixed scope to one of m0_2's static
 * helpers chosen by kind. Kinds 0 to 2 use d, kind 3 uses g, and kinds 4, 5 and 7 upward use f,
 * each with two zero arguments. Kind 6 alone calls a and then scope.d0 with a computed value.
 */
package app.lambdas

import kotlin.jvm.internal.Lambda
import m2.j_2
import m2.k_2
import p1.m0_2
import p1.n0_2

class MeasureLambda(
    @JvmField val scope: n0_2,
    @JvmField val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                m0_2.d(arg as m0_2, scope, 0, 0)
                return Unit
            }
            1 -> {
                m0_2.d(arg as m0_2, scope, 0, 0)
                return Unit
            }
            2 -> {
                m0_2.d(arg as m0_2, scope, 0, 0)
                return Unit
            }
            3 -> {
                m0_2.g(arg as m0_2, scope, 0, 0)
                return Unit
            }
            4 -> {
                m0_2.f(arg as m0_2, scope, 0, 0)
                return Unit
            }
            5 -> {
                m0_2.f(arg as m0_2, scope, 0, 0)
                return Unit
            }
            6 -> {
                val placeable = arg as m0_2
                // Left-to-right direction or a zero c() passes 0 with scope.h to j_2.c.
                if (placeable.b() == m2.n_2.Ltr || placeable.c() == 0) {
                    m0_2.a(placeable, scope)
                    scope.d0(j_2.c(0L, scope.h), 0.0f, null)
                    return Unit
                }

                // Otherwise c() minus scope.d goes through k_2.b with 0; for example, c() = 300
                // and d = 120 give 180 before that call.
                val leftOffset = placeable.c() - scope.d

                val rightOffset = k_2.b(leftOffset - 0, 0)

                m0_2.a(placeable, scope)

                scope.d0(j_2.c(rightOffset, scope.h), 0.0f, null)

                return Unit
            }
            7 -> {
                m0_2.f(arg as m0_2, scope, 0, 0)
                return Unit
            }
            8 -> {
                m0_2.f(arg as m0_2, scope, 0, 0)
                return Unit
            }
            9 -> {
                m0_2.f(arg as m0_2, scope, 0, 0)
                return Unit
            }
            else -> {
                m0_2.f(arg as m0_2, scope, 0, 0)
                return Unit
            }
        }
    }
}

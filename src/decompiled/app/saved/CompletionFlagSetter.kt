/*
 * Sets a shared boolean to true when called as a three-argument callback; invoke builds a fresh
 * copy bound to the passed completion and runs its body at once.
 */
package app.saved

import kotlin.jvm.internal.Ref

class CompletionFlagSetter(
    @JvmField val completed: Ref.BooleanRef,
    completion: n4.d_2
) : p4.i_2(3, completion), w4.f_2 {
    override fun invoke(flow: Any?, throwable: Any?, cont: Any?): Any? {
        val next = CompletionFlagSetter(completed, cont as n4.d_2)
        next.invokeSuspend(j4.n_2.a)
        return j4.n_2.a
    }

    public override fun invokeSuspend(result: Any?): Any? {
        a.a_2.D(result)
        completed.element = true
        return j4.n_2.a
    }
}

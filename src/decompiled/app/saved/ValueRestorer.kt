/*
 * Applies an enabled flag as a two-argument suspend callback; invoke builds a fresh copy bound to
 * the passed completion through create and runs its body at once.
 */
package app.saved

import kotlin.jvm.internal.Ref

class ValueRestorer(
    @JvmField val holder: o_2,
    @JvmField val enabled: Boolean,
    @JvmField val ref: Ref.ObjectRef<Any?>,
    completion: n4.d_2
) : p4.i_2(2, completion), w4.e_2 {
    override fun create(value: Any?, completion: n4.d_2): n4.d_2 {
        return ValueRestorer(holder, enabled, ref, completion)
    }

    override fun invoke(o1: Any?, o2: Any?): Any? {
        val restorer = create(o1, o2 as n4.d_2) as ValueRestorer
        restorer.invokeSuspend(j4.n_2.a)
        return j4.n_2.a
    }

    public override fun invokeSuspend(result: Any?): Any? {
        a.a_2.D(result)
        // holder's change callback, if one is set, runs after the flag is stored, so it sees the
        // new value.
        holder.a_3 = enabled
        val changeCallback = holder.c
        if (changeCallback != null) {
            (changeCallback as w4.a_2).invoke()
        }
        if (!enabled) {
            // Disabled: release the pending work and clear the reference
            val pending = ref.element as k_2?
            if (pending != null) {
                a.a_2.k(pending.b)
            }
            // ref is cleared even when it is empty, so a repeated disabled call never releases the
            // same pending item twice.
            ref.element = null
        }
        return j4.n_2.a
    }
}

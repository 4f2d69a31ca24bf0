/*
 * Bundles many unrelated no-argument actions into one function object. The integer kind picks a
 * branch of invoke, and payload is the single object that branch casts and works on. Each instance
 * is bound to one branch for its whole life, so a kind must be paired with a payload of the type
 * its branch casts to, or invoke throws ClassCastException. Branches share no state with one
 * another; everything they read or change lives in the payload. Most branches return Unit, while
 * others return a Boolean, a newly built object or the result of a call on the payload.
 */
package app.lambdas

import app.lambdas.i_2
import android.content.Context
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.a1_2
import androidx.room.a0_2
import b1.o_2
import b1.p_2
import f5.x_2
import g1.c0
import g2.z_2
import i0.j1_2
import i0.o0_2
import i0.p0_2
import i0.q1_2
import i0.u1_2
import i0.y0_2
import j.y_2
import java.util.concurrent.CancellationException
import k4.m_2
import kotlin.jvm.internal.Lambda
import m.w_2
import m.x0_2
import m3.e0_2
import m3.f0_2
import m3.v_2
import p.b1_2
import p1.t_2
import p1.v0_2
import r1.d0
import r1.j0_2
import r1.l0_2
import s1.f1
import z0.s_2

/**
 * Both fields are public JVM fields fixed at construction; kind chooses the branch and payload is
 * handed to it.
 */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val payload: Any?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Always selects branch 10, with source as the payload.
     */
    constructor(source: o_2, extra: Long) : this(10, source)

    /**
     * Any kind without its own branch, including negatives and values above 28, falls through to
     * the else branch, which expects an r1.b1_2 payload.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Sets A to null before passing the target to three r1.f_2 helpers in this fixed
                // order, then answers true.
                val target = payload as i_2
                target.A = null
                r1.f_2.o(target)
                r1.f_2.n(target)
                r1.f_2.m(target)
                true
            }
            1 -> a0_2.`_access$createNewStatement`(payload as a0_2)
            2 -> {
                val state = (payload as e0.a_2).m
                // Flips the Boolean held in the state's value; any non-Boolean value fails the
                // cast.
                state.value = !(state.value as Boolean)
                Unit
            }
            3 -> {
                r1.f_2.m(payload as e0.b_2)
                Unit
            }
            4 -> (payload as m2.b_2).A(125)
            5 -> {
                val field = payload as c0
                val counter = field.g
                // Calls h with one more than g() only when j matches g(). For example, j = 4 with
                // g() = 4 passes 5, while j = 3 with g() = 4 calls nothing.
                if (field.j == counter.g()) {
                    counter.h(counter.g() + 1)
                }
                Unit
            }
            6 -> {
                val view = (payload as d1.b_2).b as View
                // Fetches the input method service through the view's context and returns it cast
                // to InputMethodManager.
                view.context.getSystemService("input_method") as InputMethodManager
            }
            7 -> {
                val host = payload as z_2
                // Passing false as fullEditor gives a minimal BaseInputConnection on host.a rather
                // than one acting as a full text editor.
                BaseInputConnection(host.a, false)
            }
            8 -> {
                // Groups the entries by key; repeated keys collect their entries into a list.
                val entries = (payload as j1_2).a
                val size = entries.size
                val groups = y_2(size)
                val count = entries.size
                var index = 0
                while (index < count) {
                    val entry = entries[index] as p0_2
                    var value: Any? = entry
                    // An entry with a non-null b is keyed by a and b together in an o0_2,
                    // otherwise by a alone. So two entries with equal a but different b fall into
                    // separate groups.
                    val key: Any? = if (entry.b != null) {
                        o0_2(entry.a, entry.b)
                    } else {
                        entry.a
                    }
                    // A negative slot means the key is absent; otherwise it indexes the stored
                    // value in groups.c.
                    val slot = groups.d(key)
                    val absent = slot < 0
                    val existing = if (absent) {
                        null
                    } else {
                        groups.c[slot]
                    }
                    if (existing != null) {
                        // The first entry for a key is stored on its own, and a second is merged
                        // with it through m_2.N. From then on, whenever the stored value is a
                        // MutableList, each further entry is appended to it in place.
                        value = if (existing is MutableList<*>) {
                            (existing as MutableList<Any?>).apply {
                                add(entry)
                            }
                        } else {
                            m_2.N(existing, entry)
                        }
                    }
                    if (absent) {
                        // Inverting the negative miss result yields the insertion index; for
                        // example, slot = -3 gives 2, and both the key array b and the value array
                        // c are written there.
                        val insertAt = slot.inv()
                        groups.b[insertAt] = key
                        groups.c[insertAt] = value
                    } else {
                        groups.c[slot] = value
                    }
                    index++
                }
                // The finished grouping is wrapped in y0_2 and returned.
                y0_2(groups)
            }
            9 -> {
                val recomposer = payload as u1_2
                // Reading the pending awaiter and checking the state share one lock on b, so both
                // see the same state. Any state ordered at or before ShuttingDown aborts with a
                // CancellationException whose cause is d.
                val awaiter = synchronized(recomposer.b) {
                    val pending = recomposer.t()
                    if ((recomposer.r.value as q1_2).compareTo(q1_2.ShuttingDown) <= 0) {
                        val error = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                        error.initCause(recomposer.d)
                        throw error
                    }
                    pending
                }
                // The awaiter is resumed only after the lock is released, so its continuation
                // never runs while b is held; a null awaiter is skipped.
                if (awaiter != null) {
                    (awaiter as f5.g_2).resumeWith(Result.success(Unit))
                }
                Unit
            }
            10 -> {
                payload as o_2 as p_2
                throw NullPointerException()
            }
            11 -> (payload as d1.b_2).d as x_2
            12 -> (payload as k1.f_2).D0()
            13 -> {
                val state = (payload as k2.b_2).e
                if ((state.value as a1.f_2).a_3 != 9205357640488583168L &&
                    !a1.f_2.e((state.value as a1.f_2).a_3)
                ) {
                    (state.value as a1.f_2).a_3
                    throw NullPointerException()
                }
                null
            }
            14 -> {
                val source = payload as x_2
                m.e_2.i(source.k())
            }
            15 -> {
                val transition = payload as x0_2
                val child = transition.e
                // Copies the child's l value into f as a Long, or stores 0 when there is no child.
                transition.f = if (child != null) (child.l.value as Number).toLong() else 0L
                Unit
            }
            16 -> {
                payload as e0_2
                f0_2()
            }
            17 -> {
                val route = payload as String
                v_2(route)
            }
            18 -> {
                val node = payload as n.p_2
                // Runs the node's x function and answers true whatever it does.
                node.x.invoke()
                true
            }
            19 -> {
                // Walks the delegate chain, then the attached children, until a matching node decides the result.
                val owner = payload as n.y_2
                // Phase one starts at owner.d. A node that is not an s_2, but is an r1.m_2 with
                // bit 0x400 in f, is replaced by its delegates that also carry that bit, and
                // pending holds extra branches. When phase one runs out of nodes, phase two
                // searches the attached children.
                val direction = z0.i_2.i
                var current: u0.p_2? = owner.d
                var pending: k0.d_2<u0.p_2>? = null
                var result = false
                search@ while (true) {
                    val node = current
                    if (node == null) {
                        val root = owner.d
                        // The child search is only allowed on an attached node; a false p_3
                        // throws.
                        if (!root.p_3) {
                            throw IllegalStateException("visitChildren called on an unattached node")
                        }
                        // branches collects nodes still to visit, starting with 16 slots; each
                        // round takes the entry at index f - 1. With no i, r1.f_2.b fills it from
                        // root; otherwise i is the first entry.
                        val branches = k0.d_2(arrayOfNulls<u0.p_2>(16))
                        val child = root.i
                        if (child == null) {
                            r1.f_2.b(branches, root)
                        } else {
                            branches.b(child)
                        }
                        children@ while (branches.l()) {
                            val popped = branches.n(branches.f - 1) as u0.p_2
                            // A node whose g lacks bit 0x400 is not examined itself. It is handed
                            // to r1.f_2.b along with branches, and the loop moves to the next
                            // entry.
                            if ((popped.g and 0x400) == 0) {
                                r1.f_2.b(branches, popped)
                                continue
                            }
                            var candidate: u0.p_2? = popped
                            // Otherwise the chain of i links from the popped node is scanned for
                            // the first node whose f has bit 0x400. That node's delegates are
                            // searched like in phase one, and the scan stops after it whether or
                            // not anything matched.
                            while (candidate != null) {
                                if ((candidate.f and 0x400) != 0) {
                                    var nested: k0.d_2<u0.p_2>? = null
                                    var target: u0.p_2? = candidate
                                    while (target != null) {
                                        // The first s_2 reached settles the result and ends the
                                        // whole child search. If D0().a holds, a non-null answer
                                        // from z0.d_2.B is taken, and a null leaves the result
                                        // false; otherwise z0.d_2.i with 7 and direction decides.
                                        if (target is s_2) {
                                            if (target.D0().a) {
                                                val decision = z0.d_2.B(target)
                                                if (decision != null) {
                                                    result = decision
                                                }
                                            } else {
                                                result = z0.d_2.i(target, 7, direction)
                                            }
                                            break@children
                                        }
                                        if ((target.f and 0x400) != 0 && target is r1.m_2) {
                                            var delegate = target.r
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.f and 0x400) != 0) {
                                                    count++
                                                    if (count == 1) {
                                                        target = delegate
                                                    } else {
                                                        if (nested == null) {
                                                            nested = k0.d_2(arrayOfNulls<u0.p_2>(16))
                                                        }
                                                        if (target != null) {
                                                            nested.b(target)
                                                            target = null
                                                        }
                                                        nested.b(delegate)
                                                    }
                                                }
                                                delegate = delegate.i
                                            }
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        // r1.f_2.f on the nested stack supplies the next node;
                                        // null ends this candidate's search.
                                        target = r1.f_2.f(nested)
                                    }
                                    break
                                }
                                candidate = candidate.i
                            }
                        }
                        // Phase two ends here even when no s_2 was found, which leaves the result
                        // false.
                        break@search
                    }
                    if (node !is s_2) {
                        if ((node.f and 0x400) != 0 && node is r1.m_2) {
                            var delegate = node.r
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.f and 0x400) != 0) {
                                    count++
                                    if (count == 1) {
                                        current = delegate
                                    } else {
                                        if (pending == null) {
                                            pending = k0.d_2(arrayOfNulls<u0.p_2>(16))
                                        }
                                        if (current != null) {
                                            pending.b(current)
                                            current = null
                                        }
                                        pending.b(delegate)
                                    }
                                }
                                delegate = delegate.i
                            }
                            // Exactly one flagged delegate is followed directly, without the
                            // stack. With two or more, current and every later flagged delegate
                            // are pushed; for example, flagged A then B leaves pending holding A
                            // and B, and r1.f_2.f picks the next node from it.
                            if (count == 1) {
                                continue
                            }
                        }
                        current = r1.f_2.f(pending)
                        continue
                    }
                    // An s_2 found in phase one decides the result just as in phase two, with a
                    // null from B counting as false.
                    if (!node.D0().a) {
                        result = z0.d_2.i(node, 7, direction)
                        break
                    }
                    result = z0.d_2.B(node) ?: false
                    break
                }
                result
            }
            20 -> m2.i_2.i(payload as Context)
            21 -> {
                val node = payload as b1_2
                val density = r1.f_2.i(node, f1.f) as m2.b_2
                // Looks up f1.f at the node through r1.f_2.i, expects an m2.b_2, and stores a w_2
                // built around it in E.a.
                node.E.a = w_2(a1_2(density))
                Unit
            }
            22 -> {
                val state = (payload as v0_2).a()
                val layoutNode = state.d
                val childCount = (layoutNode.p() as k0.a_2).d.f
                // Only when the cached q differs from the layout node's current child count does
                // anything happen. Then every entry in i gets d = true and, unless z.d is already
                // set, d0.T is called with false and 7.
                if (state.q != childCount) {
                    val iterator = state.i.entries.iterator()
                    while (iterator.hasNext()) {
                        (iterator.next().value as t_2).d = true
                    }
                    if (!layoutNode.z.d) {
                        d0.T(layoutNode, false, 7)
                    }
                }
                Unit
            }
            23 -> {
                val popup = payload as p2.t_2
                val coordinates = p2.t_2.i(popup)
                (if (coordinates == null || !coordinates.H()) null else coordinates) != null &&
                    popup.popupContentSize != null
            }
            24 -> {
                val manager = payload as q1.d_2
                val removedLocals = manager.c
                val removedNodes = manager.b
                val insertedLocals = manager.e
                manager.f = false
                // A node reached from several entries lands in this set once, so it gets F0() only
                // once at the end.
                val invalidated = HashSet<r1.c_2>()
                val insertedNodes = manager.d
                val insertedCount = insertedNodes.f
                // The do-while body reads index 0 before testing, so it runs only after this count
                // check.
                if (insertedCount > 0) {
                    val items = insertedNodes.d
                    var index = 0
                    do {
                        val layoutNode = items[index] as d0
                        // The inserted nodes and locals are parallel lists, paired by index. Only
                        // attached heads, those with p_3 true, are passed to q1.d_2.b.
                        val local = insertedLocals.d[index] as q1.h_2
                        val head = layoutNode.y.f as u0.p_2
                        if (head.p_3) {
                            q1.d_2.b(head, local, invalidated)
                        }
                    } while (++index < insertedCount)
                }
                // Both lists are emptied once processed, so each batch is handled a single time;
                // the removed pair below follows the same rules.
                insertedNodes.g()
                insertedLocals.g()
                val removedCount = removedNodes.f
                if (removedCount > 0) {
                    val items = removedNodes.d
                    var index = 0
                    do {
                        val node: u0.p_2 = items[index] as r1.c_2
                        val local = removedLocals.d[index] as q1.h_2
                        if (node.p_3) {
                            q1.d_2.b(node, local, invalidated)
                        }
                    } while (++index < removedCount)
                }
                removedNodes.g()
                removedLocals.g()
                // F0() runs only after both passes have finished collecting.
                for (node in invalidated) {
                    node.F0()
                }
                Unit
            }
            25 -> {
                val holder = payload as r0.b_2
                val saver = holder.d
                val value = holder.g
                // A null g is rejected with IllegalArgumentException; otherwise holder and g go to
                // the saver's b, whose result is returned.
                if (value == null) {
                    throw IllegalArgumentException("Value should be initialized")
                }
                saver.b(holder, value)
            }
            26 -> {
                val layoutState = (payload as d0).z
                layoutState.r.y = true
                val lookahead = layoutState.s
                // A missing lookahead state s is skipped; only r.y is set then.
                if (lookahead != null) {
                    lookahead.v = true
                }
                Unit
            }
            27 -> {
                val measureDelegate = payload as j0_2
                val layoutState = measureDelegate.I
                val layoutNode = layoutState.a

                // k is reset before the children are revisited.
                layoutState.k = 0
                val children = layoutState.a.v()
                val childCount = children.f

                if (childCount > 0) {
                    val items = children.d
                    var index = 0
                    do {
                        val child = (items[index] as d0).z.r
                        // Each child's earlier k is saved in j and replaced by Int.MAX_VALUE, so
                        // the pass after c() can spot children whose value moved; an n of 2 also
                        // becomes 3.
                        child.j = child.k
                        child.k = Int.MAX_VALUE
                        child.v = false
                        if (child.n == 2) {
                            child.n = 3
                        }
                    } while (++index < childCount)
                }

                val resetChildren = layoutNode.v()
                val resetCount = resetChildren.f
                if (resetCount > 0) {
                    val items = resetChildren.d
                    var index = 0
                    do {
                        (items[index] as d0).z.r.w.d = false
                    } while (++index < resetCount)
                }

                // c() runs between the reset passes and the comparison pass; both depend on this
                // order.
                measureDelegate.o().u0().c()

                val placedChildren = layoutNode.v()
                val placedCount = placedChildren.f
                if (placedCount > 0) {
                    val items = placedChildren.d
                    var index = 0
                    do {
                        val child = items[index] as d0
                        // A child whose t() now differs from the saved j triggers K() and y() on
                        // the layout node. For example, j = 2 with t() = 5 calls both, and if t()
                        // is Int.MAX_VALUE the child also gets k0().
                        if (child.z.r.j != child.t()) {
                            layoutNode.K()
                            layoutNode.y()
                            if (child.t() == Int.MAX_VALUE) {
                                child.z.r.k0()
                            }
                        }
                    } while (++index < placedCount)
                }

                val finalChildren = layoutNode.v()
                val finalCount = finalChildren.f
                if (finalCount > 0) {
                    val items = finalChildren.d
                    var index = 0
                    do {
                        val lines = (items[index] as d0).z.r.w
                        // Each child's w.e then takes w.d, which is false unless it was set again
                        // during c().
                        lines.e = lines.d
                    } while (++index < finalCount)
                }

                Unit
            }
            28 -> {
                val layoutState = payload as l0_2
                layoutState.a().c(layoutState.t)
                Unit
            }
            else -> {
                val wrapped = (payload as r1.b1_2).q
                // When q is null nothing is called and Unit is returned.
                if (wrapped != null) {
                    wrapped.R0()
                }
                Unit
            }
        }
    }
}

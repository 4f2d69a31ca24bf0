/*
 * Runs one of twenty-five unrelated two-argument bodies, picked by kind at construction, and casts
 * both arguments and the captured state to the types that body expects. Each body reads only its
 * own captured object, so a kind paired with the wrong state fails with ClassCastException on its
 * first call. Several bodies walk sets or lists, several make a fixed series of calls on the
 * composer passed as p1, and kinds 5 and 19 update shared state, one under a lock and one through
 * compare-and-set. Any kind outside 0 to 23 falls to the last branch.
 */
package app.lambda

import android.graphics.RectF
import b0.s0_2
import f0.a5_2
import f0.h3_2
import f0.j3_2
import f0.y2_2
import f0.z4_2
import f5.x0_2
import i0.q1_2
import i0.u1_2
import kotlin.jvm.internal.Lambda
import p.a1_2
import p.b1_2
import p2.o_2
import p2.t_2
import r.p0_2
import s1.e1_2
import x.o0_2
import java.util.ArrayList
import java.util.NoSuchElementException
import java.util.concurrent.atomic.AtomicReference

/**
 * Several two-argument lambdas merged into one class; [kind] selects the body and
 * [state] holds what that body captured.
 */
class MultiLambda(@JvmField val kind: Int, @JvmField val state: Any?) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    constructor(unused: Int, kind: Int, state: Any?) : this(kind, state)

    /**
     * Wraps a saver function as kind 17, whose body checks and copies the list the saver returns.
     */
    constructor(saver: Function2<Any?, Any?, Any?>) : this(17, saver)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // (rect, other rect)
                val rect = p1 as RectF
                val item = p2 as RectF
                val strategy = state as a2.f0_2
                val position = b1.h0_2.x(rect)
                val size = b1.h0_2.x(item)
                // A strategy value of 0 hands the test to position.f(size). Any other value tests
                // whether the center of the first rect lies within the second, with the lower
                // bounds a_3 and b_3 inclusive and the upper bounds c and d exclusive, so a center
                // exactly on c gives false.
                return when (strategy.a) {
                    0 -> position.f(size)
                    else -> {
                        // inclusion by the center of the first rect
                        val center = position.a()
                        a1.c_2.d(center) >= size.a_3 && a1.c_2.d(center) < size.c &&
                            a1.c_2.e(center) >= size.b_3 && a1.c_2.e(center) < size.d
                    }
                }
            }

            1 -> {
                // (text, startIndex)
                val text = p1 as CharSequence
                val startIndex = (p2 as Number).toInt()
                val rest = state as List<*>
                var matched: Pair<Int, String>? = null
                // Looks for the earliest position at or after startIndex where a string from the
                // captured list is found, and returns that position paired with the string's
                // length, or null when none is found. A one-element list uses a single search call
                // instead of the scan.
                if (rest.size == 1) {
                    val single = when (rest.size) {
                        0 -> throw NoSuchElementException("List is empty.")
                        1 -> rest[0] as String
                        else -> throw IllegalArgumentException("List has more than one element.")
                    }
                    val idx = e5.h_2.d0(text, single, startIndex, false, 4)
                    // A negative index from the search means no match.
                    matched = if (idx >= 0) Pair(idx, single) else null
                } else {
                    // A negative start is clamped to 0, and the scan then moves cur from start up
                    // to last inclusive.
                    val start = if (startIndex >= 0) startIndex else 0
                    val last = b5.d_2(start, text.length, 1).e
                    if (start <= last) {
                        var cur = start
                        while (true) {
                            // Candidates are tried in list order at each position, and the first
                            // one the check accepts ends the scan, so list order breaks ties
                            // between candidates accepted at the same position.
                            val checkers = rest.iterator()
                            var next: String? = null
                            if (text is String) {
                                while (checkers.hasNext()) {
                                    val check = checkers.next() as String
                                    if (e5.h_2.f0(check, 0, text, cur, check.length, false)) {
                                        next = check
                                        break
                                    }
                                }
                            } else {
                                while (checkers.hasNext()) {
                                    val check = checkers.next() as String
                                    if (e5.h_2.g0(check, text, cur, check.length, false)) {
                                        next = check
                                        break
                                    }
                                }
                            }
                            if (next != null) {
                                matched = Pair(cur, next)
                                break
                            }
                            // Stops after last has been checked, so cur is never incremented past
                            // it.
                            if (cur == last) break
                            cur++
                        }
                    }
                }
                // A candidate of length 3 accepted at position 7 gives Pair(7, 3).
                return matched?.let { m -> Pair(m.first, m.second.length) }
            }

            2 -> {
                val composer = p1 as i0.m_2
                val changed = (p2 as Number).toInt()
                // When the two low bits of changed are 0b10 and z() returns true, only N() is
                // called and the body below is skipped; for example, changed = 6 (0b110) has low
                // bits 0b10.
                if ((changed and 0b11) == 0b10 && (composer as i0.q_2).z()) {
                    (composer as i0.q_2).N()
                } else {
                    val arrangement = r.j_2.b
                    val alignment = u0.b_2.n
                    val content = state as Function3<Any?, Any?, Any?, Any?>
                    val modifier = u0.n_2.a
                    val measurePolicy = r.m0_2.a(arrangement, alignment, composer, 54)
                    val impl = composer as i0.q_2
                    val hash = impl.P
                    val locals = impl.m()
                    val materialized = u0.a_2.c(composer, modifier)
                    val constructor = r1.i_2.b
                    // Calls from W() through q(true) form a fixed sequence: l(constructor) when O
                    // is true and f0() otherwise, then the measure policy, locals, hash and
                    // materialized modifier are written under the r1.i_2 keys, and content runs
                    // last.
                    impl.W()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.f0()
                    }
                    i0.d_2.P(composer, measurePolicy, r1.i_2.e)
                    i0.d_2.P(composer, locals, r1.i_2.d)
                    val setHash = r1.i_2.f
                    // The hash is written only when O is true or I() differs from it.
                    if (impl.O || impl.I() != hash) {
                        b.b_2.k(hash, impl, hash, setHash)
                    }
                    i0.d_2.P(composer, materialized, r1.i_2.c)
                    content.invoke(p0_2.a, composer, 6)
                    impl.q(true)
                }
                return Unit
            }

            3 -> {
                val composer = p1 as i0.m_2
                val state = state as y2_2
                // Kinds 3, 9, 10, 12, 13, 14, 21 and 23 each pass their captured object, the
                // composer and i0.d_2.T(1) to a single call and return Unit, ignoring p2.
                state.a(composer, i0.d_2.T(1))
                return Unit
            }

            4 -> {
                val size = (p1 as m2.m_2).a
                val constraints = (p2 as m2.a_2).a
                // target stays Hidden when the current value's ordinal is 0.
                var target = a5_2.Hidden
                val height = m2.a_2.g(constraints)
                val sheetState = state as z4_2
                // The height read from constraints, the size and the sheet state drive the anchors
                // builder, which fills builder.a with the anchor map.
                val anchorsBuilder = j3_2(height, size, sheetState)
                val builder = g0.p_2()
                anchorsBuilder.invoke(builder)
                val anchorMap = builder.a
                val anchors = g0.x_2(anchorMap)
                val ordinal = (sheetState.b.h.value as a5_2).ordinal
                if (ordinal != 0) {
                    // Ordinals 1 and 2 pick PartiallyExpanded if the map holds it, otherwise
                    // Expanded if present, otherwise Hidden; any other ordinal throws f5.p_2.
                    if (ordinal != 1 && ordinal != 2) {
                        throw f5.p_2()
                    }
                    if (anchorMap.containsKey(a5_2.PartiallyExpanded)) {
                        target = a5_2.PartiallyExpanded
                    } else if (anchorMap.containsKey(a5_2.Expanded)) {
                        target = a5_2.Expanded
                    }
                }
                return Pair(anchors, target)
            }

            5 -> { // applied changes
                val value = p1 as Set<*>
                val recomposer = state as u1_2
                var store: Any? = null
                // Updates to recomposer.g and the call to t() happen while holding recomposer.b,
                // and only when r.value compares at or above Idle; below that the set is dropped
                // and nothing is resumed.
                synchronized(recomposer.b) {
                    if ((recomposer.r.value as q1_2).compareTo(q1_2.Idle) >= 0) {
                        val changed = recomposer.g
                        // k0.f_2 sets are walked through their backing arrays and other sets are
                        // iterated directly; both paths skip s0.v_2 elements whose e(1) is false
                        // and add every other element to g.
                        if (value is k0.f_2) {
                            // walk the occupied slots of the backing scatter set
                            val scatterSet = value.d
                            val elements = scatterSet.b
                            val metadata = scatterSet.a
                            // Each long in metadata packs eight one-byte slots and the final long
                            // is not scanned, so lastIndex is size minus 2; with fewer than two
                            // longs nothing is visited.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // Skips a long whose eight bytes all have the high bit set and
                                    // the low bit clear. Otherwise each byte below 128 marks a
                                    // slot whose element sits at i times 8 plus j; for example, i
                                    // = 2 and j = 3 read elements[19].
                                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // count is 8 for every long before lastIndex and 7 at
                                        // lastIndex: there (0).inv() is -1, and -1 ushr 31 is 1.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            if ((slot and 0xffL) < 128L) {
                                                val element = elements[(i shl 3) + j]
                                                if (element !is s0.v_2 || element.e(1)) changed.a(element)
                                            }
                                            // Brings the next slot's byte into the low eight bits.
                                            slot = slot shr 8
                                        }
                                        // Only the lastIndex long gives a count of 7, so the walk
                                        // ends after it.
                                        if (count != 8) break
                                    }
                                    if (i == lastIndex) break
                                    i++
                                }
                            }
                        } else {
                            for (obj in value) {
                                if (obj is s0.v_2 && !obj.e(1)) continue
                                changed.a(obj)
                            }
                        }
                        store = recomposer.t()
                    }
                }
                // The continuation from t() is resumed with Unit only after the lock has been
                // released.
                if (store != null) (store as f5.g_2).resumeWith(Unit)
                return Unit
            }

            6 -> {
                // Calls state.l once with the whole set as soon as one element is not an s0.v_2 or
                // passes e(4), then returns. If every element is an s0.v_2 that fails e(4), or the
                // set is empty, l is never called. The k0.f_2 branch uses the same slot walk as
                // kind 5.
                val values = p1 as Set<*>
                if (values is k0.f_2) {
                    // walk the occupied slots of the backing scatter set
                    val scatterSet = values.d
                    val elements = scatterSet.b
                    val metadata = scatterSet.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        if (element !is s0.v_2 || element.e(4)) {
                                            (state as h5.e_2).l(values)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) break
                            }
                            if (i == lastIndex) break
                            i++
                        }
                    }
                    return Unit
                }
                if (values.isEmpty()) return Unit
                for (underWraps in values) {
                    if (underWraps is s0.v_2 && !underWraps.e(4)) continue
                    (state as h5.e_2).l(values)
                    return Unit
                }
                return Unit
            }

            7 -> {
                val index = (p1 as Number).toInt()
                val element = p2 as n4.g_2
                // index is the running count. The result is index + 1 when element is the same
                // object state.e.t returns for its key, and Int.MIN_VALUE when it differs.
                val key = element.key
                val iter = (state as j5.w_2).e.t(key)
                // For key f5.u_2.e, walks element's parent chain past k5.s_2 instances until it
                // reaches job1 or any other object, and throws the flow error if the stop is not
                // job1. A null job1 with the whole chain made of k5.s_2 leaves both null, and
                // index is returned unchanged.
                if (key === f5.u_2.e) {
                    val job1 = iter as x0_2?
                    var job2: x0_2? = null
                    var current = element as x0_2?
                    while (current != null) {
                        if (current === job1 || current !is k5.s_2) {
                            job2 = current
                            break
                        }
                        current = current.parent
                    }
                    if (job2 !== job1) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                job2 + ", expected child of " + job1 +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    return if (job1 != null) index + 1 else index
                }
                return if (element !== iter) Int.MIN_VALUE else index + 1
            }

            8 -> {
                val initial = p1 as l.v_2
                val target = p2 as l.v_2
                val postExit = l.v_2.PostExit
                // True only when both states are PostExit and state.a.c is false; PostExit to
                // PostExit with c true gives false.
                return initial == postExit && target == postExit && !(state as l.h0_2).a.c
            }

            9 -> {
                val composer = p1 as i0.m_2
                val state = state as m.h0_2
                state.a(composer, i0.d_2.T(1))
                return Unit
            }

            10 -> {
                val composer = p1 as i0.m_2
                m2.i_2.d(state as n3.n_2, composer, i0.d_2.T(1))
                return Unit
            }

            11 -> {
                val x = (p1 as Number).toFloat()
                val y = (p2 as Number).toFloat()
                val node = state as b1_2
                // Passes a1_2(node, x, y, null) to f5.a0_2.n along with node.r0(), null and 3, and
                // returns true whatever that call leads to.
                f5.a0_2.n(node.r0(), null, a1_2(node, x, y, null), 3)
                return true
            }

            12 -> {
                val composer = p1 as i0.m_2
                val state = state as o_2
                state.a(composer, i0.d_2.T(1))
                return Unit
            }

            13 -> {
                val composer = p1 as i0.m_2
                val state = state as t_2
                state.a(composer, i0.d_2.T(1))
                return Unit
            }

            14 -> {
                val composer = p1 as i0.m_2
                r.n_2.a(state as u0.q_2, composer, i0.d_2.T(1))
                return Unit
            }

            15 -> {
                val size = (p1 as m2.m_2).a
                // Only the low 32 bits of the packed size are used: for a = 0x0000006400000032
                // that is 50. It is passed to state.a after 0, and the result goes to m2.k_2.b
                // after another 0.
                val aligned = (state as u0.h_2).a(0, (size and 0xffffffffL).toInt())
                return m2.j_2(m2.k_2.b(0, aligned))
            }

            16 -> {
                val size = (p1 as m2.m_2).a
                val direction = p2 as m2.n_2
                val result = (state as u0.i_2).a(0L, size, direction)
                return m2.j_2(result)
            }

            17 -> {
                val app = p1 as r0.b_2
                val stateSaveScope = state as Function2<Any?, Any?, Any?>
                // Runs the captured saver on the scope and value. When the scope has a registry e,
                // every non-null item must be accepted by it, or require throws
                // IllegalArgumentException with "item can't be saved".
                val age = stateSaveScope(app, p2) as List<*>
                for (it in age) {
                    if (it == null) continue
                    val registry = app.e
                    require(registry?.b(it) ?: true) { "item can't be saved" }
                }
                // An empty list becomes null. Otherwise the items are copied into a new ArrayList,
                // so later changes to the saver's list do not reach the result.
                return when {
                    age.isEmpty() -> null
                    else -> ArrayList<Any?>(age)
                }
            }

            18 -> {
                val canvas = p1 as b1.q_2
                val layer = p2 as e1.b_2
                val coordinator = state as r1.b1_2
                val node = coordinator.o
                // When node.F() is true, an h3_2 built from coordinator, canvas and layer runs
                // through the snapshot observer with key r1.e_2.g, and F is cleared; otherwise
                // only F is set to true.
                if (node.F()) {
                    val snapshotObserver = (r1.g0_2.a(node) as s1.t_2).snapshotObserver
                    snapshotObserver.a(coordinator, r1.e_2.g, h3_2(coordinator, canvas, layer, 5))
                    coordinator.F = false
                } else {
                    coordinator.F = true
                }
                return Unit
            }

            19 -> {
                val set = p1 as Set<*>
                val observer = state as s0.t_2
                val pending = observer.b as AtomicReference<Any?>
                while (true) {
                    val old = pending.get()
                    // Merges the new set into pending: null becomes the set itself, an old Set is
                    // combined with the new one through k4.k_2.M, and an old List gets the set
                    // appended through k4.l_2.d0. Any other value is reported through i0.d_2.w and
                    // then throws.
                    val collection: Collection<*> = when (old) {
                        null -> set
                        is Set<*> -> k4.k_2.M(arrayOf<Set<*>>(old, set))
                        is List<*> -> k4.l_2.d0(old, a.a_2.s(set))
                        else -> {
                            i0.d_2.w("Unexpected notification")
                            throw NullPointerException()
                        }
                    }
                    // If the compare-and-set fails because pending changed, the outer loop
                    // rebuilds collection from the newer value, so a concurrent notification is
                    // not overwritten. The callback runs at most once per call, and only when
                    // s0.t_2.a(observer) is true.
                    do {
                        if (pending.compareAndSet(old, collection)) {
                            if (s0.t_2.a(observer)) {
                                (observer.a as Function1<Any?, Any?>).invoke(r1.a1_2(1, observer))
                            }
                            return Unit
                        }
                    } while (pending.get() === old)
                }
            }

            20 -> {
                val composer = p1 as i0.m_2
                val changed = (p2 as Number).toInt()
                // Uses the same skip test as kind 2; otherwise it calls state.a with the composer
                // and 0.
                if ((changed and 0b11) == 0b10 && (composer as i0.q_2).z()) {
                    (composer as i0.q_2).N()
                } else {
                    (state as s1.a_2).a(composer, 0)
                }
                return Unit
            }

            21 -> {
                val composer = p1 as i0.m_2
                val state = state as e1_2
                state.a(composer, i0.d_2.T(1))
                return Unit
            }

            22 -> {
                val acc = p1 as u0.q_2
                var handler: u0.q_2 = p2 as u0.o_2
                val composer = state as i0.m_2
                // A u0.l_2 handler is replaced by whatever its factory c returns for u0.n_2.a, the
                // composer and 0, passed through u0.a_2.b; any other handler goes to acc.j
                // unchanged.
                if (handler is u0.l_2) {
                    val factory = handler.c as Function3<Any?, Any?, Any?, Any?>
                    val innerReceiver = factory.invoke(u0.n_2.a, composer, 0) as u0.q_2
                    handler = u0.a_2.b(composer, innerReceiver)
                }
                return acc.j(handler)
            }

            23 -> {
                val composer = p1 as i0.m_2
                x.h0_2.e(state as s0_2, composer, i0.d_2.T(1))
                return Unit
            }

            else -> {
                // Any kind outside 0 to 23 lands here: p1 is ignored, and only field a_3 of p2
                // reaches state.e.
                val locationOfPointerEvent = (p2 as a1.c_2).a_3
                val states = state as o0_2
                states.e(locationOfPointerEvent)
                return Unit
            }
        }
    }
}

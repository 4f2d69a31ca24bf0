/*
 * Packs several unrelated one-argument callbacks into one class, where caseId picks the branch and
 * the five untyped fields are cast to whatever that branch needs. Branch 0 registers a result
 * listener under a key and replays any result already stored for it. Branch 1 hands a slice of a
 * back stack to a handler. Branch 2 attaches a popup view. Branch 3 draws a vertical line at the
 * selection offset. Every other caseId copies its fields into a state object. Because each branch
 * reads the fields as different types, an instance built with the wrong caseId fails with
 * ClassCastException at the first cast.
 */
package app.saved

import android.os.Bundle

import b1.o0_2

import g2.q_2

import i0.z0_2

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import m3.e0_2

import p2.w_2

import r1.f0_2

import s1.f1
import s1.h2_2

import x.p0_2

class MultiLambda(
    @JvmField val owner: Any?,
    @JvmField val registry: Any?,
    @JvmField val key: Any?,
    @JvmField val store: Any?,
    @JvmField val callback: Any?,
    @JvmField val caseId: Int
) : Lambda<Any?>(1), w4.c_2 {

    /**
     * label lands in the key slot and settings in store, which are the slots branch 2 casts them
     * back from, and caseId is fixed at 2.
     */
    constructor(view: p2.t_2, onDismiss: w4.a_2, settings: w_2, label: String, option: m2.n_2) :
        this(view, onDismiss, label, settings, option, 2)

    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val selfRef = owner as a_2
                val lifecycle = registry as e.k_2
                val key = key as String
                val contract = store as f.b_2
                val previousWrapper = callback as z0_2

                // The listener wraps the previous callback holder, so both replayed and later
                // results reach the callback that previousWrapper currently holds.
                val onResultListener = ListenerRemover(previousWrapper)
                val keyToCallback = lifecycle.g

                lifecycle.c(key)
                lifecycle.e_3[key] = e.f_2(contract, onResultListener)

                val parsedResults = lifecycle.f
                // A result already parsed for this key is removed before it is delivered, so
                // registering again under the same key cannot replay it.
                if (parsedResults.containsKey(key)) {
                    val storedValue = parsedResults[key]
                    parsedResults.remove(key)
                    onResultListener.b(storedValue)
                }
                // A raw pending result is converted through contract.a from its e and d fields,
                // and like the parsed case it is dropped from its map before delivery.
                val storedPendingResult = m2.i_2.v(key, keyToCallback) as e.b_2?
                if (storedPendingResult != null) {
                    keyToCallback.remove(key)
                    onResultListener.b(contract.a(storedPendingResult.e, storedPendingResult.d))
                }

                // selfRef.a is assigned only after any replay, so results delivered above arrive
                // before this handle exists.
                selfRef.a = e.j_2(lifecycle, key, contract)
                c_2(0, selfRef)
            }
            1 -> {
                val entry = p1 as m3.l_2
                val lastIndex = key as Ref.IntRef
                (owner as Ref.BooleanRef).element = true

                val backStack = registry as ArrayList<m3.l_2>
                // indexOf compares with equals and returns the first match; -1 means the entry is
                // not in backStack.
                val index = backStack.indexOf(entry)
                // Entries up to and including this one that were not handed over yet
                val popUpTo: List<m3.l_2> = if (index != -1) {
                    // Example: lastIndex 2 with the entry at index 4 gives subList(2, 5), which
                    // holds entries 2 to 4, and lastIndex becomes 5, so the next call starts after
                    // them. An entry before lastIndex makes subList throw. The result is a live
                    // view of backStack, not a copy.
                    val start = lastIndex.element
                    val newSize = index + 1
                    val entries = backStack.subList(start, newSize)
                    lastIndex.element = newSize
                    entries
                } else {
                    k4.t_2.d
                }
                (store as e0_2).a(entry.e, callback as Bundle?, entry, popUpTo)
                j4.n_2.a
            }
            2 -> {
                val popup = owner as p2.t_2
                // The view is attached before k runs, so k works on a popup that is already added.
                popup.q.addView(popup, popup.r)
                popup.k(registry as w4.a_2, store as w_2, key as String, callback as m2.n_2)
                c_2(4, popup)
            }
            3 -> {
                val scope = p1 as f0_2
                scope.b()
                val drawScope = scope.d
                val alpha = (owner as z.h_2).b.g()

                // Zero alpha skips the drawing entirely, including the paint setup.
                if (alpha != 0f) {
                    val offsetMapping = registry as q_2
                    val selection = (key as g2.w_2).b_3
                    // selection packs two ints into one long; the upper 32 bits are taken here and
                    // mapped through offsetMapping.b to find the rect.
                    val offset = offsetMapping.b((selection shr 32).toInt())
                    val layoutResult = (store as x.k0_2).d()
                    val rect = if (layoutResult != null) {
                        layoutResult.a.c(offset)
                    } else {
                        // Without a layout result the rect is all zeros, so the line ends at the
                        // lower clamp of halfWidth.
                        a1.d_2(0f, 0f, 0f, 0f)
                    }
                    val strokeWidth = scope.A(p0_2.a)
                    val halfWidth = strokeWidth / 2
                    // The line is kept half a stroke inside both horizontal edges
                    var lineX = rect.a_3 + halfWidth
                    // Example: strokeWidth 2 gives halfWidth 1; rect.a_3 99.5 with a bound of 100
                    // gives lineX 100.5, which is clamped to maxX 99. The lower clamp runs last,
                    // so when maxX falls below halfWidth the line sits at halfWidth.
                    val maxX = a1.f_2.d(drawScope.d()) - halfWidth
                    if (lineX > maxX) {
                        lineX = maxX
                    }
                    if (lineX < halfWidth) {
                        lineX = halfWidth
                    }
                    val start = j1.c_2.d(lineX, rect.b_3)
                    val end = j1.c_2.d(lineX, rect.d)

                    val brush = callback as o0_2
                    val canvas = drawScope.d.c
                    var strokePaint = drawScope.g
                    // The paint is created once and cached in drawScope.g, so later frames reuse
                    // it and reset only the properties that have drifted.
                    if (strokePaint == null) {
                        strokePaint = b1.h0_2.g()
                        strokePaint.l(1)
                        drawScope.g = strokePaint
                    }
                    val paint = strokePaint.a
                    brush.a(alpha, drawScope.d(), strokePaint)
                    // Each property below is written only when it differs from the wanted value,
                    // which avoids needless updates to the shared paint.
                    if (strokePaint.d != null) {
                        strokePaint.f(null)
                    }
                    if (strokePaint.b != 3) {
                        strokePaint.d(3)
                    }
                    if (paint.strokeWidth != strokeWidth) {
                        strokePaint.k(strokeWidth)
                    }
                    if (paint.strokeMiter != 4f) {
                        paint.strokeMiter = 4f
                    }
                    if (strokePaint.a() != 0) {
                        strokePaint.i(0)
                    }
                    if (strokePaint.b() != 0) {
                        strokePaint.j(0)
                    }
                    if (!paint.isFilterBitmap) {
                        strokePaint.g()
                    }
                    canvas.c(start, end, strokePaint)
                }
                j4.n_2.a
            }
            else -> {
                // Any caseId other than 0 to 3 lands here; the fields are copied into state, and
                // the three fields derived from manager become null when manager is null.
                val state = p1 as z.t_2
                val value = owner as g2.w_2
                val manager = (registry as z.c_2).a
                val options = key as g2.m_2
                val holder = store as m_2
                val onChange = callback as w4.c_2
                state.h = value
                state.i = options
                state.c = holder
                state.d = onChange
                state.e = manager?.r
                state.f = manager?.s
                state.g = if (manager != null) r1.f_2.i(manager, f1.q) as h2_2 else null
                j4.n_2.a
            }
        }
    }
}

/*
 * Holds five shared two-argument lambdas. Each is wrapped by a_2 with its own integer key and
 * false. Each passes one fixed label (Contacts, Message, Rename, Duplicate or Delete) to f6.b
 * together with the composer it receives. They are built once, when the object is first accessed,
 * and every reader of these fields shares them.
 */
package com.example.tens.ui.groups.component

import f0.f6
import i0.m_2
import i0.q_2
import q0.a_2

internal object `ComposableSingletons$GroupActionMenuKt` {
    internal val lambda_1: Function2<m_2, Int, Unit> = a_2(1961313249, false) { composer: m_2, changed: Int ->
        if ((changed and 3) != 2 || !(composer as q_2).z()) {
            // The trailing 6 and 131070 are the same for every f6.b call in these objects; only
            // the label text differs.
            f6.b("Contacts", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070)
        } else {
            (composer as q_2).N()
        }
    }

    /**
     * Same guard as lambda_1; only the key and the label Message differ.
     */
    internal val lambda_2: Function2<m_2, Int, Unit> = a_2(1422517322, false) { composer: m_2, changed: Int ->
        if ((changed and 3) != 2 || !(composer as q_2).z()) {
            f6.b("Message", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070)
        } else {
            (composer as q_2).N()
        }
    }

    internal val lambda_3: Function2<m_2, Int, Unit> = a_2(2016005993, false) { composer: m_2, changed: Int ->
        if ((changed and 3) != 2 || !(composer as q_2).z()) {
            f6.b("Rename", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070)
        } else {
            (composer as q_2).N()
        }
    }

    /**
     * Negative keys here are passed to a_2 exactly like positive ones.
     */
    internal val lambda_4: Function2<m_2, Int, Unit> = a_2(-1685472632, false) { composer: m_2, changed: Int ->
        if ((changed and 3) != 2 || !(composer as q_2).z()) {
            f6.b("Duplicate", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070)
        } else {
            (composer as q_2).N()
        }
    }

    internal val lambda_5: Function2<m_2, Int, Unit> = a_2(-1091983961, false) { composer: m_2, changed: Int ->
        if ((changed and 3) != 2 || !(composer as q_2).z()) {
            f6.b("Delete", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070)
        } else {
            (composer as q_2).N()
        }
    }
}

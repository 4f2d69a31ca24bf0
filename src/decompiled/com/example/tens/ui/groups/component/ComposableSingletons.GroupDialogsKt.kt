/*
 * Supplies fifteen shared lambdas in four sets of labels. The sets are Create, Cancel, New Group
 * and Group name; Rename, Cancel, Rename Group and Group name; Duplicate, Cancel, Duplicate Group
 * and New group name; and Delete, Cancel and Delete Group. Two shapes appear: three-argument
 * lambdas whose first parameter, an o0_2 named textButtonScope, is never read, and two-argument
 * lambdas without it. Every one passes a single fixed label to f6.b with the composer. They differ
 * only in their a_2 key, their text and their parameter count.
 */
package com.example.tens.ui.groups.component

import f0.f6
import i0.m_2
import i0.q_2
import q0.a_2
import r.o0_2

internal object `ComposableSingletons$GroupDialogsKt` {
    /**
     * Three-argument form with the unused o0_2 parameter; the label Create opens the first set.
     */
    internal val lambda_1: Function3<o0_2, m_2, Int, Unit> = a_2(-2116571045, false) { textButtonScope: o0_2, composer: m_2, changed: Int ->
        if ((changed and 0x11) != 16 || !(composer as q_2).z()) {
            f6.b("Create", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070)
        } else {
            (composer as q_2).N()
        }
    }

    /**
     * The text Cancel is also built in lambda_6, lambda_10 and lambda_14, each under its own key,
     * so editing one leaves the other three unchanged.
     */
    internal val lambda_2: Function3<o0_2, m_2, Int, Unit> = a_2(1743890653, false) { textButtonScope: o0_2, composer: m_2, changed: Int ->
        if ((changed and 0x11) != 16 || !(composer as q_2).z()) {
            f6.b("Cancel", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070)
        } else {
            (composer as q_2).N()
        }
    }

    /**
     * Two-argument form, guarded by mask 3 against 2 like the lambdas in the other objects.
     */
    internal val lambda_3: Function2<m_2, Int, Unit> = a_2(1328751266, false) { composer: m_2, changed: Int ->
        if ((changed and 3) != 2 || !(composer as q_2).z()) {
            f6.b("New Group", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070)
        } else {
            (composer as q_2).N()
        }
    }

    /**
     * Same text as lambda_8, but under a different a_2 key.
     */
    internal val lambda_4: Function2<m_2, Int, Unit> = a_2(309233917, false) { composer: m_2, changed: Int ->
        if ((changed and 3) != 2 || !(composer as q_2).z()) {
            f6.b("Group name", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070)
        } else {
            (composer as q_2).N()
        }
    }

    /**
     * Opens the second set: Rename, Cancel, Rename Group and Group name.
     */
    internal val lambda_5: Function3<o0_2, m_2, Int, Unit> = a_2(829430612, false) { textButtonScope: o0_2, composer: m_2, changed: Int ->
        if ((changed and 0x11) != 16 || !(composer as q_2).z()) {
            f6.b("Rename", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070)
        } else {
            (composer as q_2).N()
        }
    }

    /**
     * Cancel of the second set, with the same three-argument shape and 0x11 guard as lambda_2.
     */
    internal val lambda_6: Function3<o0_2, m_2, Int, Unit> = a_2(-788009838, false) { textButtonScope: o0_2, composer: m_2, changed: Int ->
        if ((changed and 0x11) != 16 || !(composer as q_2).z()) {
            f6.b("Cancel", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070)
        } else {
            (composer as q_2).N()
        }
    }

    /**
     * Two-argument heading text for the second set.
     */
    internal val lambda_7: Function2<m_2, Int, Unit> = a_2(-853288147, false) { composer: m_2, changed: Int ->
        if ((changed and 3) != 2 || !(composer as q_2).z()) {
            f6.b("Rename Group", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070)
        } else {
            (composer as q_2).N()
        }
    }

    internal val lambda_8: Function2<m_2, Int, Unit> = a_2(-1502304142, false) { composer: m_2, changed: Int ->
        if ((changed and 3) != 2 || !(composer as q_2).z()) {
            f6.b("Group name", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070)
        } else {
            (composer as q_2).N()
        }
    }

    /**
     * Opens the third set; its matching field text in lambda_12 reads New group name rather than
     * Group name.
     */
    internal val lambda_9: Function3<o0_2, m_2, Int, Unit> = a_2(-1900547283, false) { textButtonScope: o0_2, composer: m_2, changed: Int ->
        if ((changed and 0x11) != 16 || !(composer as q_2).z()) {
            f6.b("Duplicate", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070)
        } else {
            (composer as q_2).N()
        }
    }

    internal val lambda_10: Function3<o0_2, m_2, Int, Unit> = a_2(-1830899409, false) { textButtonScope: o0_2, composer: m_2, changed: Int ->
        if ((changed and 0x11) != 16 || !(composer as q_2).z()) {
            f6.b("Cancel", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070)
        } else {
            (composer as q_2).N()
        }
    }

    /**
     * Two-argument heading text for the third set, Duplicate Group.
     */
    internal val lambda_11: Function2<m_2, Int, Unit> = a_2(-916817740, false) { composer: m_2, changed: Int ->
        if ((changed and 3) != 2 || !(composer as q_2).z()) {
            f6.b("Duplicate Group", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070)
        } else {
            (composer as q_2).N()
        }
    }

    internal val lambda_12: Function2<m_2, Int, Unit> = a_2(190441807, false) { composer: m_2, changed: Int ->
        if ((changed and 3) != 2 || !(composer as q_2).z()) {
            f6.b("New group name", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070)
        } else {
            (composer as q_2).N()
        }
    }

    /**
     * Opens the last set, which has three lambdas and no field-label entry.
     */
    internal val lambda_13: Function3<o0_2, m_2, Int, Unit> = a_2(-610287128, false) { textButtonScope: o0_2, composer: m_2, changed: Int ->
        if ((changed and 0x11) != 16 || !(composer as q_2).z()) {
            f6.b("Delete", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070)
        } else {
            (composer as q_2).N()
        }
    }

    /**
     * Cancel of the last set, the fourth Cancel in this object.
     */
    internal val lambda_14: Function3<o0_2, m_2, Int, Unit> = a_2(2067239718, false) { textButtonScope: o0_2, composer: m_2, changed: Int ->
        if ((changed and 0x11) != 16 || !(composer as q_2).z()) {
            f6.b("Cancel", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070)
        } else {
            (composer as q_2).N()
        }
    }

    /**
     * Last entry, two-argument form with the mask-3 guard.
     */
    internal val lambda_15: Function2<m_2, Int, Unit> = a_2(2001961409, false) { composer: m_2, changed: Int ->
        if ((changed and 3) != 2 || !(composer as q_2).z()) {
            // As in every entry here, changed is not forwarded; f6.b receives 6 and 131070
            // instead.
            f6.b("Delete Group", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070)
        } else {
            (composer as q_2).N()
        }
    }
}

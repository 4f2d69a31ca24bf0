/*
 * Holds four top-level lambda values, each built by q0.a_2 from a fixed integer key, false and a
 * lambda taking a composer and a changed flag. Each lambda first tests bits of changed together
 * with the composer's z() and calls N() when both hold. The first three otherwise pass one label,
 * "Back", "Manual" or "Import", while the fourth runs a W() to q(true) sequence around "No
 * contacts yet.".
 */
package com.example.tens.ui.contacts

import androidx.compose.foundation.layout.b_2

import f0.b1_2
import f0.f6
import f0.g2_2
import f0.n6
import f0.o6
import f0.z0_2

import i0.m_2
import i0.q_2

import r.o0_2

import r1.i_2
import r1.j_2

@Suppress("ktlint:standard:function-naming")
val lambda_1 =
    q0.a_2(
        -1894914665,
        false,
        { composer: m_2, changed: Int ->
            if ((changed and 3) == 2 && (composer as q_2).z()) {
                composer.N()
            } else {
                g2_2.a(y4.a_2.w(), "Back", null, 0L, composer, 48, 12)
            }
        },
    )

@Suppress("ktlint:standard:function-naming")
val lambda_2 =
    q0.a_2(
        1698364221,
        false,
        { rowScope: o0_2, composer: m_2, changed: Int ->
            if ((changed and 0x11) == 16 && (composer as q_2).z()) {
                composer.N()
            } else {
                f6.b("Manual", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070)
            }
        },
    )

@Suppress("ktlint:standard:function-naming")
val lambda_3 =
    q0.a_2(
        -1490083717,
        false,
        { rowScope: o0_2, composer: m_2, changed: Int ->
            if ((changed and 0x11) == 16 && (composer as q_2).z()) {
                composer.N()
            } else {
                f6.b("Import", null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 6, 131070)
            }
        },
    )

@Suppress("ktlint:standard:function-naming")
val lambda_4 =
    q0.a_2(
        63523542,
        false,
        { itemScope: s.c_2, rawComposer: m_2, changed: Int ->
            if ((changed and 0x11) == 16 && (rawComposer as q_2).z()) {
                rawComposer.N()
            } else {
                val modifier =
                    b_2.e(
                        androidx.compose.foundation.layout.c_2.a,
                        32,
                    )
                val measurePolicy = r.n_2.e(u0.b_2.h, false)
                val composer = rawComposer as q_2
                // The hash is read before W() so it can be compared with I() further down.
                val currentCompositeKeyHash = composer.P
                val compositionLocalMap = composer.m()
                val materialized = u0.a_2.c(rawComposer, modifier)
                j_2.c.javaClass
                val constructor = i_2.b
                val applier = composer.a_3
                composer.W()
                // O chooses between l(constructor) and f0(), and exactly one of them runs before
                // the P calls below.
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.f0()
                }
                i0.d_2.P(rawComposer, measurePolicy, i_2.e)
                i0.d_2.P(
                    rawComposer,
                    compositionLocalMap,
                    i_2.d,
                )
                val setCompositeKeyHash = i_2.f
                // The hash setter runs only when O is set or I() no longer equals the hash read
                // earlier.
                if (composer.O || composer.I() != currentCompositeKeyHash) {
                    b.b_2.k(
                        currentCompositeKeyHash,
                        composer,
                        currentCompositeKeyHash,
                        setCompositeKeyHash,
                    )
                }
                i0.d_2.P(rawComposer, materialized, i_2.c)
                val typography = o6.a
                // The text color is the s field of the z0_2 value under b1_2.a, and its style is
                // the j field of the n6 value under o6.a.
                f6.b(
                    "No contacts yet.",
                    null,
                    (composer.k(
                        b1_2.a,
                    ) as z0_2).s,
                    0L,
                    0L,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    (composer.k(typography) as n6).j,
                    rawComposer,
                    6,
                    65530,
                )
                // q(true) comes after the text call, ending the sequence begun at W().
                composer.q(true)
            }
        },
    )

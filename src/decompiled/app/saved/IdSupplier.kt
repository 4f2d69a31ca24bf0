/*
 * Supplies an identifier on demand: caseId 0 returns a new random UUID string, and every other
 * case, including the shared NULL_SUPPLIER and EMPTY_SUPPLIER instances, returns null.
 */
package app.saved

import java.util.UUID

import kotlin.jvm.internal.Lambda

class IdSupplier(
    arity: Int,
    @JvmField val caseId: Int
) : Lambda<Any?>(arity), w4.a_2 {
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> UUID.randomUUID().toString()
            1 -> null
            else -> null
        }
    }

    companion object {
        @JvmField
        val UUID_SUPPLIER = IdSupplier(0, 0)

        @JvmField
        val NULL_SUPPLIER = IdSupplier(0, 1)

        @JvmField
        val EMPTY_SUPPLIER = IdSupplier(0, 2)
    }
}

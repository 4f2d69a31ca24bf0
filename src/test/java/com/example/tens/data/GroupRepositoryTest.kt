/*
 * Checks duplicateGroup against the database. The copy gets the name and message, plus contacts
 * with the same fields under new ids, and those rows can be deleted without touching the original.
 */
package com.example.tens.data

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.tens.domain.model.Contact
import com.example.tens.withRepositories
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class GroupRepositoryTest {

    @Test
    fun duplicateCopiesTheGroupAndItsContactsAsNewRowsAndAnUnknownIdCopiesNothing() =
        withRepositories { groups, contacts ->
            val work = groups.createGroup("Work")
            groups.updateMessage(work, "Hello all")
            contacts.addContact(work, "Ann", "555-0101")
            contacts.addContact(work, "Bob", "555-0102")
            // Switches the last of the active contacts off, so the group holds 2 contacts, 1
            // active.
            contacts.setContactActive(contacts.getActiveContacts(work).last().id, false)

            // With one group in a fresh database, work + 100 matches no row; the next assertion
            // shows that no "Nothing" group was made.
            groups.duplicateGroup(work + 100, "Nothing")
            groups.duplicateGroup(work, "Work 2")

            val all = groups.observeAllGroups().first()
            assertEquals(
                listOf("Work" to "Hello all", "Work 2" to "Hello all"),
                all.map { it.name to it.message }
            )
            assertEquals(listOf(2 to 1, 2 to 1), all.map { it.contactCount to it.activeContactCount })
            val original = contacts.observeContactsByGroup(work).first()
            val copy = contacts.observeContactsByGroup(all[1].id).first()
            val fields = { c: Contact -> Triple(c.name, c.phoneNumber, c.isActive) }
            assertEquals(original.map(fields), copy.map(fields))
            assertTrue(copy.none { c -> original.any { it.id == c.id } })

            // Deleting from the copy leaves the original's 2 contacts, so the copies are separate
            // rows.
            contacts.deleteContact(copy.first().id)
            assertEquals(2, contacts.observeContactsByGroup(work).first().size)
        }
}

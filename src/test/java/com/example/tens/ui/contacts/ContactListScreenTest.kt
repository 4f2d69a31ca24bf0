/*
 * UI tests for a group's contacts screen, run through the whole app. Each test seeds a group named
 * Work, opens its contacts from the card menu, acts on the screen, and then reads the stored rows
 * back through the repositories. They cover manual adding, the active switch, deleting with undo,
 * when a delete is committed, and importing from PhoneContactsProvider.
 */
package com.example.tens.ui.contacts

import android.Manifest
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.tens.PhoneContactsProvider
import com.example.tens.app
import com.example.tens.domain.model.Contact
import com.example.tens.launchApp
import com.example.tens.openCardMenuItem
import com.example.tens.waitForNoText
import com.example.tens.waitForText
import com.example.tens.withRepositories
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ContactListScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Id of the group that seedGroup made; storedContacts reads this group's rows.
     */
    private var groupId = 0L

    private fun seedGroup(vararg people: Pair<String, String>) = withRepositories { groups, contacts ->
        groupId = groups.createGroup("Work")
        people.forEach { (name, phone) -> contacts.addContact(groupId, name, phone) }
    }

    private fun storedContacts(): List<Contact> =
        withRepositories { _, contacts -> contacts.observeContactsByGroup(groupId).first() }

    private fun openContacts() {
        launchApp()
        compose.openCardMenuItem("Work", "Open contacts")
    }

    /**
     * The Manual button opens the form, and the two fields are picked by their label text among
     * the editable nodes.
     */
    private fun addManually(name: String, phone: String) {
        compose.onNodeWithText("Manual").performClick()
        compose.onNode(hasSetTextAction() and hasText("Name")).performTextInput(name)
        compose.onNode(hasSetTextAction() and hasText("Phone")).performTextInput(phone)
        compose.onNodeWithText("Add").performClick()
    }

    /** Rows are listed in the order the contacts were added. */
    private fun delete(row: Int) = compose.onAllNodesWithContentDescription("Delete")[row].performClick()

    @Test
    fun manualAddsTheTrimmedContactAndBlankFieldsNothing() {
        seedGroup()
        openContacts()
        compose.waitForText("No contacts yet.")
        addManually(" Ann ", "555-0101 ")
        compose.waitForText("555-0101")
        // A blank phone adds nothing, and nothing on screen changes to wait for. waitForIdle lets
        // the screen settle before the database is read.
        addManually("Bob", "  ")
        compose.waitForIdle()
        assertEquals(listOf("Ann" to "555-0101"), storedContacts().map { it.name to it.phoneNumber })
        assertEquals(true, storedContacts().single().isActive)
    }

    @Test
    fun switchingAContactOffShowsOnTheGroupCard() {
        seedGroup("Ann" to "555-0101", "Bob" to "555-0102")
        openContacts()
        compose.waitForText("Bob")
        // Rows are in the order added, so the second switch is Bob's.
        compose.onAllNodes(isToggleable())[1].performClick()
        compose.onNodeWithContentDescription("Back").performClick()
        compose.waitForText("1 of 2 active")
        // Ann stays on and Bob is off, matching the card's 1 of 2.
        assertEquals(listOf(true, false), storedContacts().map { it.isActive })
    }

    @Test
    fun deleteHidesTheContactAndUndoBringsItBack() {
        seedGroup("Ann" to "555-0101", "Bob" to "555-0102")
        openContacts()
        compose.waitForText("Ann")
        delete(0)
        compose.waitForNoText("Ann")
        compose.onNodeWithText("Undo").performClick()
        compose.waitForText("Ann")
        compose.waitForNoText("Undo")
        // Undo came before the delete was committed, so both rows are still stored.
        assertEquals(2, storedContacts().size)
    }

    @Test
    fun deleteIsCommittedWhenLeftAloneWhenAnotherIsDeletedOrWhenTheScreenGoes() {
        seedGroup("Ann" to "555-0101", "Bob" to "555-0102", "Cy" to "555-0103")
        openContacts()
        compose.waitForText("Ann")
        delete(0)
        compose.waitForNoText("Ann")
        // With Ann hidden, Bob is now the first row. The first wait sees Ann's row gone once Bob
        // is deleted; the second sees Bob's row gone with nothing more done.
        delete(0)
        compose.waitForNoText("Bob")
        compose.waitUntil(10_000) { storedContacts().map { it.name } == listOf("Bob", "Cy") }
        compose.waitUntil(10_000) { storedContacts().map { it.name } == listOf("Cy") }

        delete(0)
        compose.waitForNoText("Cy")
        compose.onNodeWithContentDescription("Back").performClick()
        // Cy's pending delete is stored after the screen is left.
        compose.waitUntil(10_000) { storedContacts().isEmpty() }
    }

    @Test
    fun importAddsTheChosenPhoneContactsAndSkipsNumbersAlreadyInTheGroup() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // The row with a null number tests that the importer drops it. The provider returns the
        // rows sorted by name.
        PhoneContactsProvider.register("Bob" to "555-0102", "Ann" to "555-0101", "No number" to null)
        seedGroup("Ann" to "555-0101")
        openContacts()
        compose.onNodeWithText("Import").performClick()
        compose.waitForText("555-0102")
        compose.onNodeWithText("No number").assertDoesNotExist()
        compose.onNodeWithText("Bob").performClick()
        // The group's own Ann comes first, then the dialog's.
        compose.onAllNodesWithText("Ann")[1].performClick()
        // The first "Import" is the screen's button, and the second is the dialog's confirm.
        compose.onAllNodesWithText("Import")[1].performClick()

        // Ann's number is already in the group, so only Bob is added, as a new active contact
        // after Ann.
        compose.waitForText("1 skipped: already in the group")
        assertEquals(
            listOf("Ann" to "555-0101", "Bob" to "555-0102"),
            storedContacts().map { it.name to it.phoneNumber }
        )
        assertEquals(true, storedContacts().last().isActive)
    }
}

/*
 * UI tests for the group list's dialogs: creating from the "New group" button, and renaming,
 * duplicating and deleting from a card's menu. Each test acts in the dialog and then checks the
 * cards and, through the repositories, the stored groups.
 */
package com.example.tens.ui.groups

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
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

@RunWith(AndroidJUnit4::class)
class GroupDialogsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun storedGroups() = withRepositories { groups, _ -> groups.observeAllGroups().first() }

    /**
     * Returns the id of Work with Ann and Bob, where the last active one is switched off, so its
     * card reads "1 of 2 active".
     */
    private fun seedWork(): Long = withRepositories { groups, contacts ->
        groups.createGroup("Work").also { id ->
            contacts.addContact(id, "Ann", "555-0101")
            contacts.addContact(id, "Bob", "555-0102")
            contacts.setContactActive(contacts.getActiveContacts(id).last().id, false)
        }
    }

    @Test
    fun createStoresTheTrimmedNameAndABlankNameNothing() {
        val scenario = launchApp()
        compose.onNodeWithContentDescription("New group").performClick()
        compose.onNodeWithText("New Group").assertIsDisplayed()
        // The dialog has a single editable field, so hasSetTextAction alone finds it.
        compose.onNode(hasSetTextAction()).performTextInput("  Work ")
        compose.onNodeWithText("Create").performClick()
        compose.waitForText("Work")
        // A new group starts with no contacts.
        compose.onNodeWithText("0 of 0 active").assertIsDisplayed()

        compose.onNodeWithContentDescription("New group").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("   ")
        compose.onNodeWithText("Create").performClick()
        // A blank name produces no visible change, so waitForIdle lets the click settle before the
        // database is checked.
        compose.waitForIdle()
        assertEquals(listOf("Work"), storedGroups().map { it.name })

        // The group outlives the activity: once it is recreated, the list shows Work again.
        scenario.recreate()
        compose.waitForText("Work")
    }

    @Test
    fun renameStartsWithTheCurrentNameAndIgnoresABlankOne() {
        seedWork()
        launchApp()
        compose.openCardMenuItem("Work", "Rename")
        compose.onNodeWithText("Rename Group").assertIsDisplayed()
        compose.onNode(hasSetTextAction()).assertTextContains("Work")
        // Confirming a blank replacement must leave the group as it was; the next menu open finds
        // the card still named Work.
        compose.onNode(hasSetTextAction()).performTextReplacement(" ")
        // The menu closed when its item was picked. "Rename" now matches only the dialog's button,
        // not the "Rename Group" title, which differs in full.
        compose.onNodeWithText("Rename").performClick()

        compose.openCardMenuItem("Work", "Rename")
        compose.onNode(hasSetTextAction()).performTextReplacement("Office")
        compose.onNodeWithText("Rename").performClick()
        compose.waitForText("Office")
        assertEquals(listOf("Office"), storedGroups().map { it.name })
    }

    @Test
    fun duplicateCopiesTheGroupWithItsContacts() {
        seedWork()
        launchApp()
        compose.openCardMenuItem("Work", "Duplicate")
        compose.onNodeWithText("Duplicate Group").assertIsDisplayed()
        compose.onNodeWithText("New group name").assertIsDisplayed()
        compose.onNode(hasSetTextAction()).performTextReplacement("Work 2")
        compose.onNodeWithText("Duplicate").performClick()

        compose.waitForText("Work 2")
        // Two cards reading "1 of 2 active" show that the copy took both contacts and the inactive
        // one's state.
        compose.waitUntil(10_000) {
            compose.onAllNodesWithText("1 of 2 active").fetchSemanticsNodes().size == 2
        }
    }

    @Test
    fun deleteAsksFirstAndRemovesTheGroupWithItsContacts() {
        val id = seedWork()
        launchApp()
        compose.openCardMenuItem("Work", "Delete")
        compose.onNodeWithText("Delete Group").assertIsDisplayed()
        // Cancel must leave the group in place.
        compose.onNodeWithText("Cancel").performClick()
        compose.onNodeWithText("Work").assertIsDisplayed()

        compose.openCardMenuItem("Work", "Delete")
        compose.onNodeWithText("Delete").performClick()
        compose.waitForNoText("Work")
        compose.onNodeWithText("No groups yet.\nTap + to create one.").assertIsDisplayed()
        // The group's contacts are gone along with it.
        val contactsLeft = withRepositories { _, contacts -> contacts.observeContactsByGroup(id).first() }
        assertEquals(emptyList<Any>(), contactsLeft)
    }
}

/*
 * UI tests for a group's message screen. A @Before seeds Work with a saved message and three
 * contacts, one of them inactive. Each test opens the screen from the card menu and checks one of
 * three things: the counts and send button, the saved message and segment counter, or a confirmed
 * send through PhoneSmsService.
 */
package com.example.tens.ui.message

import android.Manifest
import android.telephony.SmsManager
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.tens.app
import com.example.tens.assertGroupTitle
import com.example.tens.PhoneSmsService
import com.example.tens.launchApp
import com.example.tens.openCardMenuItem
import com.example.tens.waitForText
import com.example.tens.withRepositories
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class MessageScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Set by seedGroup before each test.
     */
    private var groupId = 0L

    /** Work: Ann and Bob active, Cy inactive, message "Hello all". */
    @Before
    fun seedGroup() = withRepositories { groups, contacts ->
        groupId = groups.createGroup("Work")
        groups.updateMessage(groupId, "Hello all")
        contacts.addContact(groupId, "Ann", "555-0101")
        contacts.addContact(groupId, "Bob", "555-0102")
        contacts.addContact(groupId, "Cy", "555-0103")
        contacts.setContactActive(contacts.getActiveContacts(groupId).last().id, false)
    }

    private fun openMessage() = compose.openCardMenuItem("Work", "Open message")

    @Test
    fun opensWithTheGroupsNameActiveCountAndSavedMessage() {
        launchApp()
        openMessage()
        compose.waitForText("2 of 3 contacts active")
        compose.waitForText("Hello all")
        compose.assertGroupTitle("Work", placeholder = "Message")
        compose.onNode(hasSetTextAction()).assertTextContains("Hello all")
        compose.onNodeWithText("Send to 2 Active Contacts").assertIsDisplayed()
    }

    @Test
    fun editingSavesTheMessageAndCountsItsSegments() {
        val scenario = launchApp()
        openMessage()
        compose.waitForText("Hello all")
        compose.onNode(hasSetTextAction()).performTextReplacement("a".repeat(160))
        // 160 characters fit one segment; one more, 161, needs two.
        compose.onNodeWithText("160 chars · 1 SMS segment").assertIsDisplayed()
        compose.onNode(hasSetTextAction()).performTextReplacement("a".repeat(161))
        compose.onNodeWithText("161 chars · 2 SMS segments").assertIsDisplayed()

        // Leaves through system back. The wait then polls the database until the 161 characters
        // are stored, so the edit is saved without any button.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(10_000) {
            withRepositories { groups, _ -> groups.getGroupById(groupId)?.message } == "a".repeat(161)
        }
        openMessage()
        // Reopened, the screen counts the stored text, so the counter shows the same result.
        compose.waitForText("161 chars · 2 SMS segments")

        compose.onNode(hasSetTextAction()).performTextReplacement("   ")
        // Text made only of spaces counts as empty: the send button is disabled even though the
        // field is not.
        compose.onNodeWithText("Send to 2 Active Contacts").assertIsNotEnabled()
    }

    @Test
    fun sendConfirmsThenSendsToTheActiveContactsOnly() {
        // Dee shares Ann's number, so there are 4 contacts, 3 of them active, and the send must
        // not merge the duplicate.
        withRepositories { _, contacts -> contacts.addContact(groupId, "Dee", "555-0101") }
        PhoneSmsService.register()
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS)
        launchApp()
        openMessage()
        compose.waitForText("3 of 4 contacts active")
        compose.waitForText("Hello all")
        compose.onNodeWithText("Send to 3 Active Contacts").performClick()
        compose.onNodeWithText("Send this message to all active contacts?").assertIsDisplayed()
        // "Send" matches only the dialog's button, because the screen's button reads "Send to 3
        // Active Contacts".
        compose.onNodeWithText("Send").performClick()

        compose.waitForText("Results: 3 of 3 sent")
        // Ann and Dee each get a result row for the shared number.
        assertEquals(2, compose.onAllNodesWithText("555-0101").fetchSemanticsNodes().size)
        compose.onNodeWithText("555-0102").assertIsDisplayed()
        // Cy is inactive, so no text goes to 555-0103.
        compose.onNodeWithText("555-0103").assertDoesNotExist()
        assertEquals(3, compose.onAllNodesWithContentDescription("Sent").fetchSemanticsNodes().size)
        val sms = shadowOf(app.getSystemService(SmsManager::class.java)).lastSentTextMessageParams
        // The short text goes as a single-part message, and the last one sent went to the shared
        // number.
        assertEquals("555-0101" to "Hello all", sms.destinationAddress to sms.text)
    }
}

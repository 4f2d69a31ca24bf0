/*
 * Checks the first screen on an empty database, then moves from a group card to its contacts and
 * message screens and back, with the data seeded before launch.
 */
package com.example.tens

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StartAndNavigationTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun startShowsTheEmptyGroupList() {
        launchApp()
        compose.onNodeWithText("No groups yet.\nTap + to create one.").assertIsDisplayed()
    }

    @Test
    fun cardMenuOpensThatGroupsContactsAndMessageAndBackReturns() {
        withRepositories { groups, contacts ->
            groups.createGroup("Family")
            // createGroup returns the new group's id, which addContact takes.
            contacts.addContact(groups.createGroup("Work"), "Ann", "555-0101")
        }
        val scenario = launchApp()

        compose.openCardMenuItem("Work", "Open contacts")
        compose.waitForText("555-0101")
        compose.assertGroupTitle("Work", placeholder = "Contacts")
        // Uses the toolbar's Back button. The message screen below leaves through the activity's
        // back dispatcher instead, so both ways out are exercised.
        compose.onNodeWithContentDescription("Back").performClick()

        compose.openCardMenuItem("Work", "Open message")
        compose.waitForText("1 of 1 contacts active")
        compose.assertGroupTitle("Work", placeholder = "Message")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

        compose.waitForText("Family")
        // onNodeWithText fails on more than one match, so only the Work card may read exactly "1
        // of 1 active".
        compose.onNodeWithText("1 of 1 active").assertIsDisplayed()
    }
}

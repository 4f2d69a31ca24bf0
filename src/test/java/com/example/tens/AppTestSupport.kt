/*
 * Shared helpers for the Robolectric tests. They seed and read the database through the app's
 * repositories, launch MainActivity, and wait for or click group cards and screens by their text.
 */
package com.example.tens

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.example.tens.data.repository.ContactRepository
import com.example.tens.data.repository.GroupRepository
import com.example.tens.data.repository.impl.ContactRepositoryImpl
import com.example.tens.data.repository.impl.GroupRepositoryImpl
import com.example.tens.di.DatabaseModule
import kotlinx.coroutines.runBlocking

val app: TensApplication get() = ApplicationProvider.getApplicationContext()

/** Reads or writes the app's database file through the app's own repositories. */
fun <T> withRepositories(block: suspend (GroupRepository, ContactRepository) -> T): T = runBlocking {
    // Opens a database instance of its own for each call; the finally closes it even when the
    // block throws, so no call leaves it open.
    val db = DatabaseModule.provideDatabase(app)
    try {
        block(GroupRepositoryImpl(db.groupDao(), db.contactDao()), ContactRepositoryImpl(db.contactDao()))
    } finally {
        db.close()
    }
}

fun launchApp(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java)

/**
 * Polls for up to ten seconds until at least one node's text equals [text] exactly; waitUntil
 * throws on timeout.
 */
fun ComposeTestRule.waitForText(text: String) =
    waitUntil(10_000) { onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

fun ComposeTestRule.waitForNoText(text: String) =
    waitUntil(10_000) { onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

/** A group screen's title: its placeholder until the group is loaded, and then the only [name] shown. */
fun ComposeTestRule.assertGroupTitle(name: String, placeholder: String) {
    waitForNoText(placeholder)
    waitUntil(10_000) { onAllNodes(hasText(name)).fetchSemanticsNodes().size == 1 }
    onNodeWithText(name).assertIsDisplayed()
}

fun ComposeTestRule.openCardMenuItem(groupName: String, item: String) {
    waitForText(groupName)
    // Several cards each have a "Group actions" button, and the sibling holding [groupName] picks
    // this card's one. [item] must then be the only node with that text.
    onNode(hasContentDescription("Group actions") and hasAnySibling(hasText(groupName))).performClick()
    onNodeWithText(item).performClick()
}

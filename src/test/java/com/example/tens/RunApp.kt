package com.example.tens

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The README's start command: launches MainActivity under Robolectric, its host, and prints what
 * the screen shows. Not part of the test run (its name is not a test's).
 */
@RunWith(AndroidJUnit4::class)
class RunApp {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        launchApp()
        // Let launch and the first data load settle, so the printed tree is the screen's real
        // first state.
        compose.waitForIdle()
        // Int.MAX_VALUE prints the whole tree rather than cutting it off at some depth.
        println(compose.onRoot().printToString(maxDepth = Int.MAX_VALUE))
    }
}

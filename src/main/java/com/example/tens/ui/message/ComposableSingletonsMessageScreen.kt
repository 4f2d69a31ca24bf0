/*
 * Holds fixed composable content for the message UI: a back-arrow icon with its description, a
 * title, send and cancel labels, and a confirmation prompt.
 */
package com.example.tens.ui.message

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsMessageScreenKt {
    internal var lambda_1: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            "Back"
        )
    }
    internal var lambda_2: @Composable () -> Unit = {
        Text("Message")
    }
    /**
     * The Send and Cancel labels take a RowScope receiver, which matches the content slot type of
     * Material3 buttons.
     */
    internal var lambda_3: @Composable RowScope.() -> Unit = {
        Text("Send")
    }
    internal var lambda_4: @Composable RowScope.() -> Unit = {
        Text(
            "Cancel"
        )
    }
    internal var lambda_5: @Composable () -> Unit = {
        Text("Ready to send Message?")
    }
}

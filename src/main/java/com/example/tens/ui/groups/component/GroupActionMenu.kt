/*
 * Draws a dropdown of per-group actions whose items only invoke the caller's callbacks. The menu
 * holds no state of its own: the caller drives visibility through expanded. The item clicks here
 * do not collapse the menu, so the caller's handlers must also reset expanded.
 */
package com.example.tens.ui.groups.component

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun GroupActionMenu(
    expanded: Boolean,
    onDismiss: () -> Unit,
    onRename: () -> Unit,
    onDuplicate: () -> Unit,
    onDelete: () -> Unit,
    onOpenContacts: () -> Unit,
    onOpenMessage: () -> Unit,
) {
    // onDismissRequest fires on an outside tap or back press.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
    ) {
        DropdownMenuItem(
            text = { Text("Open contacts") },
            onClick = onOpenContacts,
        )
        DropdownMenuItem(
            text = { Text("Open message") },
            onClick = onOpenMessage,
        )
        DropdownMenuItem(
            text = { Text("Rename") },
            onClick = onRename,
        )
        DropdownMenuItem(
            text = { Text("Duplicate") },
            onClick = onDuplicate,
        )
        // The theme's error colour marks Delete as the destructive action.
        DropdownMenuItem(
            text = { Text("Delete", color = MaterialTheme.colorScheme.error) },
            onClick = onDelete,
        )
    }
}

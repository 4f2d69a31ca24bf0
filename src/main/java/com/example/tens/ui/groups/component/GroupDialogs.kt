/*
 * Dialogs for creating, renaming, duplicating and deleting a group. The first three share
 * GroupNameDialog and differ only in their text and starting name; the delete dialog only asks for
 * confirmation.
 */
package com.example.tens.ui.groups.component

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * Starts with an empty name.
 */
@Composable
fun CreateGroupDialog(
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
) = GroupNameDialog("New Group", "Group name", "Create", "", onConfirm, onDismiss)

/**
 * Starts with the group's current name.
 */
@Composable
fun RenameGroupDialog(
    currentName: String,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
) = GroupNameDialog("Rename Group", "Group name", "Rename", currentName, onConfirm, onDismiss)

/**
 * Prefills the source name plus " copy", for example "Trip" becomes "Trip copy", and hands on the
 * edited name.
 */
@Composable
fun DuplicateGroupDialog(
    sourceName: String,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
) = GroupNameDialog(
    "Duplicate Group", "New group name", "Duplicate", "$sourceName copy", onConfirm, onDismiss
)

/**
 * Performs no deletion; onConfirm leaves that to the caller.
 */
@Composable
fun DeleteGroupDialog(
    name: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Delete Group") },
        text = { Text("Delete \"$name\" and all its contacts?") },
        confirmButton = {
            TextButton(onClick = onConfirm) {
                // The error color marks the destructive action.
                Text("Delete", color = MaterialTheme.colorScheme.error)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
    )
}

/**
 * One name field; the name is handed on as typed, blank or not, for the caller to judge.
 */
@Composable
private fun GroupNameDialog(
    title: String,
    label: String,
    confirmText: String,
    initialName: String,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Keyed on nothing, so a new initialName while the dialog is shown does not reset the field.
    var name by remember { mutableStateOf(initialName) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            OutlinedTextField(
                value = name,
                onValueChange = { name = it },
                label = { Text(label) },
                singleLine = true,
            )
        },
        confirmButton = {
            TextButton(onClick = { onConfirm(name) }) { Text(confirmText) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
    )
}

/*
 * Shows one group's contacts, each with an active switch and a delete button, and adds contacts by
 * hand or from the device address book. State comes from ContactListViewModel's group, contacts
 * and deviceContacts flows, and every user action calls back into the view model. Deletes go
 * through requestDelete and are settled by a snackbar that calls undoDelete or confirmDelete.
 * Import asks for READ_CONTACTS first; only a grant loads the device contacts and opens the
 * picker.
 */
package com.example.tens.ui.contacts

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.tens.domain.model.Contact
import com.example.tens.util.DeviceContact
import kotlinx.coroutines.flow.collectLatest

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactListScreen(
    groupId: Long,
    onBack: () -> Unit,
    model: ContactListViewModel = viewModel()
) {
    // collectAsState recomposes the screen on each new value from the view model's flows.
    val group by model.group.collectAsState()
    val contacts by model.contacts.collectAsState()
    val deviceContacts by model.deviceContacts.collectAsState()

    // Remembered so the snackbar queue survives recomposition; the delete and import effects share
    // it.
    val snackbarHostState = remember { SnackbarHostState() }
    // Plain remember, so an open dialog is lost if the activity is recreated.
    var showManualDialog by remember { mutableStateOf(false) }
    var showImportDialog by remember { mutableStateOf(false) }

    // A newer delete cancels the snackbar still showing; the view model has already committed
    // the contact that snackbar offered back.
    LaunchedEffect(model) {
        // On that cancellation showSnackbar throws, so neither undoDelete nor confirmDelete runs
        // for the older event.
        model.snackbarEvent.collectLatest {
            val result = snackbarHostState.showSnackbar(
                message = "Contact deleted",
                actionLabel = "Undo",
                duration = SnackbarDuration.Short
            )
            // Tapping Undo restores the contact; a timeout or swipe returns Dismissed and confirms
            // the delete.
            if (result == SnackbarResult.ActionPerformed) model.undoDelete() else model.confirmDelete()
        }
    }
    // Uses collect rather than collectLatest, so each skipped count waits its turn in the host's
    // queue, for example 3 shows "3 skipped: already in the group".
    LaunchedEffect(model) {
        model.importSkippedEvent.collect { skipped ->
            snackbarHostState.showSnackbar("$skipped skipped: already in the group")
        }
    }

    // A denial does nothing: no load and no dialog.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // The dialog opens with whatever deviceContacts holds and recomposes as that value
            // changes.
            model.loadDeviceContacts()
            showImportDialog = true
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(group?.name ?: "Contacts") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer
                )
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(modifier = Modifier.weight(1f), onClick = { showManualDialog = true }) {
                    Text("Manual")
                }
                Button(
                    modifier = Modifier.weight(1f),
                    onClick = { permissionLauncher.launch(Manifest.permission.READ_CONTACTS) }
                ) {
                    Text("Import")
                }
            }

            // weight(1f) gives the list the height left under the buttons, and the list scrolls
            // within it.
            LazyColumn(modifier = Modifier.weight(1f)) {
                // With no contacts this placeholder is the only item, since the items call below
                // then adds none.
                if (contacts.isEmpty()) {
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(32.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "No contacts yet.",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                    }
                }
                // Keys are primary-key ids, so they are distinct as LazyColumn requires, and each
                // row's state stays with its contact when the list changes.
                items(contacts, key = { it.id }) { contact ->
                    ContactRow(
                        contact = contact,
                        onActiveChange = { model.setContactActive(contact.id, it) },
                        onDelete = { model.requestDelete(contact.id) }
                    )
                }
            }
        }
    }

    if (showManualDialog) {
        // Name and phone go to the view model as typed, blank included.
        ManualContactDialog(
            onConfirm = { name, phone ->
                model.addContact(name, phone)
                showManualDialog = false
            },
            onDismiss = { showManualDialog = false }
        )
    }
    if (showImportDialog) {
        // Gets the current device list; the dialog closes right after the import call, and skipped
        // duplicates are reported through importSkippedEvent.
        ImportContactsDialog(
            deviceContacts = deviceContacts,
            onConfirm = { selected ->
                model.importDeviceContacts(selected)
                showImportDialog = false
            },
            onDismiss = { showImportDialog = false }
        )
    }
}

/**
 * Name and number fill the width on the left, with the active switch and the delete button
 * trailing.
 */
@Composable
private fun ContactRow(contact: Contact, onActiveChange: (Boolean) -> Unit, onDelete: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = contact.name, style = MaterialTheme.typography.bodyMedium)
            Text(
                text = contact.phoneNumber,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // Controlled by contact.isActive, so it shows the new position only after the stored value
        // changes and the list emits again.
        Switch(checked = contact.isActive, onCheckedChange = onActiveChange)
        IconButton(onClick = onDelete) {
            Icon(Icons.Filled.Delete, contentDescription = "Delete")
        }
    }
}

/**
 * Both fields start empty each time the dialog opens, because its remembered state is dropped when
 * showManualDialog turns false.
 */
@Composable
private fun ManualContactDialog(onConfirm: (name: String, phone: String) -> Unit, onDismiss: () -> Unit) {
    var name by remember { mutableStateOf("") }
    var phone by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Add Contact") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = name,
                    onValueChange = { name = it },
                    label = { Text("Name") },
                    singleLine = true
                )
                OutlinedTextField(
                    value = phone,
                    onValueChange = { phone = it },
                    label = { Text("Phone") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
                )
            }
        },
        confirmButton = {
            TextButton(onClick = { onConfirm(name, phone) }) { Text("Add") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        }
    )
}

/**
 * The selection starts empty on each opening and is returned in the order the contacts were
 * ticked.
 */
@Composable
private fun ImportContactsDialog(
    deviceContacts: List<DeviceContact>,
    onConfirm: (List<DeviceContact>) -> Unit,
    onDismiss: () -> Unit
) {
    // A state list, so adding or removing a contact recomposes the checkboxes that test
    // membership.
    val selected = remember { mutableStateListOf<DeviceContact>() }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Import Contacts") },
        text = {
            LazyColumn(modifier = Modifier.heightIn(max = 400.dp)) {
                // Membership checks use DeviceContact's equals.
                items(deviceContacts) { device ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .toggleable(
                                value = device in selected,
                                onValueChange = { if (it) selected += device else selected -= device }
                            )
                            .padding(vertical = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // With a null onCheckedChange the checkbox ignores clicks itself, so a tap
                        // toggles once, through the row.
                        Checkbox(checked = device in selected, onCheckedChange = null)
                        Column {
                            Text(text = device.name, style = MaterialTheme.typography.bodyMedium)
                            Text(
                                text = device.phoneNumber,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = { onConfirm(selected.toList()) }) { Text("Import") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        }
    )
}

/*
 * Shows a screen for writing one text message, sending it to the active contacts of a group, and
 * following each contact's send status. The screen reads its state from MessageViewModel flows and
 * writes typed text back through onMessageChanged. Pressing the send button opens a confirmation
 * dialog. Confirming either calls sendSms straight away or first asks for the SEND_SMS permission,
 * and the permission callback then starts the send. Once results exist, the list shows progress
 * while sending and totals afterwards, with SendResultRow drawing one entry per contact.
 */
package com.example.tens.ui.message

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.tens.service.SendResult
import com.example.tens.service.SendStatus

/**
 * The opt-in is needed because TopAppBar and TopAppBarDefaults are marked experimental in Material
 * 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MessageScreen(
    groupId: Long,
    onBack: () -> Unit,
    model: MessageViewModel = viewModel()
) {
    // Each collectAsState call makes the screen recompose when its flow emits, so every value
    // below is the latest emitted state for this composition.
    val group by model.group.collectAsState()
    val contacts by model.contacts.collectAsState()
    val messageText by model.messageText.collectAsState()
    val sendResults by model.sendResults.collectAsState()
    val isSending by model.isSending.collectAsState()

    // activeCount drives the send button's enabled state and its label, while totalCount also
    // counts inactive contacts and is used only in the header text.
    val activeCount = contacts.count { it.isActive }
    val totalCount = contacts.size

    // The flag is held with remember, so it starts false whenever this screen enters composition.
    // The first confirmed send then goes through the permission launcher, and the launcher's
    // result sets the flag.
    var permissionGranted by remember { mutableStateOf(false) }

    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        permissionGranted = isGranted
        // Sending starts from here only when permission is granted; a denial leaves the flag
        // false, so the next confirmation asks again.
        if (isGranted) {
            model.sendSms()
        }
    }

    var showConfirmDialog by remember { mutableStateOf(false) }

    val focusManager = LocalFocusManager.current

    // A message of only spaces counts as blank and disables sending. Sending is also blocked while
    // isSending is true, so a second batch cannot start while one is running.
    val canSend = messageText.isNotBlank() && activeCount > 0 && !isSending

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(group?.name ?: "Message") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer
                )
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Header
            Text(
                text = "$activeCount of $totalCount contacts active",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )

            // Message input
            OutlinedTextField(
                value = messageText,
                onValueChange = model::onMessageChanged,
                label = { Text("Type your message here...") },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(160.dp),
                maxLines = 10
            )

            // Character and segment count
            val charCount = messageText.length
            // This is a ceiling division with 160 characters for a single segment and 153 per part
            // once the text is longer. For example, 160 chars gives 1 segment, 161 gives
            // (161+152)/153 = 2, 306 gives 2 and 307 gives 3. The count uses the String length
            // with these fixed sizes whatever the characters are.
            val segments = if (charCount == 0) 0
                           else (charCount + (if (charCount <= 160) 160 else 153) - 1) / (if (charCount <= 160) 160 else 153)
            Text(
                text = "$charCount chars · $segments SMS segment${if (segments != 1) "s" else ""}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )

            // Confirmation dialog
            if (showConfirmDialog) {
                // The dialog exists only while showConfirmDialog is true. Tapping outside it or
                // pressing Cancel just hides it without sending.
                AlertDialog(
                    onDismissRequest = { showConfirmDialog = false },
                    text = { Text("Send this message to all active contacts?") },
                    confirmButton = {
                        Button(
                            onClick = {
                                showConfirmDialog = false
                                if (permissionGranted) {
                                    // Permission was already recorded as granted, so the send
                                    // starts at once.
                                    model.sendSms()
                                } else {
                                    // Without a recorded grant, the send is left to the launcher
                                    // callback, which calls sendSms only if the user grants it.
                                    permissionLauncher.launch(Manifest.permission.SEND_SMS)
                                }
                            }
                        ) {
                            Text("Send")
                        }
                    },
                    dismissButton = {
                        TextButton(onClick = { showConfirmDialog = false }) {
                            Text("Cancel")
                        }
                    }
                )
            }

            // Clearing focus before the dialog opens takes focus off the text field. The button is
            // enabled only when canSend holds.
            Button(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    focusManager.clearFocus()
                    showConfirmDialog = true
                },
                enabled = canSend
            ) {
                // The spinner appears only while isSending is true, and canSend keeps the button
                // disabled during that time.
                if (isSending) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 2.dp
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                }
                // The plural "s" is added for any count except 1, so 0 contacts reads "Send to 0
                // Active Contacts".
                Text("Send to $activeCount Active Contact${if (activeCount != 1) "s" else ""}")
            }

            // Results section
            if (sendResults != null) {
                // The whole results section is drawn only when sendResults is non-null.
                HorizontalDivider()
                Spacer(modifier = Modifier.height(4.dp))

                if (isSending) {
                    // Only the final statuses SENT and FAILED count as progress; PENDING and
                    // SENDING entries do not. With 5 results where 2 are sent and 1 failed, this
                    // shows "Sending: 3 of 5...".
                    val progress = sendResults!!.count { it.status == SendStatus.SENT || it.status == SendStatus.FAILED }
                    val total = sendResults!!.size
                    Text(
                        text = "Sending: $progress of $total...",
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleSmall
                    )
                } else {
                    // After sending ends, the summary counts the success flag, not the status
                    // field.
                    val successCount = sendResults!!.count { it.success }
                    // This local hides the outer totalCount and counts send results, not group
                    // contacts.
                    val totalCount = sendResults!!.size
                    Text(
                        text = "Results: $successCount of $totalCount sent",
                        style = MaterialTheme.typography.titleSmall
                    )
                }

                // weight(1f) gives the list the rest of the column's height, so it scrolls inside
                // the screen below the controls.
                LazyColumn(
                    modifier = Modifier.weight(1f)
                ) {
                    // Rows keep their place as statuses change during the send, so the default
                    // position key keeps their identity; two contacts may share a phone number.
                    items(sendResults!!) { result ->
                        SendResultRow(result = result)
                    }
                }
            }
        }
    }
}

@Composable
fun SendResultRow(result: SendResult) {
    // Rows still PENDING are drawn at 45% opacity; every other status is drawn fully opaque.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .alpha(if (result.status == SendStatus.PENDING) 0.45f else 1f),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One indicator is picked per status: a clock for PENDING, a spinner for SENDING, a check
        // for SENT and a warning for FAILED.
        when (result.status) {
            SendStatus.PENDING -> {
                Icon(
                    imageVector = Icons.Filled.AccessTime,
                    contentDescription = "Pending",
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            SendStatus.SENDING -> {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    strokeWidth = 2.dp
                )
            }
            SendStatus.SENT -> {
                Icon(
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = "Sent",
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            SendStatus.FAILED -> {
                Icon(
                    imageVector = Icons.Filled.Warning,
                    contentDescription = "Failed",
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.error
                )
            }
        }

        // weight(1f) lets the text column fill the row width left after the 24 dp indicator and
        // the 8 dp spacing.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = result.name,
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                text = result.phone,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            // The error line is shown only for a FAILED result that has a non-null errorMessage,
            // so a failure with no message shows just the name and phone.
            if (result.status == SendStatus.FAILED && result.errorMessage != null) {
                Text(
                    text = result.errorMessage,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/*
 * Shows the groups from the view model as a scrolling list of cards, or a centered hint when the
 * list is empty, with a floating button that starts creating a group. Each card passes its open
 * actions to the navigation callbacks by group id. Its rename, duplicate and delete actions
 * instead set one shared dialog state that records the target group. The when block below the
 * scaffold shows the matching dialog. Confirming calls the matching view-model method and clears
 * the state, while dismissing only clears it, so at most one dialog is open at a time.
 */
package com.example.tens.ui.groups

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.tens.ui.groups.component.CreateGroupDialog
import com.example.tens.ui.groups.component.DeleteGroupDialog
import com.example.tens.ui.groups.component.DuplicateGroupDialog
import com.example.tens.ui.groups.component.GroupCard
import com.example.tens.ui.groups.component.RenameGroupDialog

/**
 * Lists all groups with Create / Rename / Duplicate / Delete actions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GroupListScreen(
    onOpenContacts: (groupId: Long) -> Unit,
    onOpenMessage: (groupId: Long) -> Unit,
    model: GroupListViewModel = viewModel(),
) {
    // collectAsState with no initial value needs a StateFlow, so the first composition already
    // reads its current list, and each later emission recomposes the screen.
    val groups by model.groups.collectAsState()
    // The active dialog (if any) and the group it applies to.
    var activeDialog by remember { mutableStateOf<GroupDialog?>(null) }

    // Both content branches apply innerPadding so they are not drawn under the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Tens - 10 Per Math Problem") },
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = { activeDialog = GroupDialog.Create }) {
                // The button shows only an icon, so this description is the label screen readers
                // announce.
                Icon(Icons.Default.Add, contentDescription = "New group")
            }
        },
    ) { innerPadding ->
        if (groups.isEmpty()) {
            // This branch also shows before any group has been created, since it depends only on
            // the list being empty.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentAlignment = Alignment.Center,
            ) {
                // The newline splits the hint over two centered lines.
                Text(
                    text = "No groups yet.\nTap + to create one.",
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        } else {
            // contentPadding insets the cards inside the scroll area on top of the scaffold's
            // padding, and spacedBy adds 8dp only between cards.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Keying by id keeps each item tied to its group rather than its position when
                // groups are added or removed, so ids must be unique within the list. Each lambda
                // captures this card's group, so the dialog state records exactly which group it
                // acts on.
                items(groups, key = { it.id }) { group ->
                    GroupCard(
                        group = group,
                        onOpenContacts = { onOpenContacts(group.id) },
                        onOpenMessage = { onOpenMessage(group.id) },
                        onRename = { activeDialog = GroupDialog.Rename(group) },
                        onDuplicate = { activeDialog = GroupDialog.Duplicate(group) },
                        onDelete = { activeDialog = GroupDialog.Delete(group) },
                    )
                }
            }
        }
    }

    // One dialog host per open operation.
    when (val current = activeDialog) {
        is GroupDialog.Create -> CreateGroupDialog(
            onConfirm = { name ->
                model.createGroup(name)
                activeDialog = null
            },
            onDismiss = { activeDialog = null },
        )
        is GroupDialog.Rename -> RenameGroupDialog(
            currentName = current.group.name,
            onConfirm = { name ->
                model.renameGroup(current.group.id, name)
                activeDialog = null
            },
            onDismiss = { activeDialog = null },
        )
        is GroupDialog.Duplicate -> DuplicateGroupDialog(
            sourceName = current.group.name,
            onConfirm = { name ->
                model.duplicateGroup(current.group.id, name)
                activeDialog = null
            },
            onDismiss = { activeDialog = null },
        )
        is GroupDialog.Delete -> DeleteGroupDialog(
            name = current.group.name,
            onConfirm = {
                model.deleteGroup(current.group.id)
                activeDialog = null
            },
            onDismiss = { activeDialog = null },
        )
        // Binding activeDialog to current lets each branch smart-cast it and keeps the group
        // chosen when the dialog opened. This null branch covers the no-dialog case and renders
        // nothing.
        null -> Unit
    }
}

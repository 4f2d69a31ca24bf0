/*
 * Renders one group as a full-width card with its name, an active-of-total contact count and an
 * overflow icon that opens an action menu. The menu's open flag is local remembered state: the
 * icon button sets it true, and the dismiss lambda and every action lambda set it false. Each
 * action then forwards to the matching caller-supplied callback, so the card itself changes no
 * group data.
 */
package com.example.tens.ui.groups.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.tens.domain.model.Group

@Composable
fun GroupCard(
    group: Group,
    onRename: () -> Unit,
    onDuplicate: () -> Unit,
    onDelete: () -> Unit,
    onOpenContacts: () -> Unit,
    onOpenMessage: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered per card instance so the flag survives recomposition; it starts closed and, being
    // plain remember, is not restored after a configuration change.
    val menuExpanded = remember { mutableStateOf(false) }
    Card(
        modifier = modifier.fillMaxWidth(),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Weight 1f gives the text column all row width left after the icon button, keeping
            // the button at the right edge even with long names.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(text = group.name, style = MaterialTheme.typography.titleMedium)
                // Counts are shown as-is with no check that active is at most total; for example 3
                // active and 5 total gives "3 of 5 active".
                Text(
                    text = "${group.activeContactCount} of ${group.contactCount} active",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // The button only opens the menu; closing is left to the lambdas passed below.
            IconButton(onClick = { menuExpanded.value = true }) {
                Icon(Icons.Default.MoreVert, contentDescription = "Group actions")
            }
            // Each menu action closes the menu before running its callback
            GroupActionMenu(
                menuExpanded.value,
                { menuExpanded.value = false },
                {
                    // The lambdas are passed by position and all share the type () -> Unit, so
                    // reordering them would compile but wire actions to the wrong menu items.
                    menuExpanded.value = false
                    onRename()
                },
                {
                    menuExpanded.value = false
                    onDuplicate()
                },
                {
                    menuExpanded.value = false
                    onDelete()
                },
                {
                    menuExpanded.value = false
                    onOpenContacts()
                },
                {
                    menuExpanded.value = false
                    onOpenMessage()
                },
            )
        }
    }
}

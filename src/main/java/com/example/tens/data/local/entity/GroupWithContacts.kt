/*
 * A group with its contacts; Room fills contacts by matching contacts.groupId to the group's id.
 */
package com.example.tens.data.local.entity

import androidx.room.Embedded
import androidx.room.Relation

data class GroupWithContacts(
    @Embedded val group: GroupEntity,
    @Relation(parentColumn = "id", entityColumn = "groupId")
    val contacts: List<ContactEntity>
)

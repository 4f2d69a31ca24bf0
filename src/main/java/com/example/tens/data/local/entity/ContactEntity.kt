package com.example.tens.data.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A contact row goes with its group: deleting the group deletes its contacts.
 */
@Entity(
    tableName = "contacts",
    foreignKeys = [ForeignKey(
        entity = GroupEntity::class,
        parentColumns = ["id"],
        childColumns = ["groupId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("groupId")]
)
/**
 * An id of 0 lets Room assign the key on insert. The groupId index keeps cascades and per-group
 * queries from scanning the whole table.
 */
data class ContactEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val groupId: Long,
    val name: String,
    val phoneNumber: String,
    val isActive: Boolean = true
)

/*
 * One group row. The message starts empty, and createdAt takes the clock when the object is
 * constructed, which sets the list order.
 */
package com.example.tens.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "contact_groups")
data class GroupEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val message: String = "",
    val createdAt: Long = System.currentTimeMillis()
)

/*
 * Group operations in domain terms: a live list, a lookup by id, and create, rename, delete,
 * duplicate and message updates.
 */
package com.example.tens.data.repository

import com.example.tens.domain.model.Group
import kotlinx.coroutines.flow.Flow

interface GroupRepository {
    fun observeAllGroups(): Flow<List<Group>>

    suspend fun getGroupById(groupId: Long): Group?

    suspend fun createGroup(name: String): Long

    suspend fun renameGroup(groupId: Long, name: String)

    suspend fun deleteGroup(groupId: Long)

    suspend fun duplicateGroup(groupId: Long, newName: String)

    suspend fun updateMessage(groupId: Long, message: String)
}

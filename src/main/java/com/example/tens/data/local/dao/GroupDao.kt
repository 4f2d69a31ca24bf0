/*
 * Room queries on the contact_groups table. The group list is a live Flow; the other calls are
 * one-shot suspend functions keyed by group id.
 */
package com.example.tens.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.example.tens.data.local.entity.GroupEntity
import com.example.tens.data.local.entity.GroupWithContacts
import kotlinx.coroutines.flow.Flow

@Dao
interface GroupDao {

    /**
     * Joins the contacts so that the list is emitted again when a group's contacts change, and
     * the counts read for each group stay current.
     */
    @Query(
        """SELECT g.* FROM contact_groups g LEFT JOIN contacts c ON c.groupId = g.id
           GROUP BY g.id ORDER BY g.createdAt, g.id"""
    )
    /**
     * The LEFT JOIN keeps groups that have no contacts, and GROUP BY g.id folds the join back to
     * one row per group. The id breaks ties between groups created in the same millisecond.
     */
    fun observeAllGroups(): Flow<List<GroupEntity>>

    /**
     * Null when no group has this id.
     */
    @Query("SELECT * FROM contact_groups WHERE id = :groupId")
    suspend fun getGroupById(groupId: Long): GroupEntity?

    @Insert
    suspend fun insertGroup(group: GroupEntity): Long

    /**
     * An unknown id updates nothing.
     */
    @Query("UPDATE contact_groups SET name = :name WHERE id = :groupId")
    suspend fun updateGroupName(groupId: Long, name: String)

    @Query("DELETE FROM contact_groups WHERE id = :groupId")
    suspend fun deleteGroup(groupId: Long)

    @Transaction
    @Query("SELECT * FROM contact_groups WHERE id = :groupId")
    suspend fun getGroupWithContacts(groupId: Long): GroupWithContacts?

    @Query("UPDATE contact_groups SET message = :message WHERE id = :groupId")
    suspend fun updateMessage(groupId: Long, message: String)
}

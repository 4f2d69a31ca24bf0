/*
 * Room queries on the contacts table. Reads and counts are filtered by group and ordered by id,
 * while updates and deletes address one contact by its id.
 */
package com.example.tens.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.example.tens.data.local.entity.ContactEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ContactDao {

    /**
     * Room re-runs this query and emits a new list whenever the contacts table changes.
     */
    @Query("SELECT * FROM contacts WHERE groupId = :groupId ORDER BY id")
    fun observeContactsByGroup(groupId: Long): Flow<List<ContactEntity>>

    /**
     * Room stores Boolean as an integer, so active rows hold 1.
     */
    @Query("SELECT * FROM contacts WHERE groupId = :groupId AND isActive = 1 ORDER BY id")
    suspend fun getActiveContacts(groupId: Long): List<ContactEntity>

    /**
     * Returns 0 for a group with no contacts or an unknown id.
     */
    @Query("SELECT COUNT(*) FROM contacts WHERE groupId = :groupId")
    suspend fun getContactCount(groupId: Long): Int

    @Query("SELECT COUNT(*) FROM contacts WHERE groupId = :groupId AND isActive = 1")
    suspend fun getActiveContactCount(groupId: Long): Int

    /**
     * Returns the row id Room assigned to the new contact.
     */
    @Insert
    suspend fun insertContact(contact: ContactEntity): Long

    @Insert
    suspend fun insertContacts(contacts: List<ContactEntity>)

    /**
     * An unknown id matches no row and changes nothing.
     */
    @Query("UPDATE contacts SET isActive = :isActive WHERE id = :contactId")
    suspend fun setContactActive(contactId: Long, isActive: Boolean)

    @Query("DELETE FROM contacts WHERE id = :contactId")
    suspend fun deleteContact(contactId: Long)
}

/*
 * Turns stored group rows into domain groups, adding each group's total and active contact counts
 * queried from the contact DAO. Reads attach these counts per group. Writes go straight to the
 * group DAO, except duplication, which inserts a copied group row and then copies of its contacts
 * under the new id.
 */
package com.example.tens.data.repository.impl

import com.example.tens.data.local.dao.ContactDao
import com.example.tens.data.local.dao.GroupDao
import com.example.tens.data.local.entity.GroupEntity
import com.example.tens.data.repository.GroupRepository
import com.example.tens.domain.model.Group
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

class GroupRepositoryImpl(
    private val groupDao:   GroupDao,
    private val contactDao: ContactDao
) : GroupRepository {

    /**
     * The counts are passed in because the contact DAO supplies them, not the entity.
     */
    private fun GroupEntity.toDomain(totalContacts: Int, activeContacts: Int) = Group(
        id             = id,
        name           = name,
        message        = message,
        contactCount   = totalContacts,
        activeContactCount = activeContacts
    )

    // A new group list cancels the counting still running for the previous one
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeAllGroups(): Flow<List<Group>> =
        groupDao.observeAllGroups().transformLatest { groups ->
            emit(groups.map { group ->
                group.toDomain(
                    totalContacts  = contactDao.getContactCount(group.id),
                    activeContacts = contactDao.getActiveContactCount(group.id)
                )
            })
        }

    override suspend fun getGroupById(groupId: Long): Group? {
        // An unknown id returns null before any contact count is queried.
        val group = groupDao.getGroupById(groupId) ?: return null
        return group.toDomain(
            totalContacts  = contactDao.getContactCount(groupId),
            activeContacts = contactDao.getActiveContactCount(groupId)
        )
    }

    override suspend fun createGroup(name: String): Long =
        groupDao.insertGroup(GroupEntity(name = name))

    override suspend fun renameGroup(groupId: Long, name: String) =
        groupDao.updateGroupName(groupId, name)

    override suspend fun deleteGroup(groupId: Long) =
        groupDao.deleteGroup(groupId)

    override suspend fun duplicateGroup(groupId: Long, newName: String) {
        // An unknown id makes duplication do nothing.
        val original = groupDao.getGroupWithContacts(groupId) ?: return
        // The id is reset to 0 and createdAt is stamped now, and the id returned by the insert
        // becomes the owner of the copied contacts.
        val newGroupId = groupDao.insertGroup(
            original.group.copy(id = 0, name = newName, createdAt = System.currentTimeMillis())
        )
        // Each contact gets id 0 and the new group id, so the originals stay with the source
        // group.
        val duplicatedContacts = original.contacts.map {
            it.copy(id = 0, groupId = newGroupId)
        }
        contactDao.insertContacts(duplicatedContacts)
    }

    override suspend fun updateMessage(groupId: Long, message: String) =
        groupDao.updateMessage(groupId, message)
}

/*
 * Implements ContactRepository over ContactDao. Two private extensions copy the five fields
 * between ContactEntity and Contact in each direction. Each method makes one DAO call, and the
 * observed Flow is mapped on each emission, so the screen sees domain objects only.
 */
package com.example.tens.data.repository.impl

import com.example.tens.data.local.dao.ContactDao
import com.example.tens.data.local.entity.ContactEntity
import com.example.tens.data.repository.ContactRepository
import com.example.tens.domain.model.Contact
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ContactRepositoryImpl(
    private val contactDao: ContactDao
) : ContactRepository {

    /**
     * Copies the fields one to one, so a new field on either type must be added here and in
     * toEntity.
     */
    private fun ContactEntity.toDomain() = Contact(
        id          = id,
        groupId     = groupId,
        name        = name,
        phoneNumber = phoneNumber,
        isActive    = isActive
    )

    private fun Contact.toEntity() = ContactEntity(
        id          = id,
        groupId     = groupId,
        name        = name,
        phoneNumber = phoneNumber,
        isActive    = isActive
    )

    /**
     * Maps every emitted list in full, for example three entities become three Contacts in the
     * same id order.
     */
    override fun observeContactsByGroup(groupId: Long): Flow<List<Contact>> =
        contactDao.observeContactsByGroup(groupId).map { list -> list.map { it.toDomain() } }

    override suspend fun getActiveContacts(groupId: Long): List<Contact> =
        contactDao.getActiveContacts(groupId).map { it.toDomain() }

    override suspend fun setContactActive(contactId: Long, isActive: Boolean) =
        contactDao.setContactActive(contactId, isActive)

    override suspend fun addContact(groupId: Long, name: String, phoneNumber: String) {
        // Leaves id at 0 so Room generates it, and isActive takes its default of true.
        contactDao.insertContact(ContactEntity(groupId = groupId, name = name, phoneNumber = phoneNumber))
    }

    override suspend fun addContacts(contacts: List<Contact>) =
        contactDao.insertContacts(contacts.map { it.toEntity() })

    override suspend fun deleteContact(contactId: Long) =
        contactDao.deleteContact(contactId)
}

/*
 * Contact operations in domain terms with no Room types. ContactRepositoryImpl backs each
 * operation with one ContactDao call.
 */
package com.example.tens.data.repository

import com.example.tens.domain.model.Contact
import kotlinx.coroutines.flow.Flow

interface ContactRepository {
    fun observeContactsByGroup(groupId: Long): Flow<List<Contact>>

    suspend fun getActiveContacts(groupId: Long): List<Contact>

    suspend fun setContactActive(contactId: Long, isActive: Boolean)

    suspend fun addContact(groupId: Long, name: String, phoneNumber: String)

    suspend fun addContacts(contacts: List<Contact>)

    suspend fun deleteContact(contactId: Long)
}

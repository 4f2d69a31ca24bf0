/*
 * Holds one contact's phone number and active flag, tied to a group through groupId.
 */
package com.example.tens.domain.model

data class Contact(
    val id: Long,
    val groupId: Long,
    val name: String,
    val phoneNumber: String,
    val isActive: Boolean
)

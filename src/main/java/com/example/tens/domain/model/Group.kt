/*
 * Holds a group's name, message text and counts of all and of active contacts.
 */
package com.example.tens.domain.model

data class Group(
    val id: Long,
    val name: String,
    val message: String,
    val contactCount: Int,
    val activeContactCount: Int
)

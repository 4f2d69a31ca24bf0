package com.example.tens.util

/**
 * One of the phone's contacts, with one of its numbers.
 */
data class DeviceContact(
    val name: String,
    val phoneNumber: String
)

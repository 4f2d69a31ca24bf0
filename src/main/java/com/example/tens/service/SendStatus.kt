/*
 * A contact's send stage; SmsDispatcher emits SENDING, then SENT or FAILED.
 */
package com.example.tens.service

enum class SendStatus {
    PENDING,
    SENDING,
    SENT,
    FAILED
}

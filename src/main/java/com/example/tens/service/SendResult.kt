/*
 * Records the outcome of a send to one name and phone, with an optional error text.
 */
package com.example.tens.service

data class SendResult(
    val name: String,
    val phone: String,
    val status: SendStatus,
    val errorMessage: String? = null
) {
    /**
     * True only for SENT; any other status reads as false.
     */
    val success: Boolean get() = status == SendStatus.SENT
}

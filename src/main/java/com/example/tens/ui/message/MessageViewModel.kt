/*
 * Drives message sending for one group, exposing the group, its contacts, the draft text,
 * per-contact send results and a sending flag as StateFlows. The draft is filled from the group's
 * stored message at start, and every edit is written back. sendSms seeds a PENDING result for each
 * active contact, then swaps entries as the SmsDispatcher flow reports progress.
 */
package com.example.tens.ui.message

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.tens.data.repository.ContactRepository
import com.example.tens.data.repository.GroupRepository
import com.example.tens.domain.model.Contact
import com.example.tens.domain.model.Group
import com.example.tens.service.SendResult
import com.example.tens.service.SendStatus
import com.example.tens.service.SmsDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MessageViewModel(
    savedStateHandle: SavedStateHandle,
    private val groupRepository: GroupRepository,
    private val contactRepository: ContactRepository,
    private val smsDispatcher: SmsDispatcher
) : ViewModel() {

    /**
     * If the key is missing this falls back to 0, so every repository call then uses group id 0.
     */
    val groupId: Long = savedStateHandle["groupId"] ?: 0L

    /**
     * The group is loaded once per collection start, because WhileSubscribed restarts the upstream
     * after all subscribers leave. It stays null until that load ends.
     */
    val group: StateFlow<Group?> = flow {
        emit(groupRepository.getGroupById(groupId))
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val contacts: StateFlow<List<Contact>> = contactRepository
        .observeContactsByGroup(groupId)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    private val _messageText = MutableStateFlow("")
    val messageText: StateFlow<String> = _messageText.asStateFlow()

    /**
     * Null until a send starts; from then on it holds one entry per active contact, in the
     * repository's order.
     */
    private val _sendResults = MutableStateFlow<List<SendResult>?>(null)
    val sendResults: StateFlow<List<SendResult>?> = _sendResults.asStateFlow()

    private val _isSending = MutableStateFlow(false)
    val isSending: StateFlow<Boolean> = _isSending.asStateFlow()

    init {
        // Завантажуємо збережений текст
        viewModelScope.launch {
            // Fills in the saved message only while the field is still empty, so text the user
            // typed before it arrived stays.
            groupRepository.getGroupById(groupId)?.let {
                _messageText.compareAndSet("", it.message)
            }
        }
    }

    /**
     * Every change launches its own save carrying the full current text.
     */
    fun onMessageChanged(text: String) {
        _messageText.value = text
        // Автозбереження
        viewModelScope.launch {
            groupRepository.updateMessage(groupId, text)
        }
    }

    fun sendSms() {
        // The trimmed text is captured here, so edits made during sending don't change what goes
        // out. Blank drafts send nothing.
        val text = _messageText.value.trim()
        if (text.isBlank()) return

        viewModelScope.launch {
            // This is cleared in finally, so it returns to false after success or failure alike.
            _isSending.value = true
            try {
                // Отримуємо активних абонентів
                val activeContacts = contactRepository.getActiveContacts(groupId)

                // Ініціалізуємо результати
                _sendResults.value = activeContacts.map { contact ->
                    SendResult(
                        name = contact.name,
                        phone = contact.phoneNumber,
                        status = SendStatus.PENDING
                    )
                }

                // Відправляємо
                smsDispatcher.sendToContacts(text, activeContacts).collect { result ->
                    val results = _sendResults.value.orEmpty()
                    // Each contact's results arrive in turn, so a result belongs to the first
                    // unfinished entry with its phone, even when two contacts share the number.
                    val index = results.indexOfFirst {
                        it.phone == result.phone && (it.status == SendStatus.PENDING || it.status == SendStatus.SENDING)
                    }
                    // With [A PENDING, B PENDING], a result for B's phone replaces index 1. With
                    // no unfinished match, index is -1 and the list comes back unchanged.
                    _sendResults.value = results.mapIndexed { i, it -> if (i == index) result else it }
                }
            } catch (e: Exception) {
                // A failure outside a single send leaves every unfinished contact failed.
                _sendResults.value = _sendResults.value?.map {
                    // Entries that already have a final status keep it, and a null list stays
                    // null.
                    if (it.status == SendStatus.PENDING || it.status == SendStatus.SENDING) {
                        it.copy(status = SendStatus.FAILED, errorMessage = e.message)
                    } else it
                }
            } finally {
                _isSending.value = false
            }
        }
    }
}

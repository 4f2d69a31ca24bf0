/*
 * Backs a screen that lists the contacts of one group, chosen by the saved-state "groupId"
 * argument. The repository's contact flow is combined with a single pending-delete slot, so one
 * contact can be hidden before it is really removed. requestDelete hides a contact and sends a
 * snackbar event. confirmDelete then removes it from the repository, or undoDelete shows it again.
 * Device contacts are loaded into their own flow and imported with phone-number duplicates
 * skipped, and the skip count is sent as a one-shot event. A delete still pending when the
 * ViewModel is cleared is carried out at that point.
 */
package com.example.tens.ui.contacts

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.tens.data.repository.ContactRepository
import com.example.tens.data.repository.GroupRepository
import com.example.tens.domain.model.Contact
import com.example.tens.util.ContactsImporter
import com.example.tens.util.DeviceContact
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ContactListViewModel(
    savedStateHandle: SavedStateHandle,
    private val groupRepository: GroupRepository,
    private val contactRepository: ContactRepository,
    private val contactsImporter: ContactsImporter
) : ViewModel() {

    /**
     * Falls back to 0L when the navigation argument is absent.
     */
    val groupId: Long = savedStateHandle["groupId"] ?: 0L

    /**
     * Holds null until the lookup finishes; with WhileSubscribed the lookup runs again whenever
     * collection restarts after every subscriber has left.
     */
    val group = flow { emit(groupRepository.getGroupById(groupId)) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    private val _pendingDelete = MutableStateFlow<Contact?>(null)
    /**
     * Conflated channels keep only the latest undelivered event, so a burst of sends is received
     * once, and an event sent while nothing collects waits instead of being dropped.
     */
    private val _snackbarEvent = Channel<Unit>(Channel.CONFLATED)
    val snackbarEvent = _snackbarEvent.receiveAsFlow()

    /**
     * Carries how many selected device contacts were skipped as duplicates.
     */
    private val _importSkippedEvent = Channel<Int>(Channel.CONFLATED)
    val importSkippedEvent = _importSkippedEvent.receiveAsFlow()

    // A contact awaiting deletion is hidden from the list until it is deleted or restored
    val contacts: StateFlow<List<Contact>> = combine(
        contactRepository.observeContactsByGroup(groupId),
        _pendingDelete
    ) { list, pending ->
        if (pending != null) list.filter { it.id != pending.id } else list
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    private val _deviceContacts = MutableStateFlow<List<DeviceContact>>(emptyList())
    val deviceContacts = _deviceContacts.asStateFlow()

    fun setContactActive(contactId: Long, isActive: Boolean) {
        viewModelScope.launch {
            contactRepository.setContactActive(contactId, isActive)
        }
    }

    fun addContact(name: String, phoneNumber: String) {
        if (name.isBlank() || phoneNumber.isBlank()) return
        viewModelScope.launch {
            contactRepository.addContact(groupId, name.trim(), phoneNumber.trim())
        }
    }

    /**
     * A contact already pending is deleted for real before the next one is hidden, so at most one
     * contact is hidden at a time.
     */
    fun requestDelete(contactId: Long) {
        _pendingDelete.value?.let { pending ->
            viewModelScope.launch { contactRepository.deleteContact(pending.id) }
        }
        // Looks the id up in the visible list, so an id that isn't shown returns without hiding
        // anything.
        val contact = contacts.value.firstOrNull { it.id == contactId } ?: return
        _pendingDelete.value = contact
        _snackbarEvent.trySend(Unit)
    }

    fun undoDelete() {
        // Clearing the slot makes combine re-emit the unfiltered list, so the contact reappears
        // without any database write.
        _pendingDelete.value = null
    }

    fun confirmDelete() {
        val contact = _pendingDelete.value ?: return
        _pendingDelete.value = null
        viewModelScope.launch { contactRepository.deleteContact(contact.id) }
    }

    fun loadDeviceContacts() {
        viewModelScope.launch {
            _deviceContacts.value = contactsImporter.loadDeviceContacts()
        }
    }

    fun importDeviceContacts(selected: List<DeviceContact>) {
        viewModelScope.launch {
            // Duplicates are matched by exact phone string against the visible list. For example,
            // three selected contacts with one number already present add two contacts and report
            // 1.
            val existingPhones = contacts.value.map { it.phoneNumber }.toSet()
            val (toImport, skipped) = selected.partition { it.phoneNumber !in existingPhones }
            val newContacts = toImport.map { device ->
                Contact(
                    id = 0L,
                    groupId = groupId,
                    name = device.name,
                    phoneNumber = device.phoneNumber,
                    isActive = true
                )
            }
            if (newContacts.isNotEmpty()) {
                contactRepository.addContacts(newContacts)
            }
            if (skipped.isNotEmpty()) {
                _importSkippedEvent.trySend(skipped.size)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        _pendingDelete.value?.let { contact ->
            // viewModelScope is already cancelled here, so the delete runs in a scope of its own.
            CoroutineScope(Dispatchers.IO).launch {
                contactRepository.deleteContact(contact.id)
            }
        }
    }
}

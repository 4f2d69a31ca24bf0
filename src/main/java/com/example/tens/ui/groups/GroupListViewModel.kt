/*
 * Turns the repository's group stream into UI state and forwards create, rename, duplicate and
 * delete requests to the repository on viewModelScope, after dropping blank names and trimming the
 * rest.
 */
package com.example.tens.ui.groups

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.tens.data.repository.GroupRepository

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class GroupListViewModel(
    private val groupRepository: GroupRepository,
) : ViewModel() {
    /**
     * Stays collected for 5 seconds after the last subscriber leaves, so quick resubscription
     * reuses it; holds an empty list until the first emission.
     */
    val groups = groupRepository.observeAllGroups()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    fun createGroup(name: String) {
        // Blank input returns with no repository call and no error.
        if (name.isBlank()) return
        viewModelScope.launch { groupRepository.createGroup(name.trim()) }
    }

    fun renameGroup(groupId: Long, newName: String) {
        if (newName.isBlank()) return
        viewModelScope.launch { groupRepository.renameGroup(groupId, newName.trim()) }
    }

    fun duplicateGroup(groupId: Long, newName: String) {
        if (newName.isBlank()) return
        viewModelScope.launch { groupRepository.duplicateGroup(groupId, newName.trim()) }
    }

    fun deleteGroup(groupId: Long) {
        viewModelScope.launch { groupRepository.deleteGroup(groupId) }
    }
}

/*
 * Defines the group dialogs: Create carries nothing, while Rename, Duplicate and Delete each carry
 * their target Group.
 */
package com.example.tens.ui.groups

import com.example.tens.domain.model.Group

sealed interface GroupDialog {
    object Create : GroupDialog
    data class Rename(val group: Group) : GroupDialog
    data class Duplicate(val group: Group) : GroupDialog
    data class Delete(val group: Group) : GroupDialog
}

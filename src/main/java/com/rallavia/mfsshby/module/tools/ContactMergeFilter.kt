package com.rallavia.mfsshby.module.tools

import app.model.EmergencyContact

class ContactMergeFilter {
    // Built-in contacts the user has not removed, followed by the user's own contacts.
    fun merge(userContacts: List<EmergencyContact>, deletedIds: Set<Long>): List<EmergencyContact> {
        // Deleted IDs only hide built-in contacts; user contacts are never filtered here.
        val defaults = EmergencyContact.builtInContacts.filter { it.id !in deletedIds }
        return defaults + userContacts
    }
}

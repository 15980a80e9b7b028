/*
 * Deletes one emergency contact by its id from the Room database behind the view model's DAO.
 */
package com.rallavia.mfsshby.module.tools

import androidx.room.CoroutinesRoom
import dao.ContactDaoImpl
import dao.ContactDeleteCallable
import app.model.EmergencyContact

class ContactDeleteAction(private val model: SosViewModel, private val contact: EmergencyContact) {
    suspend fun run() {
        val dao = model.emergencyContactDao as ContactDaoImpl
        // Runs as a Room transaction.
        CoroutinesRoom.execute(dao.db, true, ContactDeleteCallable(dao, contact.id))
    }
}

/*
 * Builds an EmergencyContact from the three strings and inserts it through the view model's DAO.
 * insert suspends, so it must be called from a coroutine, and it returns whatever the DAO returns.
 */
package com.rallavia.mfsshby.module.tools

import app.model.EmergencyContact

class InsertContactCoroutine(
    private val viewModel: AddEmergencyContactViewModel,
    private val name: String,
    private val relationship: String,
    private val phoneNumber: String,
) {
    suspend fun insert() =
        viewModel.emergencyContactDao.insert(
            EmergencyContact(
                name = name,
                relationship = relationship,
                phoneNumber = phoneNumber,
            )
        )
}

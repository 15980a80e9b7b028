/*
 * Holds one emergency contact, plus three fixed built-in entries with negative ids and builtIn
 * set, which keeps them apart from stored contacts whose id defaults to 0.
 */
package app.model

data class EmergencyContact(
    val id: Long = 0,
    val name: String,
    val relationship: String,
    val phoneNumber: String,
    val builtIn: Boolean = false,
    val createdAt: Long = System.currentTimeMillis()
) {
    companion object {
        /**
         * createdAt for these entries is taken once, when the companion is first initialised.
         */
        @JvmField
        val builtInContacts: List<EmergencyContact> = listOf(
            EmergencyContact(id = -1, name = "急救", relationship = "", phoneNumber = "120", builtIn = true),
            EmergencyContact(id = -2, name = "报警", relationship = "", phoneNumber = "110", builtIn = true),
            EmergencyContact(id = -3, name = "火警", relationship = "", phoneNumber = "119", builtIn = true)
        )
    }
}

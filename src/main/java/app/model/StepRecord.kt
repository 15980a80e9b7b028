/*
 * Holds one day's step total, the time it was last updated, and active minutes, which may be null.
 */
package app.model

data class StepRecord(
    val day: Long,
    val steps: Int,
    val activeMinutes: Int?,
    val updatedAt: Long
)

package com.rallavia.mfsshby.module.tools

/**
 * Selects the whistle pattern; WhistleFragment starts in CONTINUOUS.
 */
enum class WhistleMode {
    CONTINUOUS,
    INTERMITTENT,
    ALARM,
}

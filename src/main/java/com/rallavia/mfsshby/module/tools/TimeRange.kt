package com.rallavia.mfsshby.module.tools

/** The earthquake list's magnitude filters: all, 4.5 and up, 6.0 and up. */
enum class TimeRange {
    ALL,
    M45,
    M60
}

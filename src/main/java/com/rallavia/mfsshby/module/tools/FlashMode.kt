/*
 * Names the three flash patterns that a flashlight mode can select.
 */
package com.rallavia.mfsshby.module.tools

enum class FlashMode {
    NORMAL,
    SOS,
    MORSE,
}

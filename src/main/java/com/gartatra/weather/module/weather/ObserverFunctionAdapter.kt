/*
 * Wraps a one-argument function as a LiveData Observer. Each constructor tags the function with a
 * kind number chosen by its parameter type. onChanged passes every emitted value straight to the
 * function. Equality and hashing follow the wrapped function, so an adapter built again around the
 * same function matches one already registered.
 */
package com.gartatra.weather.module.weather

import androidx.lifecycle.Observer
import com.rallavia.mfsshby.module.compass.AzimuthHandler
import com.rallavia.mfsshby.module.tools.LevelUpdateCallback
import com.rallavia.mfsshby.module.tools.LocationUiUpdater
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter private constructor(
    val kind: Int,
    val function: Function1<*, *>
) : Observer<Any?>, FunctionAdapter {

    /**
     * The kind is read only by getFunctionDelegate, which casts the function back to the type this
     * constructor accepted.
     */
    constructor(function: WeatherActionFunction) : this(0, function)
    constructor(function: (Any?) -> Unit) : this(1, function)
    constructor(function: AzimuthHandler) : this(2, function)
    /**
     * The marker's value is never read; its type only picks this overload, and with it kind 3 or
     * 6.
     */
    constructor(function: WeatherActionFunction, marker: Byte) : this(3, function)
    constructor(function: LevelUpdateCallback) : this(4, function)
    constructor(function: LocationUiUpdater) : this(5, function)
    constructor(function: WeatherActionFunction, marker: Char) : this(6, function)

    override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            0 -> this.function as WeatherActionFunction
            1 -> this.function
            2 -> this.function as AzimuthHandler
            3 -> this.function as WeatherActionFunction
            4 -> this.function as LevelUpdateCallback
            5 -> this.function as LocationUiUpdater
            else -> this.function as WeatherActionFunction
        }
    }

    /**
     * Every kind is invoked the same way, as a function of one nullable argument.
     */
    override fun onChanged(value: Any?) {
        (this.function as (Any?) -> Unit)(value)
    }

    /**
     * Equal only to another adapter whose delegate is this same function, whatever kind either one
     * has.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return function == other.getFunctionDelegate()
    }

    /**
     * Follows the wrapped function, so it agrees with equals for adapters that share a function.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}

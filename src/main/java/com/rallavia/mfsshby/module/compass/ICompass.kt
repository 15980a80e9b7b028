/*
 * Marks the compass screen as a LifecycleOwner and adds no members.
 */
package com.rallavia.mfsshby.module.compass

import androidx.lifecycle.LifecycleOwner

interface ICompass : LifecycleOwner{

}

/*
 * Carries the SOS fragment together with the shared ref cell that holds its adapter.
 */
package com.rallavia.mfsshby.module.tools

import com.hftn.base.base.BaseAdapter
import kotlin.jvm.internal.Ref
import app.model.EmergencyContact

class SosStateHolder(
    val sosFragment: SosFragment,
    val adapterRef: Ref.ObjectRef<BaseAdapter<EmergencyContact>>,
)

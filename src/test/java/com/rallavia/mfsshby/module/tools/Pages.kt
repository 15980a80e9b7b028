package com.rallavia.mfsshby.module.tools

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import org.robolectric.RuntimeEnvironment
import com.hftn.base.base.FragmentAttachActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Opens the page [name] the way the tools entries do, in FragmentAttachActivity. */
fun openPage(name: String): Pair<ActivityController<FragmentAttachActivity>, Fragment> {
    val intent = Intent(RuntimeEnvironment.getApplication(), FragmentAttachActivity::class.java)
        .putExtra("fragmentClass", name)
    val controller = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup()
    shadowOf(Looper.getMainLooper()).idle()
    return controller to controller.get().supportFragmentManager.fragments.single()
}

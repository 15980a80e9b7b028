package com.hftn.base.base

import android.os.Bundle

/**
 * Hosts one page: the fragment whose class name is in the "fragmentClass" extra, given the
 * intent's extras as its arguments.
 */
class FragmentAttachActivity : Hilt_FragmentAttachActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory.instantiate(
                classLoader, intent.getStringExtra("fragmentClass")!!
            )
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        }
    }
}

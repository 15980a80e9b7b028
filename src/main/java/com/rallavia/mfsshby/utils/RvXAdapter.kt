/*
 * An adapter that always reports zero items, so it shows nothing.
 */
package com.rallavia.mfsshby.utils

import com.hftn.base.base.BaseAdapter

class RvXAdapter : BaseAdapter<Any>() {


    override fun getItemCount(): Int {
        return 0
    }

}

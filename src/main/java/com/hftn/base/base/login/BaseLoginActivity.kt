package com.hftn.base.base.login

import android.view.View
import androidx.databinding.ViewDataBinding
import com.hftn.base.base.BaseActivity

/** Base of a sign-in page, which shows an agreement box to be ticked before signing in. */
abstract class BaseLoginActivity<B : ViewDataBinding> : BaseActivity<B>() {
    /** The agreement box: a Checkable view. */
    abstract fun agreementCheckView(): View
}

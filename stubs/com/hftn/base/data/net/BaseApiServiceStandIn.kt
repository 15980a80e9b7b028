// Stands in for the maker's sign-in and billing server, which can't be had here: no one can sign
// in and nothing is paid for, so it answers that there is no signed-in user (and so no membership).
package com.hftn.base.data.net

import com.hftn.commonbase.bean.MemberUserInfo

class BaseApiServiceStandIn : BaseApiService {
    override suspend fun userInfo(): MemberUserInfo? = null
}

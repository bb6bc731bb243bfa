package com.lanneno.common.model.bean

data class User(
    val userId: String? = null,
    /** 0 a guest; 1 and above a registered account. */
    val type: Int = 0,
    /** Account creation time, in seconds. */
    val createTime: Long = 0,
    val vip: Boolean = false,
    val adFree: Boolean = false,
    val userAccount: UserAccount? = null
) {
    fun userCreateTime(): Long = createTime
}

data class UserAccount(
    val scoreAvailable: Int? = null
)

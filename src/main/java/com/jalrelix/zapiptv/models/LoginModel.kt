package com.jalrelix.zapiptv.models

import java.io.Serializable

/**
 * The panel's user_info. exp_date is epoch seconds; a JSON null leaves it 0, which means no
 * expiry.
 */
data class LoginModel(
        val status: String? = null,
        val exp_date: Long = 0
) : Serializable

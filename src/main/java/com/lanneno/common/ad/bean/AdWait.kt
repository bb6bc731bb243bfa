/*
 * Immutable pair of an optional AdListener and optional ViewGroup.
 */
package com.lanneno.common.ad.bean

import android.view.ViewGroup
import com.lanneno.common.ad.listener.AdListener

data class AdWait(
    val listener: AdListener?,
    val viewGroup: ViewGroup?,
)

/*
 * Fills MainActivity's routed fields from its launch intent: the scheme URI string under
 * BundleSchemeUri and the book-coin ad count under BookCoinAd. If an extra is missing, the field
 * keeps its current value, so the defaults declared in MainActivity stay in place.
 */
package com.lanneno.app.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `MainActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if the target is not a MainActivity.
    val substitute = target as MainActivity
    substitute.schemeUri = substitute.intent.extras?.getString("BundleSchemeUri", substitute.schemeUri) ?: substitute.schemeUri
    substitute.bookCoinAd = substitute.intent.getIntExtra("BookCoinAd", substitute.bookCoinAd)
  }
}

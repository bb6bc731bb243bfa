/*
 * A typed ArrayList of provider items that gives the response body a concrete list class; its four
 * overrides only call super and change nothing.
 */
package com.lanneno.common.ad.bean

class AdProviders : ArrayList<AdProvidersItem>() {
    override fun contains(element: AdProvidersItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: AdProvidersItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: AdProvidersItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: AdProvidersItem): Boolean {
        return super.remove(element)
    }
}

/*
 * Kinds of user event, a tap or a show.
 */
package com.nornenix.common.analysis

enum class EventType {
        tap, show
}

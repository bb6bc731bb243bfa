package com.lanneno.common.analysis

import android.util.Log
import com.nornenix.common.analysis.EventType

/** Start-up steps and analytics events, written to the log under the tag "report". */
object ReportManager {
    fun reportStartApp(step: String) {
        Log.i("report", "start_app $step")
    }

    fun reportData(type: EventType, event: String, value: String) {
        Log.i("report", "$type $event $value")
    }
}

package com.welsanex.home.matrix

import android.app.Application
import com.tencent.matrix.Matrix
import com.tencent.matrix.trace.TracePlugin
import com.tencent.matrix.trace.config.TraceConfig

/**
 * Tencent Matrix APM for the main process: the trace plugin watches frame rate, slow methods,
 * ANRs and start-up time.
 */
class MatrixPluginConfig {

    fun setConfig(application: Application) {
        val tracePlugin = TracePlugin(
            TraceConfig.Builder()
                .enableFPS(true)
                .enableEvilMethodTrace(true)
                .enableAnrTrace(true)
                .enableStartup(true)
                .build()
        )
        Matrix.init(Matrix.Builder(application).plugin(tracePlugin).build())
        tracePlugin.start()
    }
}

package com.lanneno.common.helper.coroutine

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * A task that runs [block] in [executeContext] once [start] is called; its callbacks run on the
 * main thread: onSuccess with the result, onError with what it threw, then the completion handler
 * with that error or null.
 */
class Coroutine<T>(
    private val scope: CoroutineScope,
    private val executeContext: CoroutineContext,
    private val block: suspend CoroutineScope.() -> T
) {
    private var success: (suspend CoroutineScope.(T) -> Unit)? = null
    private var error: (suspend CoroutineScope.(Throwable) -> Unit)? = null
    private var completion: ((Throwable?) -> Unit)? = null

    fun onSuccess(block: suspend CoroutineScope.(T) -> Unit): Coroutine<T> = apply { success = block }

    fun onError(block: suspend CoroutineScope.(Throwable) -> Unit): Coroutine<T> = apply { error = block }

    fun invokeOnCompletion(handler: (Throwable?) -> Unit): Coroutine<T> = apply { completion = handler }

    /** Sets the completion handler and starts the task. */
    fun finally(handler: () -> Unit): Job = invokeOnCompletion { handler() }.start()

    fun start(): Job = scope.launch(Dispatchers.Main) {
        var failure: Throwable? = null
        try {
            val value = withContext(executeContext) { block() }
            success?.invoke(this, value)
        } catch (e: CancellationException) {
            failure = e
            throw e
        } catch (e: Throwable) {
            failure = e
            error?.invoke(this, e)
        } finally {
            completion?.invoke(failure)
        }
    }

    companion object {
        @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
        fun <T> async(
            scope: CoroutineScope = GlobalScope,
            executeContext: CoroutineContext = Dispatchers.IO,
            block: suspend CoroutineScope.() -> T
        ): Coroutine<T> = Coroutine(scope, executeContext, block)
    }
}

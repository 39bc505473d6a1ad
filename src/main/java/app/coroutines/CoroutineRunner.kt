/*
 * Starts a suspend block with a receiver on the current thread, without interception, and routes
 * its outcome. startCoroutine delivers an immediate value or exception to the completion
 * continuation. runInternal, shared by runCancellable and runUndispatched, instead returns the
 * value or COROUTINE_SUSPENDED and rethrows failures. The two entry points differ only in
 * requireCancellable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import D9.L_2
import y9.H0_2
import y9.Y_2
import y9.b1_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.jvm.internal.probeCoroutineResumed

fun startCoroutine(
    block: suspend (Any?) -> Any?,
    receiver: Any?,
    completion: Continuation<Any?>
) {
    val probedCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = probedCompletion.context
        // The value from L_2.i is handed back to L_2.f in the finally, so that call runs whether
        // the block returns, suspends or throws.
        val old = L_2.i(context, null)
        try {
            probeCoroutineResumed(probedCompletion)
            block.startCoroutineUninterceptedOrReturn(receiver, probedCompletion)
        } finally {
            L_2.f(context, old)
        }
    } catch (t: Y_2) {
        // Only the cause of a Y_2 reaches completion; each failure path resumes it once and then
        // returns.
        probedCompletion.resumeWith(Result.failure(t.cause!!))
        return
    } catch (t: Throwable) {
        probedCompletion.resumeWith(Result.failure(t))
        return
    }
    if (result !== COROUTINE_SUSPENDED) {
        probedCompletion.resumeWith(Result.success(result))
    }
}

fun runCancellable(
    coroutine: D9.A_2,
    receiver: Any?,
    block: suspend (Any?) -> Any?
): Any? {
    return runInternal(coroutine, true, receiver, block)
}

fun runUndispatched(
    coroutine: D9.A_2,
    receiver: Any?,
    block: suspend (Any?) -> Any?
): Any? {
    return runInternal(coroutine, false, receiver, block)
}

private fun runInternal(
    coroutine: D9.A_2,
    requireCancellable: Boolean,
    receiver: Any?,
    block: suspend (Any?) -> Any?
): Any? {
    val result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (t: Y_2) {
        failWithCause(coroutine, t)
    } catch (t: Throwable) {
        y9.A_2(t)
    }

    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }

    val finalResult = coroutine.l0(result)
    if (finalResult === H0_2.b) {
        return COROUTINE_SUSPENDED
    }

    coroutine.U0()

    // With requireCancellable true, any exceptional final state is thrown. Otherwise a b1_2 whose
    // c is this coroutine is not thrown, and the block's own result is returned instead, e.g. 5 if
    // the block returned 5.
    return if (finalResult is y9.A_2) {
        if (requireCancellable || isForeignCancel(coroutine, finalResult.a)) {
            throw finalResult.a
        }

        if (result is y9.A_2) {
            throw result.a
        }
        result
    } else {
        H0_2.h(finalResult)
    }
}

private fun failWithCause(coroutine: D9.A_2, t: Y_2): Nothing {
    coroutine.k0(y9.A_2(t.cause!!))
    throw t.cause!!
}

private fun isForeignCancel(coroutine: D9.A_2, t: Throwable): Boolean {
    return t !is b1_2 || t.c !== coroutine
}

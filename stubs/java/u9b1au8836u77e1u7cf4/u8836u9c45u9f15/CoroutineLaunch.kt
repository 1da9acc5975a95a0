// Stand-in for the outside coroutine launch helpers that SplashActivity names: a scope on a
// dispatcher, and a launch in it, both by kotlinx.coroutines.
package u9b1au8836u77e1u7cf4.u8836u9c45u9f15

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** The dispatchers: the one for blocking work (network, disk). */
object u9b1au77e1u7c72u7675u7cf4u9dd9u7229u9dd9u77e1 {
    @JvmStatic
    fun 糴蠶竈颱癵籲鼕癵簾(): CoroutineDispatcher = Dispatchers.IO
}

/** A coroutine scope on [context]. */
fun 蠶鱅鼕(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

/** Launches [block] in this scope. */
fun CoroutineScope.鬚鬚鷙貜籲(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)

/*
 * Writes a debug log tagged MC HTTP with the method and URL, ignoring the data.
 */
package unnamed

import timber.log.Timber

class LogSuccessLambda(
    private val method: String,
    private val url: String
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        Timber.tag("MC HTTP").d("Success $method $url")
    }
}

/*
 * Retries a request through the OkHttp chain, with a growing pause before each retry, for a failed
 * HTTP response other than 401 and for a thrown exception other than a cancelled call.
 */
package com.elvivia.speedtest.util.interceptors

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class RetryingInterceptor : Interceptor {

    /** Max retry attempts (default: 3). */
    private val maxRetries = 3

    /** Base interval between retries (default: 2000 milliseconds). */
    private val baseInterval = 2000L // 2 seconds

    override fun intercept(chain: Interceptor.Chain): Response {
        // Counting starts at 1, so maxRetries is the total number of attempts.
        return process(chain, 1)
    }

    private fun process(chain: Interceptor.Chain, attempt: Int): Response {
        var response: Response? = null

        try {
            response = chain.proceed(chain.request())
            // With maxRetries at 3, only attempts 1 and 2 can retry; the third response is
            // returned even when unsuccessful.
            if (attempt < maxRetries && !response.isSuccessful && response.code != 401) {
                return delayedAttempt(chain, response, attempt)
            }
            return response

        } catch (e: Exception) {
            // Retry when max attempts has not been exceeded and the request was not cancelled
            if (attempt < maxRetries && !(e is IOException && e.message.equals("Canceled", ignoreCase = false))) {
                return delayedAttempt(chain, response, attempt)
            }
            // This is reached on the last attempt or on a cancelled call.
            throw e
        }
    }

    private fun delayedAttempt(chain: Interceptor.Chain, response: Response?, attempt: Int): Response {
        // The body is closed before the next proceed; response is null when proceed threw.
        response?.body?.close()
        // The pause grows linearly, 2000 ms after attempt 1 and 4000 ms after attempt 2, and
        // blocks the calling thread.
        Thread.sleep(baseInterval * attempt)
        return process(chain, attempt + 1)
    }
}

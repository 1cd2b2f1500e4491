/*
 * Checks that QuoteRepository.getErrorName turns a Retrofit error body into a message. It covers a
 * JSON body with a message field, a JSON body with an error field, and a non-JSON body, which
 * falls back to the message of QuoteRepository.error.
 */
package com.sellatix.meditation.feature.shared.base

import com.sellatix.meditation.AppTest
import com.sellatix.meditation.feature.shared.repository.QuoteRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

// The shared layer needs no start-up of its own: a plain Application hosts it.

class BaseRepositoryTest : AppTest() {

    private fun errorOf(code: Int, body: String): String? {
        // Only the body string reaches getErrorName; the status code goes into the Response but
        // plays no part in the result.
        val response = Response.error<Any>(code, body.toResponseBody("application/json".toMediaType()))
        return QuoteRepository.getErrorName(response.errorBody()?.string()).message
    }

    @Test
    fun errorBodyBecomesTheServersMessage() {
        assertEquals("Unauthorized", errorOf(401, """{"message":"Unauthorized"}"""))
        assertEquals("invalid_grant", errorOf(400, """{"error":"invalid_grant"}"""))
        assertEquals(QuoteRepository.error.message, errorOf(500, "<html>Server Error</html>"))
    }
}

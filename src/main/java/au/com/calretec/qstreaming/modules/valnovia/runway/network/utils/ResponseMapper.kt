/*
 * Unwraps a nullable Retrofit response into its body, throwing NullPointerException for a missing
 * response or a successful response with no body, and HttpException for any unsuccessful response.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.network.utils

import retrofit2.HttpException
import retrofit2.Response

inline fun <T> Response<T>?.bodyOrThrow(): T {
    if (this == null) throw NullPointerException("Response is null")
    if (isSuccessful && body() == null) throw NullPointerException("Response body is null")
    if (!isSuccessful) throw HttpException(this)
    return body()!!
}

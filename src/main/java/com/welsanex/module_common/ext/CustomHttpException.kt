/*
 * An unchecked exception carrying a message, which getError builds from a failed response.
 */
package com.welsanex.module_common.ext

class CustomHttpException(message: String?) : RuntimeException(message)

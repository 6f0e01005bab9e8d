/*
 * Carries either the tag list returned by a create or update, or an error message.
 */
package com.elvivia.speedtest.tag.repository

import com.elvivia.speedtest.tag.models.Tags

sealed class TagResult {
    data class Success(val tags: List<Tags>) : TagResult()
    data class Error(val errorMessage: String) : TagResult()
}

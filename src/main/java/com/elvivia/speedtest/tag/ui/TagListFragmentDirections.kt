/*
 * Builds the navigation request from the tag list to the tag screen, pairing the action id with a
 * Bundle that holds the optional Tags value and the away flag.
 */
package com.elvivia.speedtest.tag.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elvivia.speedtest.R
import com.elvivia.speedtest.tag.models.Tags
import java.io.Serializable

/**
 * The private constructor leaves the companion function as the only way to get an action.
 */
class TagListFragmentDirections private constructor() {
  private data class ActionTagListFragmentToTagFragment(
    val tagData: Tags? = null,
    val isTagTypeAway: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_tagListFragment_to_tagFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Tags::class.java)) {
          result.putParcelable("tagData", this.tagData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Tags::class.java)) {
          result.putSerializable("tagData", this.tagData as Serializable?)
        }
        result.putBoolean("isTagTypeAway", this.isTagTypeAway)
        return result
      }
  }

  companion object {
    fun actionTagListFragmentToTagFragment(
      tagData: Tags? = null,
      isTagTypeAway: Boolean = false
    ): NavDirections = ActionTagListFragmentToTagFragment(tagData, isTagTypeAway)
  }
}

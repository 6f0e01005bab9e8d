/*
 * Builds the single navigation direction from the speed test screen to the details screen. It
 * carries a SpeedTestModel and a boolean flag. The companion factory sets the flag to false unless
 * the caller passes it. Each read of arguments makes a new Bundle.
 */
package com.elvivia.speedtest.test.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elvivia.speedtest.R
import com.elvivia.speedtest.history.models.speed_test.SpeedTestModel
import java.io.Serializable

class SpeedTestFragmentDirections private constructor() {
  private data class ActionSpeedTestFragmentToDetailsFragment(
    public val speedTestData: SpeedTestModel,
    public val isFromSpeedTestPage: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_speedTestFragment_to_detailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() = Bundle().apply {
        // The branch depends on the SpeedTestModel class, so it is the same on every call.
        // Parcelable takes priority over Serializable.
        if (Parcelable::class.java.isAssignableFrom(SpeedTestModel::class.java)) {
          this.putParcelable("speedTestData", this@ActionSpeedTestFragmentToDetailsFragment.speedTestData as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SpeedTestModel::class.java)) {
          this.putSerializable("speedTestData", this@ActionSpeedTestFragmentToDetailsFragment.speedTestData as
              Serializable)
        } else {
          throw UnsupportedOperationException(SpeedTestModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flag is always stored, even when false. It is reached only if the model was stored,
        // because otherwise the exception above stops the build.
        this.putBoolean("isFromSpeedTestPage", this@ActionSpeedTestFragmentToDetailsFragment.isFromSpeedTestPage)
      }
  }

  public companion object {
    /**
     * For example, calling with only a model gives a Bundle with speedTestData set to that model
     * and isFromSpeedTestPage set to false.
     */
    public fun actionSpeedTestFragmentToDetailsFragment(speedTestData: SpeedTestModel,
        isFromSpeedTestPage: Boolean = false): NavDirections =
        ActionSpeedTestFragmentToDetailsFragment(speedTestData, isFromSpeedTestPage)
  }
}

package com.elvivia.speedtest

import android.app.Application
import com.elvivia.speedtest.ads.repository.AdRepository
import com.elvivia.speedtest.ads.repository.NetworkAdRepository
import com.elvivia.speedtest.dash.repository.DashRepository
import com.elvivia.speedtest.dash.repository.NetworkDashRepository
import com.elvivia.speedtest.history.repository.DetailRepository
import com.elvivia.speedtest.history.repository.NetworkDetailRepository
import com.elvivia.speedtest.history.repository.SpeedTestRepository
import com.elvivia.speedtest.history.repository.SpeedTestRepositoryImp
import com.elvivia.speedtest.history.repository.VideoTestRepository
import com.elvivia.speedtest.history.repository.VideoTestRepositoryImp
import com.elvivia.speedtest.invite.repository.InviteUserRepository
import com.elvivia.speedtest.invite.repository.NetworkInviteUserRepository
import com.elvivia.speedtest.main.repository.MainActivityRepository
import com.elvivia.speedtest.main.repository.NetworkMainActivityRepository
import com.elvivia.speedtest.network.ApiService
import com.elvivia.speedtest.reviews.repository.NetworkReviewRepository
import com.elvivia.speedtest.reviews.repository.ReviewRepository
import com.elvivia.speedtest.settings.repository.NetworkSettingsRepository
import com.elvivia.speedtest.settings.repository.SettingsRepository
import com.elvivia.speedtest.shareordownloadbyemail.repository.NetworkShareByEmailRepository
import com.elvivia.speedtest.shareordownloadbyemail.repository.ShareByEmailRepository
import com.elvivia.speedtest.survey.repository.NetworkSurveyRepository
import com.elvivia.speedtest.survey.repository.SurveyRepository
import com.elvivia.speedtest.tag.repository.NetworkTagsRepository
import com.elvivia.speedtest.tag.repository.TagsRepository
import com.elvivia.speedtest.test.repository.HomeRepository
import com.elvivia.speedtest.test.repository.NetworkHomeRepository
import com.elvivia.speedtest.test.repository.NetworkTestRepository
import com.elvivia.speedtest.test.repository.TestRepository
import com.elvivia.speedtest.util.HttpClientHelper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Implementation for the Dependency Injection container at the application level.
 *
 * Variables are initialized lazily and the same instance is shared across the whole app.
 */
class DefaultAppContainer(private val application: Application) : AppContainer {
    /**
     * Retrofit requires a base URL ending in a slash; relative endpoint paths in ApiService are
     * resolved against it.
     */
    private val baseUrl = System.getProperty("speedtest.api.url", "https://speedtest-api.example/")
    // Create the Retrofit object with the Gson converter
    private val retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(baseUrl)
        .client(HttpClientHelper.getHTTPClientWithRetry())
        .build()
    // Get the instance of ApiService object
    private val retrofitService: ApiService by lazy {
        // Created lazily and shared, so every network repository reuses one ApiService proxy and
        // one HTTP client with retry.
        retrofit.create(ApiService::class.java)
    }

    /**
     * Retrofit implementation of the [MainActivityRepository].
     */
    override val mainActivityRepository: MainActivityRepository by lazy {
        NetworkMainActivityRepository(
            retrofitService
        )
    }

    /**
     * Retrofit implementation of the [HomeRepository].
     */
    override val homeRepository: HomeRepository by lazy {
        NetworkHomeRepository(
            retrofitService
        )
    }

    /**
     * Retrofit implementation of the [TestRepository].
     */
    override val testRepository: TestRepository by lazy {
        NetworkTestRepository(
            retrofitService
        )
    }

    /**
     * Retrofit implementation of the [DashRepository].
     */
    override val dashRepository: DashRepository by lazy {
        NetworkDashRepository(
            retrofitService
        )
    }

    /**
     * Application-backed implementation of the [SpeedTestRepository].
     */
    override val speedTestRepository: SpeedTestRepository by lazy {
        // Takes the Application rather than an Activity context, so the repository can outlive any
        // screen without holding a destroyed Activity.
        SpeedTestRepositoryImp(
            application
        )
    }

    /**
     * Retrofit implementation of the [DetailRepository].
     */
    override val detailRepository: DetailRepository by lazy {
        NetworkDetailRepository(
            retrofitService
        )
    }

    /**
     * Retrofit implementation of the [SettingsRepository].
     */
    override val settingsRepository: SettingsRepository by lazy {
        NetworkSettingsRepository(
            retrofitService
        )
    }

    /**
     * Retrofit implementation of the [TagsRepository]
     */
    override val tagsRepository: TagsRepository by lazy {
        NetworkTagsRepository(
            retrofitService
        )
    }

    /**
     * Retrofit implementation of the [ShareByEmailRepository]
     */
    override val shareByEmailRepository: ShareByEmailRepository by lazy {
        NetworkShareByEmailRepository(
            retrofitService
        )
    }

    /**
     * Application-backed implementation of the [VideoTestRepository]
     */
    override val videoTestRepository: VideoTestRepository by lazy {
        // Like the speed test history, this is backed by the Application instead of the API
        // service.
        VideoTestRepositoryImp(
            application
        )
    }

    /**
     * Retrofit implementation of the [SurveyRepository]
     */
    override val surveyRepository: SurveyRepository by lazy {
        NetworkSurveyRepository(
            retrofitService
        )
    }

    /**
     * Retrofit implementation of the [AdRepository]
     */
    override val adRepository: AdRepository by lazy {
        NetworkAdRepository(
            retrofitService
        )
    }

    /**
     * Retrofit implementation of the [ReviewRepository]
     */
    override val reviewRepository: ReviewRepository by lazy {
        NetworkReviewRepository(
            retrofitService
        )
    }

    /**
     * Retrofit implementation of the [InviteUserRepository]
     */
    override val inviteUserRepository: InviteUserRepository by lazy {
        NetworkInviteUserRepository(
            retrofitService
        )
    }
}

/*
 * Declares the set of repositories that screens read through SpeedTestApplication.container, which
 * onCreate fills with a DefaultAppContainer, so reading it before onCreate throws. In that
 * implementation each property is built lazily on first access and the same instance is then
 * reused, with twelve of them sharing one Retrofit ApiService.
 */
package com.elvivia.speedtest

import com.elvivia.speedtest.ads.repository.AdRepository
import com.elvivia.speedtest.dash.repository.DashRepository
import com.elvivia.speedtest.history.repository.DetailRepository
import com.elvivia.speedtest.history.repository.SpeedTestRepository
import com.elvivia.speedtest.history.repository.VideoTestRepository
import com.elvivia.speedtest.invite.repository.InviteUserRepository
import com.elvivia.speedtest.main.repository.MainActivityRepository
import com.elvivia.speedtest.reviews.repository.ReviewRepository
import com.elvivia.speedtest.settings.repository.SettingsRepository
import com.elvivia.speedtest.shareordownloadbyemail.repository.ShareByEmailRepository
import com.elvivia.speedtest.survey.repository.SurveyRepository
import com.elvivia.speedtest.tag.repository.TagsRepository
import com.elvivia.speedtest.test.repository.HomeRepository
import com.elvivia.speedtest.test.repository.TestRepository

/**
 * App container for Dependency injection.
 */
interface AppContainer {
    val mainActivityRepository: MainActivityRepository
    val homeRepository: HomeRepository
    val testRepository: TestRepository
    val dashRepository: DashRepository
    /**
     * In the default container, this one and videoTestRepository are built from the Application
     * rather than from the API service.
     */
    val speedTestRepository: SpeedTestRepository
    val videoTestRepository: VideoTestRepository
    val detailRepository: DetailRepository
    val settingsRepository: SettingsRepository
    val tagsRepository: TagsRepository
    val shareByEmailRepository: ShareByEmailRepository
    val surveyRepository: SurveyRepository
    val adRepository: AdRepository
    val reviewRepository: ReviewRepository
    val inviteUserRepository: InviteUserRepository
}

/*
 * Declares the HTTP contract that Retrofit turns into a client for the app's backend and for
 * separately located measurement servers. Each suspend method makes one request and returns a
 * Retrofit Response, so non-2xx replies come back with a status code and error body instead of an
 * exception, while transport failures still throw. Most methods hit a fixed relative path from
 * Urls, resolved against the Retrofit base URL, and many pass the device guid as a query
 * parameter. The last five methods take their target through @Url, so the caller picks the host
 * for each call.
 */
package com.elvivia.speedtest.network

import com.elvivia.speedtest.ads.models.AdCampaignListResponse
import com.elvivia.speedtest.ads.models.AdImpressionRequest
import com.elvivia.speedtest.dash.models.dash.CollectResponse
import com.elvivia.speedtest.dash.models.dash.LocateResponse
import com.elvivia.speedtest.dash.models.dash.NegotiateResponse
import com.elvivia.speedtest.dash.models.video_test.VideoTestStartRequest
import com.elvivia.speedtest.dash.models.video_test.VideoTestStartResponse
import com.elvivia.speedtest.history.models.speed_test.SpeedTestCompleteRequest
import com.elvivia.speedtest.history.models.speed_test.SpeedTestCompleteResponse
import com.elvivia.speedtest.history.models.speed_test.SpeedTestTagUpdateRequest
import com.elvivia.speedtest.history.models.tips.TipsResponse
import com.elvivia.speedtest.history.models.video_test.VideoTestCompleteRequest
import com.elvivia.speedtest.history.models.video_test.VideoTestCompleteResponse
import com.elvivia.speedtest.history.models.video_test.VideoTestTagUpdateRequest
import com.elvivia.speedtest.invite.models.InviteResponse
import com.elvivia.speedtest.invite.models.InviteShareRequest
import com.elvivia.speedtest.main.models.device_registration.DeviceRegistrationRequest
import com.elvivia.speedtest.main.models.device_registration.DeviceRegistrationResponse
import com.elvivia.speedtest.main.models.profile.ProfileResponse
import com.elvivia.speedtest.reviews.models.ConfigurationResponse
import com.elvivia.speedtest.reviews.models.CreateReviewRequest
import com.elvivia.speedtest.reviews.models.CreateReviewResponse
import com.elvivia.speedtest.reviews.models.ProviderDetailsResponse
import com.elvivia.speedtest.reviews.models.ProviderRatingResponse
import com.elvivia.speedtest.reviews.models.ProvidersResponse
import com.elvivia.speedtest.reviews.models.ReviewListResponse
import com.elvivia.speedtest.reviews.models.ZipCodeResponse
import com.elvivia.speedtest.settings.models.AppContentResponse
import com.elvivia.speedtest.shareordownloadbyemail.models.DownloadResultsRequest
import com.elvivia.speedtest.shareordownloadbyemail.models.ShareByEmailRequest
import com.elvivia.speedtest.shareordownloadbyemail.models.ShareByEmailResponse
import com.elvivia.speedtest.survey.models.SurveyDetailResponse
import com.elvivia.speedtest.survey.models.SurveyImpressionRequest
import com.elvivia.speedtest.survey.models.SurveyListResponse
import com.elvivia.speedtest.survey.models.SurveyUserResponse
import com.elvivia.speedtest.tag.models.TagCreateRequest
import com.elvivia.speedtest.tag.models.TagResponse
import com.elvivia.speedtest.tag.models.TagUpdateRequest
import com.elvivia.speedtest.test.models.location.LocationResponse
import com.elvivia.speedtest.test.models.speed_test.SpeedTestErrorRequest
import com.elvivia.speedtest.test.models.speed_test.SpeedTestRawRequest
import com.elvivia.speedtest.test.models.speed_test.SpeedTestStartRequest
import com.elvivia.speedtest.test.models.speed_test.SpeedTestStartResponse
import com.elvivia.speedtest.util.Urls

import net.measurementlab.ndt7.android.models.HostnameResponse

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit builds the implementation at runtime from these annotations, and the interface holds no
 * state. The suspend methods can be called from any coroutine, including the main thread, because
 * Retrofit runs the call asynchronously.
 */
interface ApiService {
    /**
     * The request object becomes the POST body through whichever converter the Retrofit instance
     * was built with. The parsed DeviceRegistrationResponse is in body() only when isSuccessful is
     * true.
     */
    @POST(Urls.DEVICE_REGISTER)
    suspend fun registerDevice(
        @Body deviceRegistrationRequest: DeviceRegistrationRequest
    ): Response<DeviceRegistrationResponse>

    /**
     * guid is a non-null String, so the guid parameter is always present in the query string,
     * unlike the nullable guid parameters further down.
     */
    @GET(Urls.PROFILE)
    suspend fun fetchProfile(
        @Query("guid") guid: String
    ): Response<ProfileResponse>

    @GET(Urls.TIPS)
    suspend fun fetchTips(): Response<TipsResponse>

    @POST(Urls.SPEED_TEST_START)
    suspend fun sendSpeedTestStartData(
        @Body speedTestStartRequest: SpeedTestStartRequest
    ): Response<SpeedTestStartResponse>

    @POST(Urls.SPEED_TEST_COMPLETE)
    suspend fun sendSpeedTestCompletedData(
        @Body speedTestCompleteRequest: SpeedTestCompleteRequest
    ): Response<SpeedTestCompleteResponse>

    /**
     * Updating a speed test's tag returns the same SpeedTestCompleteResponse model as completing
     * the test.
     */
    @PUT(Urls.UPDATE_SPEED_TEST_TAG)
    suspend fun updateSpeedTestTag(
        @Body speedTestTagUpdateRequest: SpeedTestTagUpdateRequest
    ): Response<SpeedTestCompleteResponse>

    @POST(Urls.VIDEO_TEST_START)
    suspend fun sendVideoTestStartData(
        @Body videoTestStartRequest: VideoTestStartRequest
    ): Response<VideoTestStartResponse>

    @POST(Urls.VIDEO_TEST_COMPLETE)
    suspend fun sendVideoTestCompletedData(
        @Body videoTestCompleteRequest: VideoTestCompleteRequest
    ): Response<VideoTestCompleteResponse>

    /**
     * Unlike updateSpeedTestTag, the video tag update yields an unparsed ResponseBody, so callers
     * get only raw bytes and the status code.
     */
    @PUT(Urls.UPDATE_VIDEO_TEST_TAG)
    suspend fun updateVideoTestTag(
        @Body videoTestTagUpdateRequest: VideoTestTagUpdateRequest
    ): Response<ResponseBody>

    @POST(Urls.SPEED_TEST_RAW_DATA)
    suspend fun sendTestRawData(
        @Body speedTestRawRequest: SpeedTestRawRequest
    ): Response<ResponseBody>

    @POST(Urls.SPEED_TEST_ERROR)
    suspend fun sendTestErrorData(
        @Body speedTestErrorRequest: SpeedTestErrorRequest
    ): Response<ResponseBody>

    /**
     * A null guid drops the parameter, so the request goes out with no guid query at all rather
     * than guid=null.
     */
    @GET(Urls.LOCATION)
    suspend fun fetchLocation(
        @Query("guid") guid: String?
    ): Response<LocationResponse>

    @GET(Urls.GET_TAGS)
    suspend fun fetchTags(
        @Query("guid") guid: String?
    ): Response<TagResponse>

    @GET(Urls.APP_CONTENT)
    suspend fun fetchAppContent(): Response<AppContentResponse>

    /**
     * Creating a tag and updating a tag both return TagResponse, the same model that fetchTags
     * yields.
     */
    @POST(Urls.CREATE_TAG)
    suspend fun createTag(
        @Body tagCreateRequest: TagCreateRequest
    ): Response<TagResponse>

    @PUT(Urls.UPDATE_TAG)
    suspend fun updateTag(
        @Body tagUpdateRequest: TagUpdateRequest
    ): Response<TagResponse>

    @POST(Urls.SHARE_BY_EMAIL)
    suspend fun shareByEmail(
        @Body shareByEmailRequest: ShareByEmailRequest
    ): Response<ShareByEmailResponse>

    /**
     * Downloading results reuses ShareByEmailResponse as its reply model.
     */
    @POST(Urls.DOWNLOAD_RESULTS)
    suspend fun downloadResults(
        @Body downloadResultsRequest: DownloadResultsRequest
    ): Response<ShareByEmailResponse>

    @GET(Urls.GET_SURVEYS)
    suspend fun fetchSurveys(
        @Query("guid") guid: String
    ): Response<SurveyListResponse>

    /**
     * Both query parameters are required and are appended in declaration order. For guid g and
     * surveyId 7 the path gets ?guid=g&surveyId=7.
     */
    @GET(Urls.SURVEY_DETAIL)
    suspend fun fetchSurveyDetail(
        @Query("guid") guid: String,
        @Query("surveyId") surveyId: Long
    ): Response<SurveyDetailResponse>

    @POST(Urls.SURVEY_SUBMIT)
    suspend fun updateSurveySubmit(
        @Body surveyUserResponse: SurveyUserResponse
    ): Response<ResponseBody>

    @POST(Urls.SURVEY_IMPRESSION)
    suspend fun updateSurveyImpression(
        @Body surveyImpressionRequest: SurveyImpressionRequest
    ): Response<ResponseBody>

    /**
     * Only trigger may be null, and a null trigger is left out. Guid g, trigger null, testId 42
     * and isSpeedTest true become ?guid=g&testId=42&isSpeedTest=true.
     */
    @GET(Urls.GET_AD_CAMPAIGNS)
    suspend fun fetchAdCampaigns(
        @Query("guid") guid: String,
        @Query("trigger") trigger: Int?,
        @Query("testId") testId: Long,
        @Query("isSpeedTest") isSpeedTest: Boolean
    ): Response<AdCampaignListResponse>

    @POST(Urls.AD_IMPRESSION)
    suspend fun updateAdImpression(
        @Body adImpressionRequest: AdImpressionRequest
    ): Response<ResponseBody>

    @GET(Urls.GET_INVITE_CONFIG)
    suspend fun fetchInviteData(
        @Query("guid") guid: String
    ): Response<InviteResponse>

    @POST(Urls.UPDATE_INVITE_ANALYTICS)
    suspend fun sendInviteShareData(
        @Body inviteShareRequest: InviteShareRequest
    ): Response<ResponseBody>

    /**
     * Every method from here through createReview adds the fixed header X-API-VERSION: 2 to its
     * request.
     */
    @GET(Urls.REVIEW_CONFIGURATION)
    @Headers("X-API-VERSION: 2")
    suspend fun fetchReviewConfig(
        @Query("guid") guid: String?
    ): Response<ConfigurationResponse>

    /**
     * Both parameters are nullable, so a null zipCode sends only guid.
     */
    @GET(Urls.ZIPCODE_LOCATION)
    @Headers("X-API-VERSION: 2")
    suspend fun fetchZipCodeLocation(
        @Query("zipCode") zipCode: String?,
        @Query("guid") guid: String?
    ): Response<ZipCodeResponse>

    @GET(Urls.REVIEW_PROVIDERS)
    @Headers("X-API-VERSION: 2")
    suspend fun fetchReviewProviders(
        @Query("guid") guid: String?,
    ): Response<ProvidersResponse>

    @GET(Urls.REVIEW_PROVIDER_DETAILS)
    @Headers("X-API-VERSION: 2")
    suspend fun fetchProviderDetails(
        @Query("providerName") providerName: String?,
        @Query("guid") guid: String?,
    ): Response<ProviderDetailsResponse>

    /**
     * Query names are sent exactly as written, so ProviderType and ProviderSlugs keep their
     * capitals while guid stays lowercase.
     */
    @GET(Urls.REVIEW_PROVIDER_RATING)
    @Headers("X-API-VERSION: 2")
    suspend fun fetchProviderRating(
        @Query("ProviderType") providerType: String?,
        @Query("ProviderSlugs") providerSlug: String?,
        @Query("guid") guid: String?,
    ): Response<ProviderRatingResponse>

    /**
     * Worked case: page 2, size 20, slug null, type t, orderBy 1 and guid g give
     * ?PageNumber=2&PageSize=20&ProviderType=t&OrderBy=1&guid=g, with the null slug left out.
     */
    @GET(Urls.GET_REVIEWS)
    @Headers("X-API-VERSION: 2")
    suspend fun fetchReviewList(
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") pageSize: Int,
        @Query("ProviderSlugs") providerSlug: String?,
        @Query("ProviderType") providerType: String?,
        @Query("OrderBy") orderBy: Int,
        @Query("guid") guid: String?
    ): Response<ReviewListResponse>

    /**
     * The email and providerSlug parameters use lowercase names, unlike ProviderSlugs in
     * fetchReviewList, and each null value is omitted.
     */
    @GET(Urls.GET_USER_REVIEWS)
    @Headers("X-API-VERSION: 2")
    suspend fun fetchYourReviewList(
        @Query("email") email: String?,
        @Query("providerSlug") providerSlug: String?,
        @Query("guid") guid: String?
    ): Response<ReviewListResponse>

    @POST(Urls.CREATE_REVIEW)
    @Headers("X-API-VERSION: 2")
    suspend fun createReview(
        @Body createReviewRequest: CreateReviewRequest?
    ): Response<CreateReviewResponse>

    @GET
    @Headers("Exclude-Query-Parameters: true")
    suspend fun fetchServerLocation(
        @Url url: String
    ): Response<HostnameResponse>

    @GET
    @Headers("Exclude-Query-Parameters: true")
    suspend fun fetchDashServerLocation(
        @Header("User-Agent") userAgent: String,
        @Url url: String
    ): Response<LocateResponse>

    /**
     * The body is nullable, and with a null body Retrofit sends the POST with no content.
     */
    @Headers("Exclude-Query-Parameters: true")
    @POST
    suspend fun sendNegotiateRequest(
        @Header("User-Agent") userAgent: String,
        @Url url: String,
        @Body defaultRates: RequestBody?
    ): Response<NegotiateResponse>

    @GET
    @Headers("Exclude-Query-Parameters: true")
    suspend fun fetchDownloadResponse(
        @Header("User-Agent") userAgent: String,
        @Header("Authorization") authorization: String?,
        @Url url: String,
    ): Response<ResponseBody>

    /**
     * As in fetchDownloadResponse, Authorization is dropped when null. The collect payload is a
     * prebuilt RequestBody, so no converter serializes it.
     */
    @Headers("Exclude-Query-Parameters: true")
    @POST
    suspend fun sendCollectData(
        @Header("User-Agent") userAgent: String,
        @Header("Authorization") authorization: String?,
        @Url url: String,
        @Body collectData: RequestBody?
    ): Response<CollectResponse>
}

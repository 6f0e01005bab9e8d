/*
 * Collects the network endpoints the app calls. The constants are bare paths with no host or
 * leading slash, grouped by feature under hsi/, review/ or referral/ prefixes. The two locate URLs
 * are built once, when the object first loads: the base is read from the speedtest.locate.url
 * system property, defaulting to the Measurement Lab locate service, and the nearest-server path
 * for ndt7 or neubot dash is appended, so a custom base must end in a slash.
 */
package com.elvivia.speedtest.util

object Urls {
    // Speed Test
    val NDT7_URL = System.getProperty("speedtest.locate.url", "https://locate.measurementlab.net/") + "v2/nearest/ndt/ndt7"
    const val SPEED_TEST_ERROR = "hsi/errorreport"
    const val SPEED_TEST_RAW_DATA = "hsi/savetestrawdata"
    const val SPEED_TEST_START = "hsi/speedteststart"
    const val SPEED_TEST_COMPLETE = "hsi/speedtestcomplete"
    const val UPDATE_SPEED_TEST_TAG = "hsi/updatespeedtesttag"

    // Video Stream Test
    val DASH_URL = System.getProperty("speedtest.locate.url", "https://locate.measurementlab.net/") + "v2/nearest/neubot/dash"
    const val VIDEO_TEST_START = "hsi/videostreamteststart"
    const val VIDEO_TEST_COMPLETE = "hsi/videostreamtestcomplete"
    const val UPDATE_VIDEO_TEST_TAG = "hsi/updatestreamtesttag"

    // Device & User
    const val DEVICE_REGISTER = "hsi/deviceregistration"
    const val PROFILE = "hsi/profile"
    const val LOCATION = "hsi/location"

    // Data & Content
    const val GET_TAGS = "hsi/tags"
    const val CREATE_TAG = "hsi/createtag"
    const val UPDATE_TAG = "hsi/updatetag"
    const val TIPS = "hsi/tips"
    const val APP_CONTENT = "hsi/appcontent"
    const val DOWNLOAD_RESULTS = "hsi/downloadresultsbyemail"
    const val SHARE_BY_EMAIL = "hsi/shareresultsbyemail"
    /**
     * Filed under Data & Content but uses the review/ prefix like the Reviews block.
     */
    const val ZIPCODE_LOCATION = "review/location"

    // Surveys & Ads
    const val GET_SURVEYS = "hsi/getlivesurvey"
    const val SURVEY_DETAIL = "hsi/getsurveydetails"
    const val SURVEY_SUBMIT = "hsi/livesurveyuserresponse"
    const val SURVEY_IMPRESSION = "hsi/surveyuserimpressions"
    const val GET_AD_CAMPAIGNS = "hsi/getadcampaign"
    const val AD_IMPRESSION = "hsi/adcampaignuserimpression"

    // Reviews
    const val REVIEW_CONFIGURATION = "review/configurations"
    const val REVIEW_PROVIDER_DETAILS = "review/configuration/provider/details"
    const val REVIEW_PROVIDERS = "review/providers"
    const val REVIEW_PROVIDER_RATING = "review/provider/ratings"
    const val CREATE_REVIEW = "review/create"
    const val GET_REVIEWS = "review/list"
    const val GET_USER_REVIEWS = "review/user"

    // Referrals
    const val GET_INVITE_CONFIG = "referral/config"
    /**
     * Shares the referral/ prefix with the invite config path above.
     */
    const val UPDATE_INVITE_ANALYTICS = "referral/share"
}

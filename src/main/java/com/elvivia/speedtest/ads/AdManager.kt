/*
 * Puts one ad campaign into a FrameLayout supplied by the caller, as a text link, an AdMob banner
 * or an image banner, chosen by the campaign's numeric type. loadAd is the only public entry
 * point. Each branch shows the container, clears its children and adds a new view, so a repeated
 * call replaces the previous ad instead of stacking on it. Every view and click is reported twice
 * with the same campaign id, type label and screen name: once to the AdViewModel impression
 * tracker and once to AppAnalytics.
 */
package com.elvivia.speedtest.ads

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import coil.load
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.elvivia.speedtest.R
import com.elvivia.speedtest.ads.models.AdCampaign
import com.elvivia.speedtest.ads.viewmodel.AdViewModel
import com.elvivia.speedtest.databinding.LayoutBannerAdViewBinding
import com.elvivia.speedtest.databinding.LayoutTextAdViewBinding
import com.elvivia.speedtest.util.AnalyticsEvent
import com.elvivia.speedtest.util.AnalyticsParam
import com.elvivia.speedtest.util.AppAnalytics
import com.elvivia.speedtest.util.logDebug
import com.elvivia.speedtest.util.makeLinks
import com.elvivia.speedtest.util.show

/**
 * The context is used for layout inflation, color lookup, AdView creation and starting the browser
 * activity.
 */
class AdManager(private val context: Context) {


    /**
     * Matches campaign.type against the AdTypes codes. A type other than 1, 2 or 3 matches no
     * branch, so nothing is shown or recorded.
     */
    fun loadAd(adViewModel: AdViewModel, campaign: AdCampaign, adContainer: FrameLayout?) {
        when (campaign.type) {
            AdTypes.TEXT.value -> {
                loadTextAd(campaign, adContainer, adViewModel)
            }
            AdTypes.ADMOB.value -> {
                loadAdMob(campaign, adContainer, adViewModel)
            }
            AdTypes.BANNER.value -> {
                loadBannerAd(campaign, adContainer, adViewModel)
            }
        }
    }

    private fun loadTextAd(
        adCampaign: AdCampaign,
        container:
        FrameLayout?,
        adViewModel: AdViewModel
    ) {
        val adView = LayoutTextAdViewBinding.inflate(LayoutInflater.from(context))
        // A null container returns before any impression or analytics event, so no view is counted
        // for an ad that was never attached.
        if (container == null) return
        container.show()
        container.removeAllViews()
        container.addView(adView.root)
        // Text ads count their view as soon as the view is attached, before the SDK or the user
        // does anything.
        adViewModel.updateAdImpression(
            adCampaign.adCampaignId,
            adCampaign.ad?.adId,
            AdImpressionEvents.VIEW
        )

        // A null campaignTrigger falls back to 1, so a missing trigger is reported under whatever
        // screen name getScreenName gives for 1.
        val logParams = mapOf(
            Pair(AnalyticsParam.CAMPAIGN_AD_ID, adCampaign.adCampaignId.toString()),
            Pair(AnalyticsParam.AD_TYPE , "Text"),
            Pair(AnalyticsParam.EVENT_TYPE , "View"),
            Pair(AnalyticsParam.SCREEN_NAME , AdCampaignTriggerEvents.getScreenName(adCampaign.campaignTrigger ?: 1))
        )
        AppAnalytics.logEvent(AnalyticsEvent.AD, logParams)
        adView.adView.text = adCampaign.ad?.value

        // Passes the full ad text, just assigned, as the link text, so the click handler covers
        // the whole message in the given color.
        adView.adView.makeLinks(
            context.getColor(R.color.color_pale_cornflower_blue), Pair(
                adView.adView.text.toString(),
                View.OnClickListener {
                    val intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(adCampaign.ad?.shortUrl))
                    // If the browser cannot be launched, the exception is only logged, and the
                    // click below is still recorded.
                    try {
                        context.startActivity(intent)
                    } catch (ex: Exception) {
                        Log.e("Web browser intent", "Exception " + ex.message)
                    }
                    adViewModel.updateAdImpression(
                        adCampaign.adCampaignId,
                        adCampaign.ad?.adId, AdImpressionEvents.CLICK
                    )
                    val logParams = mapOf(
                        Pair(AnalyticsParam.CAMPAIGN_AD_ID, adCampaign.adCampaignId.toString()),
                        Pair(AnalyticsParam.AD_TYPE , "Text"),
                        Pair(AnalyticsParam.EVENT_TYPE , "Click"),
                        Pair(AnalyticsParam.SCREEN_NAME , AdCampaignTriggerEvents.getScreenName(adCampaign.campaignTrigger ?: 1))
                    )
                    AppAnalytics.logEvent(AnalyticsEvent.AD, logParams)
                })
        )
    }

    private fun loadAdMob(
        adCampaign: AdCampaign,
        container:
        FrameLayout?,
        adViewModel: AdViewModel
    ) {
        // Unlike the other branches, this checks the container before building any view, so no
        // AdView exists without a place to go.
        if (container == null) return
        val adView = AdView(context)
        // The campaign's ad value is used as the AdMob ad unit id. A null ad or null value throws
        // NullPointerException here.
        adView.adUnitId = adCampaign.ad?.value!!
        adView.setAdSize(AdSize.BANNER)
        // The listener is set before loadAd so that impression and click callbacks from this load
        // are not missed.
        adView.adListener = createDefaultAdListener(adCampaign, adViewModel)
        container.show()
        container.removeAllViews()
        container.addView(adView)
        // The request carries no targeting or extras.
        val adRequest: AdRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    private fun loadBannerAd(adCampaign: AdCampaign, container: FrameLayout?, adViewModel: AdViewModel) {
        val adView = LayoutBannerAdViewBinding.inflate(LayoutInflater.from(context))
        if (container == null) return
        container.show()
        container.removeAllViews()
        container.addView(adView.root)
        adViewModel.updateAdImpression(adCampaign.adCampaignId, adCampaign.ad?.adId, AdImpressionEvents.VIEW)
        val logParams = mapOf(
            Pair(AnalyticsParam.CAMPAIGN_AD_ID, adCampaign.adCampaignId.toString()),
            Pair(AnalyticsParam.AD_TYPE , "Banner"),
            Pair(AnalyticsParam.EVENT_TYPE , "View"),
            Pair(AnalyticsParam.SCREEN_NAME , AdCampaignTriggerEvents.getScreenName(adCampaign.campaignTrigger ?: 1))
        )
        AppAnalytics.logEvent(AnalyticsEvent.AD, logParams)
        // The banner's ad value is handed to Coil as the image source and fades in once it loads.
        // A failed load leaves the view empty but already counted.
        adView.adView.load(adCampaign.ad?.value) {
            crossfade(true)
        }
        // Same click flow as the text ad: open shortUrl, log any launch failure, then record the
        // click in both trackers.
        adView.adView.setOnClickListener() {
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(adCampaign.ad?.shortUrl))
            try {
                context.startActivity(intent)
            } catch (ex: Exception) {
                Log.e("Web browser intent", "Exception " + ex.message)
            }
            adViewModel.updateAdImpression(
                adCampaign.adCampaignId,
                adCampaign.ad?.adId, AdImpressionEvents.CLICK)
            val logParams = mapOf(
                Pair(AnalyticsParam.CAMPAIGN_AD_ID, adCampaign.adCampaignId.toString()),
                Pair(AnalyticsParam.AD_TYPE , "Banner"),
                Pair(AnalyticsParam.EVENT_TYPE , "Click"),
                Pair(AnalyticsParam.SCREEN_NAME , AdCampaignTriggerEvents.getScreenName(adCampaign.campaignTrigger ?: 1))
            )
            AppAnalytics.logEvent(AnalyticsEvent.AD, logParams)
        }
    }

    /**
     * A new listener is built per campaign and captures that campaign and view model, so callbacks
     * report the right ids.
     */
    private fun createDefaultAdListener(adCampaign: AdCampaign, adViewModel: AdViewModel): AdListener{
        return object : AdListener() {
            /**
             * A failed load is only logged. The container stays visible and holds the empty
             * AdView.
             */
            override fun onAdFailedToLoad(adError: LoadAdError) {
                logDebug("AdUtils", "Ad failed to load")
            }

            /**
             * AdMob views are counted only when the SDK reports an impression, not when the view
             * is inserted.
             */
            override fun onAdImpression() {
                adViewModel.updateAdImpression(
                    adCampaign.adCampaignId,
                    adCampaign.ad?.adId,
                    AdImpressionEvents.VIEW
                )
                val logParams = mapOf(
                    Pair(AnalyticsParam.CAMPAIGN_AD_ID, adCampaign.adCampaignId.toString()),
                    Pair(AnalyticsParam.AD_TYPE , "AdMob"),
                    Pair(AnalyticsParam.EVENT_TYPE , "View"),
                    Pair(AnalyticsParam.SCREEN_NAME , AdCampaignTriggerEvents.getScreenName(adCampaign.campaignTrigger ?: 1))
                )
                AppAnalytics.logEvent(AnalyticsEvent.AD, logParams)
            }

            /**
             * Clicks are counted from the SDK callback, because the SDK, not this code, opens the
             * ad's destination.
             */
            override fun onAdClicked() {
                adViewModel.updateAdImpression(
                    adCampaign.adCampaignId,
                    adCampaign.ad?.adId,
                    AdImpressionEvents.CLICK
                )
                val logParams = mapOf(
                    Pair(AnalyticsParam.CAMPAIGN_AD_ID, adCampaign.adCampaignId.toString()),
                    Pair(AnalyticsParam.AD_TYPE , "AdMob"),
                    Pair(AnalyticsParam.EVENT_TYPE , "Click"),
                    Pair(AnalyticsParam.SCREEN_NAME , AdCampaignTriggerEvents.getScreenName(adCampaign.campaignTrigger ?: 1))
                )
                AppAnalytics.logEvent(AnalyticsEvent.AD, logParams)
            }
        }
    }
}

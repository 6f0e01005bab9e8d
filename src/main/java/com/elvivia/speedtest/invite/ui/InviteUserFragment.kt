/*
 * Shows an invite screen built from a Data object passed in the navigation arguments, and lets the
 * user share an invite link through several channels. Each channel handler logs a click event,
 * builds a cid from the stored vid and the channel's value, and passes it with the device guid to
 * the view model. It then hands the text, followed by clientUrl with the cid appended, to an
 * external app or to the clipboard. bindViews fills appVid and guid before it attaches any click
 * listener, so every handler reads them already set. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.elvivia.speedtest.invite.ui

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import coil.load
import coil.transform.RoundedCornersTransformation

import com.elvivia.speedtest.R
import com.elvivia.speedtest.databinding.FragmentInviteUserBinding
import com.elvivia.speedtest.invite.InviteShareOptions
import com.elvivia.speedtest.invite.models.Data
import com.elvivia.speedtest.invite.viewmodel.InviteUserViewModel
import com.elvivia.speedtest.util.AnalyticsEvent
import com.elvivia.speedtest.util.AnalyticsParam
import com.elvivia.speedtest.util.AppAnalytics
import com.elvivia.speedtest.util.Constants
import com.elvivia.speedtest.util.SharedPrefHelper
import com.elvivia.speedtest.util.getSharedPref
import com.elvivia.speedtest.util.getUUID
import com.elvivia.speedtest.util.showToast

class InviteUserFragment : Fragment() {

    private var _binding: FragmentInviteUserBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateView assigns it or after
     * onDestroyView clears it.
     */
    private val binding get() = _binding!!
    private val inviteUserViewModel by viewModels<InviteUserViewModel> {  InviteUserViewModel.factory }
    /**
     * Resolved on first access, which is in bindViews; requireArguments throws if the fragment was
     * created without an arguments bundle.
     */
    private val inviteUserResponse: Data by lazy { InviteUserFragmentArgs.fromBundle(requireArguments()).inviteUserResponse }

    /**
     * Stays empty when the fragment has no context or the vid lookup gives null, so a cid then
     * starts with the dash, as in "-X" for a channel value X.
     */
    private var appVid : String = ""
    private var guid : String = ""


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before bindToolbar and bindViews: both reach the views through _binding?, and
        // with a null binding they would silently set nothing up.
        _binding = FragmentInviteUserBinding.inflate(inflater, container, false)
        bindToolbar()
        bindViews()
        AppAnalytics.logEvent(AnalyticsEvent.SCREEN_VIEW, mapOf(AnalyticsParam.SCREEN_NAME to "InviteUsers"))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun bindToolbar(){
        _binding?.layoutToolbar?.toolbar?.apply {
            setNavigationIcon(R.drawable.back)
            setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    private fun bindViews(){
        val pref = context?.getSharedPref
        // The safe call skips the preference lookup entirely when there is no context.
        appVid = pref?.let { SharedPrefHelper.getVid(it) } ?: ""

        guid = requireContext().getUUID()

        _binding?.tvTitle?.text = inviteUserResponse.title
        // Coil shows the placeholder while loading and again if loading fails, and rounds the
        // corners with a 20-pixel radius.
        _binding?.ivInviteBanner?.load(inviteUserResponse.imageUrl) {
            crossfade(true)
            transformations(RoundedCornersTransformation(20f))
            placeholder(R.drawable.placeholder_image)
            error(R.drawable.placeholder_image)
        }

        // Each listener calls requireContext when it is clicked rather than at binding time.
        _binding?.apply {
            ivFacebookIcon.setOnClickListener {
                shareToApp(Constants.PACKAGE_NAME_FACEBOOK, InviteShareOptions.FACEBOOK, requireContext())
            }

            ivXIcon.setOnClickListener {
                shareToApp(Constants.PACKAGE_NAME_X, InviteShareOptions.X, requireContext())
            }

            ivLinkedinIcon.setOnClickListener {
                shareToApp(Constants.PACKAGE_NAME_LINKEDIN, InviteShareOptions.LINKEDIN, requireContext())
            }

            ivWhatsappIcon.setOnClickListener {
                shareToApp(Constants.PACKAGE_NAME_WHATSAPP, InviteShareOptions.WHATSAPP, requireContext())
            }

            ivEmailIcon.setOnClickListener { sendEmail() }
            ivSmsIcon.setOnClickListener { sendSMS() }
            ivCopyIcon.setOnClickListener { copyToClipboard(requireContext()) }
            ivOthersIcon.setOnClickListener { shareToOtherApps(requireContext()) }
        }
    }

    private fun shareToApp(packageName: String, channelName: InviteShareOptions, context: Context) {
        AppAnalytics.logEvent(AnalyticsEvent.CLICK, mapOf(AnalyticsParam.ITEM_NAME to "InviteUsers", AnalyticsParam.CHANNEL_NAME to channelName.key))
        // For an appVid of V and a channel value of 3, the cid is "V-3", and the shared link ends
        // in clientUrl followed by V-3.
        val cid = "$appVid-${channelName.value}"
        // Reported before the app launch is attempted, so the report is sent whether or not the
        // target app is installed.
        inviteUserViewModel.sendInviteUserData(cid, channelName.key, guid)
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"

            // The shared link is clientUrl with cid appended directly, so clientUrl is expected to
            // end where a cid can follow.
            val shareText = "${inviteUserResponse.postText} ${inviteUserResponse.clientUrl}$cid"
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
            // Restricts the intent to one package; if that package has no matching activity,
            // startActivity throws and the catch below shows the toast.
            shareIntent.setPackage(packageName)
            context.startActivity(shareIntent)

            // Runs only after a successful launch, and places the post text alone on the
            // clipboard, without the link.
            if (channelName == InviteShareOptions.FACEBOOK) {
                val clipboard =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(
                    "Facebook post text",
                    inviteUserResponse.postText.toString()
                )
                clipboard.setPrimaryClip(clip)
                context.showToast("Post text copied to clipboard")
            }
        } catch (e: Exception) {
            context.showToast("App is not installed")
        }
    }

    private fun sendEmail() {
        AppAnalytics.logEvent(AnalyticsEvent.CLICK, mapOf(AnalyticsParam.ITEM_NAME to "InviteUsers", AnalyticsParam.CHANNEL_NAME to InviteShareOptions.EMAIL.key))
        val cid = "$appVid-${InviteShareOptions.EMAIL.value}"
        inviteUserViewModel.sendInviteUserData(cid, InviteShareOptions.EMAIL.key, guid)
        // ACTION_SENDTO with a bare mailto: URI offers only apps that handle email addresses; the
        // subject and body travel as extras.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_SUBJECT, inviteUserResponse.emailSubject)
            putExtra(Intent.EXTRA_TEXT, "${inviteUserResponse.emailBody} ${inviteUserResponse.clientUrl}$cid")
        }
        // As in shareToApp, a device with no handler for mailto: gets a message.
        try {
            // Uses the fragment's own startActivity, which needs the fragment to be attached to a
            // host.
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context?.showToast("App is not installed")
        }
    }

    private fun sendSMS() {
        AppAnalytics.logEvent(AnalyticsEvent.CLICK, mapOf(AnalyticsParam.ITEM_NAME to "InviteUsers", AnalyticsParam.CHANNEL_NAME to InviteShareOptions.SMS.key))
        val cid = "$appVid-${InviteShareOptions.SMS.value}"
        inviteUserViewModel.sendInviteUserData(cid, InviteShareOptions.SMS.key, guid)
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("smsto:")
            // Passes the message in the "sms_body" extra, the key that messaging apps read for the
            // pre-filled text.
            putExtra("sms_body", "${inviteUserResponse.smsText} ${inviteUserResponse.clientUrl}$cid")
        }
        // As with email, a device with no handler for smsto: gets a message.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context?.showToast("App is not installed")
        }
    }

    /**
     * Puts the same post text and link that shareToApp sends on the clipboard, and involves no
     * other app.
     */
    private fun copyToClipboard(context: Context) {
        AppAnalytics.logEvent(AnalyticsEvent.CLICK, mapOf(AnalyticsParam.ITEM_NAME to "InviteUsers", AnalyticsParam.CHANNEL_NAME to InviteShareOptions.COPY.key))
        val cid = "$appVid-${InviteShareOptions.COPY.value}"
        inviteUserViewModel.sendInviteUserData(cid, InviteShareOptions.COPY.key,guid)
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("App Link", "${inviteUserResponse.postText} ${inviteUserResponse.clientUrl}$cid")
        clipboard.setPrimaryClip(clip)
        context.showToast("Post copied to clipboard")
    }

    private fun shareToOtherApps(context: Context) {
        AppAnalytics.logEvent(AnalyticsEvent.CLICK, mapOf(AnalyticsParam.ITEM_NAME to "InviteUsers", AnalyticsParam.CHANNEL_NAME to InviteShareOptions.OTHERS.key))
        val cid = "$appVid-${InviteShareOptions.OTHERS.value}"
        inviteUserViewModel.sendInviteUserData(cid, InviteShareOptions.OTHERS.key, guid)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"

        val shareText = "${inviteUserResponse.postText} ${inviteUserResponse.clientUrl}$cid"
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        // The chooser lets the user pick any app that accepts text/plain, instead of targeting one
        // package.
        context.startActivity(Intent.createChooser(shareIntent, "Share via"))
    }
}

private const val TAG = "InviteUsers"

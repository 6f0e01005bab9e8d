// Stand-in for Firebase In-App Messaging's message model: not the real library; keeps only the
// members this app reads.
package com.google.firebase.inappmessaging.model

class InAppMessage(val campaignMetadata: CampaignMetadata?)

class CampaignMetadata(val campaignId: String, val campaignName: String)

class Action(val actionUrl: String?, val button: Button?)

class Button(val text: Text?)

class Text(val text: String?)

package com.velvovik.adapters.vungle

import com.velvovik.internal.bidding.BiddingRequest
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.AdapterInfo
import com.velvovik.mediation.MediationAd
import com.velvovik.mediation.bidding.BiddingAdapter
import com.velvovik.sdk.base.SdkExecutor
import com.vungle.ads.VungleAds
import com.vungle.ads.internal.g_2
import kotlin.NoWhenBranchMatchedException as h_2
import o2.BannerAdSize
import org.json.JSONStringer

/**
 * Bid request for one placement; only the ad built by createAd depends on the format value (2, 4,
 * or 1 with or without the native bit).
 */
class VungleBiddingAdapter(format: Int, data: AdapterInfo, unitId: String, val appId: String,
	val publisherId: String, val endpoint: String)
	: BiddingAdapter(unitId, format, data) {

	/**
	 * Native is a bit flag on the format, e.g. format 9 (1 or 8) gives 9 and 8 = 8, so it is a
	 * native banner.
	 */
	val isNative = (format and 8) == 8

	override fun requestBid(request: BiddingRequest) {
		if (endpoint.isEmpty()) {
			onRequestFailed("Endpoint is not configured properly", 6, -1)
			return
		}

		if (publisherId.isEmpty()) {
			onRequestFailed("PublisherId is not configured properly", 6, -1)
			return
		}

		if (!ServiceLocator.connectivity.isConnected()) {
			onRequestFailed("Not connection", 2, -1)
			return
		}

		if (!VungleAds.isInitialized()) {
			onNotInitialized("Not initialized")
			return
		}
		// An unknown placement skips these checks, and the bid request is still sent.
		g_2.getPlacement(placementId)?.let { placement ->
			// The placement must be configured for the requested ad format
			val isFormatSupported = when (format and 8.inv()) {
				// With the native bit, only the native check applies; otherwise MREC or banner is
				// chosen by whether BannerAdSize.size is null.
				1 -> if (isNative) placement.isNative()
				else if (null == BannerAdSize.size) placement.isMREC()
				else placement.isBanner()
				2 -> placement.isInterstitial()
				4 -> placement.isRewardedVideo()
				else -> {
					onRequestFailed("Invalid placement format", 6, -1)
					return
				}
			}
			if (!isFormatSupported) {
				onRequestFailed("Invalid placement format", 6, -1)
				return
			}
			// Even a placement of the right format must have header bidding enabled to take a bid.
			if (!placement.headerBidding) {
				onRequestFailed("Placement is not bidding", 6, -1)
				return
			}
		}

		val context = request.context
		val token = VungleAds.getBiddingToken(context)
		// A token shorter than 10 characters is treated the same as an empty one.
		if (token.isNullOrEmpty() || token.length < 10) {
			onRequestFailed("Bid token is empty", 2, -1)
			return
		}

		val body = request.beginBody()
		request.writeSource(placementId, "Vungle", VungleAds.getSdkVersion(), body)
		body.key("ext").`object`()
			.key("vungle").`object`()
			.key("bid_token").value(token)
			.endObject().endObject()

		if (isNative || format == 8) {
			// The native request goes in as a JSON string, not a nested object, so it is built
			// with its own JSONStringer and then converted with toString().
			body.key("native").`object`().key("request").value(JSONStringer().`object`()
				.key("native").`object`()
				.key("ver").value("1.2") // ADM 1.2 standard
				.key("context").value(2) // Category: Social Media
				.key("contextsubtype").value(20)
				.key("plcmttype").value(11)
				.key("plcmtcnt").value(1)
				.key("aurlsupport").value(0)
				.key("privacy").value(1)
				// Array of Event Tracker objects for all event trackers (Viewability, Event)
				.key("eventtrackers").array().`object`()
				.key("event").value(1) // 1: Impression
				.key("methods").array().value(1) // 1: img (1x1 pixel)
				.value(2) // 2: js (Java Script)
				.endArray().endObject().`object`()
				.key("event").value(2)
				.key("methods").array().value(1) // 1 : Make an http get request (img)
				.endArray().endObject()
				.endArray()
				// Array of Asset objects applicable to the offering
				.key("assets").array().`object`()
				.key("id").value(1).key("required").value(0)
				.key("title").`object`()
				// Maximum number of characters. The value described in this attribute are
				// not necessarily shown to the user.
				.key("len").value(140).endObject()
				.endObject().`object`()
				.key("id").value(2).key("required").value(0)
				.key("img").`object`()
				.key("type").value(1) // Icon: Icon image;
				.key("hmin").value(50) // Minimum height in pixels
				.key("wmin").value(50) // Minimum width in pixels
				.endObject().endObject().`object`()
				.key("id").value(3).key("required").value(0)
				.key("img").`object`()
				.key("type").value(3) // Type 3. Main: Large image pre rendered by the impression provider
				.key("hmin").value(627) // Minimum height in pixels
				.key("wmin").value(1115) // Minimum width in pixels
				.endObject().endObject().`object`()
				.key("id").value(4).key("required").value(0)
				.key("data").`object`()
				.key("type").value(1) // Sponsored By text
				.key("len").value(25) // Maximum number of characters.
				.endObject().endObject().`object`()
				.key("id").value(5).key("required").value(0)
				.key("data").`object`()
				.key("type").value(2) // Description text
				.key("len").value(140) // Maximum number of characters.
				.endObject().endObject().`object`()
				.key("id").value(6).key("required").value(0)
				.key("data").`object`()
				.key("type").value(3) // Rating: Numeric value of app rating
				.endObject().endObject().`object`()
				.key("id").value(7).key("required").value(0)
				.key("data").`object`()
				.key("type").value(4) // App Likes Count: Numeric value, likes count for app
				.endObject().endObject().`object`()
				.key("id").value(8).key("required").value(0)
				.key("data").`object`()
				.key("type").value(6)
				.endObject().endObject().`object`()
				.key("id").value(9).key("required").value(0)
				.key("data").`object`()
				.key("type").value(11)
				.key("len").value(25) // Maximum number of characters.
				.endObject().endObject().`object`()
				.key("id").value(10).key("required").value(0)
				.key("data").`object`()
				.key("type").value(12) // Call to action text
				.key("len").value(25) // Maximum number of characters.
				.endObject().endObject().`object`()
				.key("id").value(11).key("required").value(0)
				.key("video").`object`()
				.key("mimes").array()
				.value("video/mp4")
				.endArray()
				.key("minduration").value(5)
				.key("maxduration").value(60)
				.key("protocols").array()
				.value(2)
				.value(3)
				.value(5)
				.value(6)
				.endArray()
				.endObject().endObject()
				.endArray()
				.endObject().endObject()
				.toString()).key("ver").value("1.2")
				.key("api").array().value(5).endArray()
				.key("battr").array().value(5).endArray()
				.endObject()
		} else if (format == 1) {
			// Banner requests send empty banner and video objects, so both kinds of creative can
			// bid.
			body.key("banner").`object`().endObject()
				.key("video").`object`().endObject()
		} else {
			// Fullscreen video is sized to the whole display in pixels, e.g. 1080 x 2400.
			val displayMetrics = context.getResources().getDisplayMetrics()
			body.key("video").`object`()
				.key("w").value(displayMetrics.widthPixels)
				.key("h").value(displayMetrics.heightPixels)
				.key("mimes").array().value("video/mp4").endArray()
				.key("protocols").array().value(2).value(5).endArray()
				.key("skip").value(1).key("skipmin").value(6).key("skipafter").value(5)
				.key("minduration").value(0).key("maxduration").value(60)
				.key("linearity").value(1).key("minbitrate").value(250).key("maxbitrate").value(9999)
				.key("boxingallowed").value(1).key("playbackmethod").array().value(1).value(2).value(3).value(4).endArray()
				.key("delivery").array().value(2).endArray().key("pos").value(7)
				.endObject()
		}

		// Objects must be closed in the order they were opened: impression first, then app, then
		// device, then the body.
		body.endObject().endArray() // imp

		// writeApp leaves the app object open, so it is closed right after; writeDevice follows
		// the same rule.
		request.writeApp(appId, publisherId, body)
		body.endObject() // app

		request.writeDevice(body)
		body.endObject() // device

		body.endObject() // Body
		sendBidRequest("@CawcaFr$endpoint", body.toString())
	}

	override fun createAd(): MediationAd {
		// Only valid after a successful bid; a null bidResponse throws here.
		val response = bidResponse!!
		return when (format and 8.inv()) {
			2 -> BidInterstitialAd(placementId, response)
			4 -> VungleRewardedAd(placementId, response)
			1 -> {
				if (isNative)
					VungleNativeAd(placementId, response)
				else
					VungleBannerAd(placementId, response)
			}
			else -> throw h_2()
		}
	}
}

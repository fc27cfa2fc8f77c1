/*
 * Serves as a single click listener for several unrelated screens, choosing what to do from the
 * integer kind and casting the two untyped constructor values to the types each branch expects.
 * Kind 0 requests a rewarded ad from the premium sheet, 1 switches bottom-navigation tabs with
 * width animations, 2 launches a purchase, 3 copies text to the clipboard, 4 forwards to a static
 * call, 5 restarts the app from the crash screen, and any other kind runs a wrapped listener and
 * dismisses a Snackbar. The caller must pair kind with matching target and extra objects, because
 * a mismatch throws ClassCastException only on the first click, not at construction.
 */
package app.binding

import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.ads.AdHelper
import app.ads.AdNetwork
import app.adsdk.AdController
import app.animation.UpdateListenerAdapter
import app.animation.ViewAnimation
import app.callbacks.FragmentCallback
import app.databinding.PremiumSheetBinding
import app.binding.ProBinding
import app.nav.TabAnimationListener
import app.tasks.TabSelectRunnable
import app.updaters.WidthUpdater
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.google.android.material.snackbar.Snackbar
import com.inmobi.media.N7_2
import com.inmobi.media.m7_2
import com.ironsource.mediationsdk.IronSource
import com.renritec.wallpapers.R
import com.renritec.wallpapers.main.BaseActivity
import com.renritec.wallpapers.main.HomeActivity
import com.renritec.wallpapers.main.ProActivity
import com.renritec.wallpapers.main.SearchActivity
import kotlin.system.exitProcess

class ClickHandler(
    private val kind: Int,
    private val target: Any,
    private val extra: Any
) : View.OnClickListener {

    /**
     * Every branch casts target and extra again on each click, and the handler holds only
     * read-only fields, so one instance can serve repeated clicks.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Watch-ad button of the premium feature sheet
                val fragment = target as PremiumFeatureSheet
                val binding = extra as PremiumSheetBinding

                // requireActivity throws IllegalStateException if the sheet is no longer attached
                // when the click arrives.
                val activity = fragment.requireActivity()

                // Initialize adHelper locally
                val adHelper = AdHelper()
                // Each click builds a new AdHelper, and with it new listeners. The network it
                // reports decides both the IronSource setup step and which branch of the ordinal
                // switch below runs.
                val adNetwork = adHelper.adNetwork

                // Initialize ad network if needed
                adHelper.activity = activity
                // Only the IronSource path registers listeners and initialises the SDK before
                // showing. The listeners are this click's helper's own, so that helper receives
                // the IronSource callbacks for the ad requested below.
                if (adNetwork == AdNetwork.IRON_SOURCE) {
                    IronSource.setLevelPlayInterstitialListener(adHelper.interstitialListener)
                    IronSource.setLevelPlayRewardedVideoListener(adHelper.rewardedListener)
                    IronSource.init(activity, activity.resources.getString(R.string.iron_source_app_key))
                }

                // Show ad progress
                binding.progress.visibility = View.VISIBLE

                // Create adCloseCallback Action
                val adCloseCallback = FragmentCallback(fragment, 10)

                // The branches go by ordinal, so they depend on the declaration order of
                // AdNetwork. Any ordinal above 2 throws NoWhenBranchMatchedException after the
                // progress view has already been made visible.
                when (adNetwork.ordinal) {
                    0 -> {
                        // Ordinal 0 hands the callback straight to showAd. The other two paths
                        // store it on the helper instead.
                        adHelper.showAd(adCloseCallback, true)
                    }
                    1 -> {
                        adHelper.adCloseCallback = adCloseCallback
                        // When no rewarded video is ready, this click only requests a load and
                        // shows nothing. The user has to tap again once loading finishes.
                        if (IronSource.isRewardedVideoAvailable()) {
                            IronSource.showRewardedVideo()
                        } else {
                            IronSource.loadRewardedVideo()
                        }
                    }
                    2 -> {
                        adHelper.adCloseCallback = adCloseCallback
                        // Follows the same show-or-load pattern through the AdController
                        // singleton, passing the helper's activity and show listener.
                        if (AdController.getInstance().isLoaded()) {
                            AdController.getInstance().show(adHelper.activity, adHelper.showListener)
                        } else {
                            AdController.getInstance().load()
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                // Bottom navigation tab click
                val activity = target as HomeActivity
                // A tab must already be selected, or the !! throws. Tabs are matched by their
                // visible label text against tabNames, so a label missing from that list yields
                // index -1.
                val outgoingLabel = (activity.selectedTab!!.tvLabel as TextView).text.toString()

                val tabs = activity.tabNames
                val indexOut = tabs.indexOf(outgoingLabel)

                val tab = extra as TabItemBinding
                val label = tab.tvLabel as TextView
                val indexIn = tabs.indexOf(label.text.toString())

                // Tapping the tab that is already selected gives equal indices, so nothing is
                // animated or recoloured.
                if (indexOut != indexIn) {
                    // Animate the currently selected tab out
                    val exitingTab = activity.selectedTab!!
                    // The outgoing icon container collapses over 250 ms, and its
                    // TabAnimationListener runs when the animation stops.
                    val exitStep = ViewAnimation.animate(exitingTab.iconContainer as FrameLayout)
                    exitStep.collapse()
                    exitStep.animation.duration = 250L
                    exitStep.animation.onStop = TabAnimationListener(exitingTab)
                    exitStep.start()

                    val exitingIcon = exitingTab.imgIcon as ImageView
                    // The index found from the label text selects the icon, so tabNames,
                    // unselectedIcons and selectedIcons must list the tabs in the same order.
                    exitingIcon.setImageResource(activity.unselectedIcons[indexOut])
                    with(activity) { exitingIcon.setIconTint(R.color.iconDefault) }

                    (exitingTab.tvLabel as TextView)
                        .setTextColor(ContextCompat.getColor(activity, R.color.tabText))

                    // Animate the clicked tab's container between the icon width and its own width
                    val enteringTab = tab
                    val enteringContainer = enteringTab.iconContainer as FrameLayout
                    val enterStep = ViewAnimation.animate(enteringContainer)
                    val enteringIcon = enteringTab.imgIcon as ImageView
                    // For example, an icon 24 px wide in a container 96 px wide gives each
                    // animator a run from 24 to 96. Widths are read at click time, so a view not
                    // yet laid out contributes 0.
                    val widths = floatArrayOf(
                        enteringIcon.width.toFloat(),
                        enteringContainer.width.toFloat()
                    )
                    val widthUpdater = WidthUpdater(29)
                    // One animator is added per view of the step before expand() and start(). Each
                    // update is routed through the shared WidthUpdater.
                    for (animatedView in enterStep.views) {
                        val animator = ValueAnimator.ofFloat(*widths)
                        animator.addUpdateListener(UpdateListenerAdapter(widthUpdater, animatedView))
                        enterStep.animators.add(animator)
                    }
                    enterStep.expand()
                    enterStep.animation.duration = 250L
                    // The entering tab's listener is attached at start, while the exiting tab's is
                    // attached at stop.
                    enterStep.animation.onStart = TabAnimationListener(enteringTab)
                    enterStep.start()

                    enteringIcon.setImageResource(activity.selectedIcons[indexIn])
                    with(activity) { enteringIcon.setIconTint(R.color.iconHighlight) }

                    // Set incoming tab label color to selected icon color
                    label.setTextColor(ContextCompat.getColor(activity, R.color.tabTextHighlight))

                    // The 125 ms delay is half of the 250 ms animations, so TabSelectRunnable runs
                    // midway through both of them.
                    Handler(Looper.getMainLooper()).postDelayed(
                        TabSelectRunnable(activity, enteringTab, indexIn, 2),
                        125L
                    )
                }
            }
            2 -> {
                // Purchase the selected plan
                val binding = target as ProBinding
                val activity = extra as ProActivity

                // Lifetime is checked first and monthly second. If neither is checked, yearly is
                // launched, so yearly is the fallback even when the user made no choice.
                if (binding.lifetimePlan.isChecked) {
                    activity.launchPurchase("lifetime")
                } else if (binding.monthlyPlan.isChecked) {
                    activity.launchPurchase("monthly")
                } else {
                    activity.launchPurchase("yearly")
                }
            }
            3 -> {
                // Copy the text to the clipboard
                val context = target as SearchActivity
                val response = extra as String

                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // "text" is only the clip label, and the copied content is the response unchanged.
                // setPrimaryClip replaces whatever was on the clipboard before.
                val clip = ClipData.newPlainText("text", response)
                clipboard.setPrimaryClip(clip)

                val toast = Toast.makeText(context, "Copied to clipboard.", Toast.LENGTH_SHORT)
                // The toast is anchored at bottom centre and raised 400 px from the bottom edge.
                toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 400)
                toast.show()
            }
            4 -> {
                val holder = target as N7_2
                val ad = extra as m7_2
                // Passes the cast holder, the ad and the clicked view on unchanged. This branch
                // does nothing else.
                N7_2.a(holder, ad, view)
            }
            5 -> {
                // Restart the app from the error screen
                val activity = target as DefaultErrorActivity
                val config = extra as CaocConfig

                val intent = Intent(activity, config.restartActivityClass)
                intent.addFlags(270565376)
                if (intent.component != null) {
                    // The MAIN action and LAUNCHER category make the restart intent look like a
                    // launch from the home screen.
                    intent.action = "android.intent.action.MAIN"
                    intent.addCategory("android.intent.category.LAUNCHER")
                }
                // The start request reaches the system before this process is killed, so the
                // restarted activity comes up in a new process.
                activity.finish()
                activity.startActivity(intent)

                Process.killProcess(Process.myPid())
                // exitProcess runs only if killProcess has not already ended the process.
                exitProcess(10)
            }
            else -> {
                // The action runs first, then the bar is dismissed.
                val snackbar = target as Snackbar
                val action = extra as View.OnClickListener
                // If the wrapped action throws, dismiss is never reached and the bar stays on
                // screen.
                action.onClick(view)
                snackbar.dismiss()
            }
        }
    }
}

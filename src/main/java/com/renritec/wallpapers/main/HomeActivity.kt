package com.renritec.wallpapers.main

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.auth.SignInListener
import utils.AppPreferences
import app.binding.HomeBinding
import app.binding.TabItemBinding
import app.binding.ClickHandler
import listeners.HomeNavigationAction
import app.wallpapers.ui.HomePagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.renritec.wallpapers.R
import com.renritec.wallpapers.data.models.User

/**
 * HomeActivity is the primary landing screen of the application. It manages
 * the bottom navigation tabs, user profile access, and orchestrates the
 * central ViewPager2 for main content fragments.
 */
class HomeActivity : BaseActivity() {

    /**
     * Layout binding for the activity, inflated on first access.
     */
    val binding: HomeBinding by lazy { HomeBinding.inflate(layoutInflater) }

    /**
     * Reference to the currently selected navigation tab.
     */
    var selectedTab: TabItemBinding? = null

    /**
     * Resource IDs for unselected navigation tab icons.
     */
    val unselectedIcons = arrayOf(
        R.drawable.ic_home_outlined,
        R.drawable.ic_collection_outlined,
        R.drawable.ic_category_outlined,
        R.drawable.ic_desktop_outlined,
        R.drawable.ic_favourite_outlined
    )

    /**
     * Resource IDs for selected navigation tab icons.
     */
    val selectedIcons = arrayOf(
        R.drawable.ic_home_filled,
        R.drawable.ic_collection_filled,
        R.drawable.ic_category_filled,
        R.drawable.ic_desktop_filled,
        R.drawable.ic_favourite_filled
    )

    /**
     * Display names for the main navigation categories.
     */
    val tabNames = arrayOf(
        "Home",
        "Collections",
        "Category",
        "Desktop",
        "Favorite"
    )

    /**
     * Helper to update the tint color of a given icon view.
     */
    fun ImageView.setIconTint(colorResId: Int) {
        // ColorStateList.valueOf applies one color to every state, so the tint does not change on
        // press or selection.
        imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorResId))
    }

    companion object {
        /**
         * Window in milliseconds during which a second back press exits.
         */
        private const val BACK_PRESS_DELAY = 2000L
        /**
         * Starting tab for both the pager and the highlighted tab, which keeps the two aligned at
         * launch.
         */
        private const val initialTab = 0
    }

    private var backPressedOnce = false

    /**
     * The first press only shows a hint and arms the flag. A second press within BACK_PRESS_DELAY
     * (2 s) falls through to the default back handling.
     */
    override fun onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed()
        } else {
            backPressedOnce = true
            val toast = Toast.makeText(this, "Press back again to exit.", Toast.LENGTH_SHORT)
            // Offsets the hint 400 px up from the bottom edge.
            toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 400)
            toast.show()

            // Reset the flag so the next back press shows the hint again
            Handler(Looper.getMainLooper()).postDelayed(Runnable { backPressedOnce = false }, BACK_PRESS_DELAY)
        }
    }

    /**
     * Prepares the ViewPager2 for use.
     */
    private fun initViewPager() {
        binding.viewPager.apply {
            // Swiping is disabled, so the pager changes page only when code sets the item.
            isUserInputEnabled = false
            adapter = HomePagerAdapter(supportFragmentManager, lifecycle)
            // false jumps straight to the page without a scroll animation.
            setCurrentItem(initialTab, false)
        }
    }

    /**
     * Sets up the bottom navigation tabs dynamically.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Apply window insets for edge-to-edge display
        ViewCompat.setOnApplyWindowInsetsListener(binding.coordinator) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Replaces any padding from the layout with the system-bar insets. Returning the
            // insets unconsumed lets child views receive them too.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.appBar.setHideOnScroll(true)

        /*************************
         * TAB MENU
         ************************/
        tabNames.forEachIndexed { index, name ->
            val tabItem = TabItemBinding.inflate(layoutInflater)

            // Zero width with weight 1 gives every tab an equal share of the container, one fifth
            // each for the five tabs.
            tabItem.root.layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1f
            }


            // Tab idle stage
            tabItem.tvLabel.text = name
            tabItem.tvLabel.setTextColor(ContextCompat.getColor(this, R.color.tabText))
            // tabNames, unselectedIcons and selectedIcons are indexed by tab position. They must
            // keep the same length and order, or this lookup goes out of bounds or shows the wrong
            // icon.
            tabItem.imgIcon.setImageResource(unselectedIcons[index])
            tabItem.imgIcon.setIconTint(R.color.iconDefault)
            // INVISIBLE rather than GONE keeps the container's space, so the layout does not shift
            // when a tab becomes selected.
            tabItem.iconContainer.visibility = View.INVISIBLE


            // Main tab container
            binding.tabContainer.addView(tabItem.root)

            // OnCreate Selection
            if (index == initialTab) {
                // Overrides the idle styling set above for the starting tab only. selectedTab then
                // records it as the one to restyle on the next selection.
                tabItem.tvLabel.setTextColor(ContextCompat.getColor(this, R.color.tabTextHighlight))
                tabItem.imgIcon.setImageResource(selectedIcons[index])
                tabItem.imgIcon.setIconTint(R.color.iconHighlight)
                tabItem.iconContainer.visibility = View.VISIBLE
                selectedTab = tabItem
            }

            /*************************
             * ON TAB CLICK
             ************************/
            tabItem.root.setOnClickListener(ClickHandler(1, this, tabItem))
        }



        /*************************
         * Button Listeners
         ************************/

        val isPremium = AppPreferences(this).isPro()
        binding.profileImage.setOnClickListener(HomeNavigationAction(this, 0))
        binding.premiumButton.setOnClickListener(HomeNavigationAction(this, 1))
        binding.loginButton.setOnClickListener(SignInListener(this, 3))

        // Exactly one of these is shown: the profile group for premium users, the login button
        // otherwise.
        binding.profileGroup.visibility = if (isPremium) View.VISIBLE else View.GONE
        binding.loginButton.visibility = if (isPremium) View.GONE else View.VISIBLE

        // Initializes the ViewPager and fragments
        initViewPager()
    }

    /**
     * Runs on every return to the foreground, so a profile photo saved while away is picked up
     * here.
     */
    override fun onResume() {
        super.onResume()

        // 1. Get the SharedPreferences instance where the User object is stored
        val prefs = getSharedPreferences("PREF_RENRITEC", MODE_PRIVATE)

        // 2. Retrieve the User object from SharedPreferences
        // An empty User serialized as JSON is the fallback value
        val defaultUser = User()
        val gson = Gson()
        val defaultUserJson = gson.toJson(defaultUser)
        // A missing "user" key yields the default User's JSON, so the parse below always gets a
        // string.
        val userJson = prefs.getString("user", defaultUserJson)!!

        // 3. Convert the JSON string back to a User object
        val user = User.convertJsonToUser(userJson)

        // An empty photoUrl keeps the tinted placeholder icon instead of loading an image.
        if (user.photoUrl.isNotEmpty()) {
            // Remove tint if an image exists
            binding.profileImage.imageTintMode = null

            // 4. Use the 'photoUrl' from the User object to load the image
            Glide.with(this)
                .load(user.photoUrl)
                .centerCrop()
                .placeholder(R.drawable.ic_photo)
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.profileImage)
        } else {
            // Apply tint if the user has no image
            binding.profileImage.setIconTint(R.color.profileIconTint)
        }
    }

    override fun onStart() {
        /*************************
         * OPEN NAVIGATION ACTION
         ************************/
        if (intent.action != null) {
            // The action is cleared afterwards, so a later onStart, such as after returning from
            // SearchActivity, does not run the same navigation again.
            binding.apply {
                when (intent.action) {
                    "explore" -> {

                    }
                    // Search wallpaper -> "Search Activity"
                    "search" -> {
                        startActivity(Intent(this@HomeActivity, SearchActivity::class.java))
                    }
                    // Fav wallpaper -> "My Favourite"
                    "favourites" -> {

                    }
                }
            }
            // Clearing the action stops the same intent from triggering navigation twice.
            intent.action = null
        }
        super.onStart()
    }
}

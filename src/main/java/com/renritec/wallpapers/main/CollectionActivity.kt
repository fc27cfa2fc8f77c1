/*
 * Shows the wallpapers of one Category, received in the intent under "CATEGORY", as a grid. The
 * grid is filled first from the category's own list and then by a network request tagged "WALL_C".
 * Loading state goes through loadingLiveData, which the observer built in onCreate watches, and
 * setRefreshing is the way the code changes it. Swipe-to-refresh calls loadWallpapers again, and
 * onDestroy cancels requests with the same tag.
 */
package com.renritec.wallpapers.main

import app.wallpapers.ui.WallpaperAdapter

import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.RequestHelper

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager

import listeners.CollectionNavigationAction
import listeners.PaginationScrollListener

import com.renritec.wallpapers.R
import com.renritec.wallpapers.data.models.Category
import com.renritec.wallpapers.data.response.WallpaperResponse

import databinding.ActivityCollectionBinding

import app.binding.EventAction
import app.binding.FunctionObserver
import app.binding.WallpaperClickHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.net.queue.RequestQueue

import app.requests.WallpaperRequestCallback

import app.widget.BounceEdgeEffectFactory

class CollectionActivity : EdgeToEdgeTransformerAdsActivity()  {

    val binding by lazy { ActivityCollectionBinding.inflate(layoutInflater) }
    val loadingLiveData = MutableLiveData<Boolean>()
    lateinit var category: Category
    lateinit var wallpaperAdapter: WallpaperAdapter
    var wallpaperResponse: WallpaperResponse? = null
    var loadPending = false
    /**
     * True is set at once, so the caller must be on the main thread; false is posted through a
     * Main-dispatcher coroutine, which lets it be called from any thread.
     */
    fun setRefreshing(refreshing: Boolean) {
        if (refreshing) {
            loadingLiveData.value = refreshing
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                loadingLiveData.value = refreshing
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The typed getParcelableExtra exists only from API 33; on either branch a missing extra
        // throws at the !!.
        category = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getIntent().getParcelableExtra("CATEGORY", Category::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            getIntent().getParcelableExtra<Category>("CATEGORY")!!
        }

        with(binding) {
            btnClose.setOnClickListener { finish() }

            val onClickListener = CollectionNavigationAction(this@CollectionActivity, 1)
            btnLayout.setOnClickListener(onClickListener)

            tvCategory.text = category.getName()

            rvWallpapers.edgeEffectFactory = BounceEdgeEffectFactory()

            val wallpapers = category.getWallpapers()
            // Only the first wallpaper decides the layout. "1920×1080" splits on the
            // multiplication sign into 1920 and 1080; width wins, so the grid uses the
            // column_count span and the landscape item. "1080×1920" or an empty list gives the
            // portrait item. A resolution without "×", or with a part that is not a number,
            // throws.
            val adapterLayout = if (wallpapers.isNotEmpty()) {
                val list = wallpapers[0].getResolution().split("×")
                val width: Int = list[0].toInt()
                val height: Int = list[1].toInt()
                if (width > height) {
                    (rvWallpapers.layoutManager as GridLayoutManager).setSpanCount(
                        resources.getInteger(
                            R.integer.column_count
                        )
                    )
                    R.layout.item_wallpaper_landscape_collection
                } else R.layout.item_wallpaper_collection
            } else
                R.layout.item_wallpaper_collection

            wallpaperAdapter = WallpaperAdapter(
                this@CollectionActivity, supportFragmentManager, adapterLayout
            )
            wallpaperAdapter.onWallpaperClick = WallpaperClickHandler(this@CollectionActivity, 2)

            rvWallpapers.adapter = wallpaperAdapter
            // The category's own list fills the grid before the network load that starts at the
            // end of onCreate.
            wallpaperAdapter.submitList(category.getWallpapers())
            swipeRefreshLayout.setOnRefreshListener { loadWallpapers() }

            loadingLiveData.observe(
                this@CollectionActivity, FunctionObserver(
                    2, EventAction(this@CollectionActivity, 1)
                )
            )
            rvWallpapers.addOnScrollListener(PaginationScrollListener(this@CollectionActivity))
        }

        loadWallpapers()
    }

    override fun onDestroy() {
        RequestQueue.getInstance().cancelRequestWithTag("WALL_C", true)
        super.onDestroy()
    }
    override fun onResume() {
        wallpaperAdapter.currentList.isEmpty()
        super.onResume()
    }

    fun loadWallpapers() {
        // Marks loading before the request goes out; the callback is given this activity.
        setRefreshing(true)
        // The "WALL_C" tag must match the one cancelled in onDestroy.
        RequestHelper.getWallpapers("WALL_C", category.getId(), "created_at", "mobile", null, false, WallpaperRequestCallback(this, 11))
    }

    override fun finish() {
        // The transition is set after super.finish, so the custom exit animation replaces the
        // default one; onBackPressed goes through here to get it too.
        super.finish()
        overridePendingTransition(R.anim.animation_er, R.anim.animation_gr)
    }
    override fun onBackPressed() {
        finish()
    }

    companion object {
        const val defaultFlag = 0
    }

}

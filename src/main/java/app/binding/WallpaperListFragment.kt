/*
 * Shows one category of wallpapers in a grid, first from a page cached in SharedPreferences and
 * then from network requests tagged with reqTag. onCreate derives the category, desktop mode and
 * reqTag from the arguments, and onViewCreated builds the adapter and listeners. onResume either
 * fetches the next page or the first one, depending on whether the response field is set, and
 * onStop cancels every request carrying the tag. Paging is driven by PagingScrollListener through
 * the loading flag and loadNextPage, and updateList hands new lists to the adapter and ends the
 * swipe-refresh spinner.
 */
package app.binding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.WallpaperGridBinding
import app.handlers.CallbackAdapter
import app.net.queue.RequestQueue
import app.bridge.ViewCallbacks
import app.util.MultiTypeHandler
import app.requests.WallpaperRequestCallback
import app.wallpapers.ui.WallpaperAdapter
import app.widget.BounceEdgeEffectFactory
import com.google.gson.Gson
import com.renritec.wallpapers.R
import com.renritec.wallpapers.data.models.Wallpaper
import com.renritec.wallpapers.data.response.WallpaperResponse
import networking.Networking

class WallpaperListFragment : Fragment() {
    var category = "LATEST"
    var desktop = false
    var response: WallpaperResponse? = null
    /**
     * The scroll listener sets this flag while a page load is in progress and skips paging
     * whenever it is true.
     */
    var loading = false
    val binding by lazy { WallpaperGridBinding.inflate(layoutInflater) }

    /**
     * For example, category "TRENDING" with desktop true gives "TRENDINGtrue". That one string
     * keys the cached page in preferences and tags the requests that onStop cancels.
     */
    lateinit var reqTag: String

    private val dataLiveData = MutableLiveData<List<Any>>()
    /**
     * This is assigned in onViewCreated. PagingScrollListener and updateList read it, so using
     * either before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var wallpaperAdapter: WallpaperAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key keeps the current value, so category stays "LATEST" and desktop stays
            // false.
            category = it.getString("TAG", category)
            desktop = it.getBoolean("DESKTOP", desktop)
        }
        reqTag = category + desktop
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutResId: Int
        // Desktop mode takes its column count from a resource and uses the landscape item layout.
        // This requires the layout XML to declare a GridLayoutManager.
        if (desktop) {
            val gridColumns = resources.getInteger(R.integer.column_count)
            (binding.recyclerView.layoutManager as GridLayoutManager).spanCount = gridColumns
            layoutResId = R.layout.item_landscape
        } else {
            layoutResId = R.layout.item_wallpaper
        }

        // Show the cached page for this tag until fresh data arrives
        val sharedPreferences = requireContext().getSharedPreferences("PREF_RENRITEC", Context.MODE_PRIVATE)
        val emptyResponse = WallpaperResponse()
        val response = WallpaperResponse.convertJsonToWallpaperResponse(
            sharedPreferences.getString(reqTag, Gson().toJson(emptyResponse))!!
        )
        binding.apply {
            wallpaperAdapter = WallpaperAdapter(requireContext(), childFragmentManager, layoutResId).apply {
                onWallpaperClick = WallpaperClickHandler(this@WallpaperListFragment, 1)
            }
            recyclerView.apply {
                adapter = wallpaperAdapter
                edgeEffectFactory = BounceEdgeEffectFactory()
            }
            // The cached items appear immediately, before any network result arrives.
            wallpaperAdapter.submitList(response.data)
            swipeRefresh.setOnRefreshListener(ViewCallbacks(this@WallpaperListFragment, 17))
            recyclerView.addOnScrollListener(PagingScrollListener(this@WallpaperListFragment))
        }
        // The observer is bound to viewLifecycleOwner, so LiveData removes it when the view is
        // destroyed.
        dataLiveData.observe(viewLifecycleOwner, FunctionObserver(1, EventAction(this, 0)))
    }

    override fun onResume() {
        // A stored response means a first page was already received, so paging continues.
        // Otherwise the first page is requested.
        if (response != null) {
            loadNextPage()
        } else {
            requestWallpapers()
        }
        super.onResume()
    }

    override fun onStop() {
        // Cancelling by reqTag stops this fragment's pending requests once it is no longer
        // visible.
        RequestQueue.getInstance().cancelRequestWithTag(reqTag, true)
        super.onStop()
    }

    fun requestWallpapers() {
        val type = if (desktop) "desktop" else "mobile"
        var sortBy = "created_at"
        var isPremium: Boolean? = null
        // Categories map to query values as follows: FORYOU uses random order; PREMIUM uses random
        // order with isPremium true; FREE uses created_at with isPremium false; TRENDING uses
        // views. Any other category, including LATEST, uses created_at and leaves isPremium null.
        when (category) {
            "FORYOU" -> {
                sortBy = "random"
            }
            "PREMIUM" -> {
                sortBy = "random"
                isPremium = true
            }
            "FREE" -> {
                isPremium = false
            }
            "TRENDING" -> {
                sortBy = "views"
            }
        }
        android.support.v4.media.session.RequestHelper.getWallpapers(
            reqTag, -1, sortBy, type, isPremium, true,
            WallpaperRequestCallback(this, sortBy, false, 10)
        )
    }

    fun loadNextPage() {
        val response = response
        // With a stored response but no nextPageUrl, the method returns without sending any
        // request.
        if (response != null) {
            response.nextPageUrl?.let {
                val nextPageCallback = MultiTypeHandler(this, 11)
                Networking.get(it).run {
                    // Tagging the request with reqTag lets onStop cancel it too.
                    this.tag = reqTag
                    build().execute(
                        WallpaperResponse::class.java,
                        CallbackAdapter(nextPageCallback, 9)
                    )
                }
            }
            return
        }
        requestWallpapers()
    }

    companion object {
        fun updateList(instance: WallpaperListFragment, list: List<Any>) {
            // Each element is cast to Wallpaper, so any other type in the list throws
            // ClassCastException before the spinner is stopped.
            instance.wallpaperAdapter.submitList(list.map { it as Wallpaper })
            instance.binding.swipeRefresh.isRefreshing = false
        }
    }
}

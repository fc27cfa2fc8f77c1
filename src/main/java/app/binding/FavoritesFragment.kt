/*
 * Shows the signed-in user's favorite wallpapers in a grid. It first draws them from a JSON
 * response cached in shared preferences, then refreshes them from the network each time the
 * fragment resumes. onViewCreated reads the cached response and creates the adapter with a kind-0
 * click handler. It also wires pull-to-refresh, InfiniteScrollListener and a LiveData observer.
 * loadFavorites either empties the list or sends a "FAV"-tagged request for the stored user.
 * wallpaperResponse, wallpaperAdapter and nextPageRequested are public so that
 * InfiniteScrollListener can read and set them.
 */
package app.binding

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.bridge.ViewCallbacks
import app.databinding.DetailListBinding
import app.handlers.CallbackAdapter
import networking.Networking
import app.widget.BounceEdgeEffectFactory
import app.wallpapers.ui.WallpaperAdapter
import com.google.gson.Gson
import com.renritec.wallpapers.data.models.User
import com.renritec.wallpapers.data.response.WallpaperResponse

class FavoritesFragment : Fragment() {

    /**
     * Lazy, so one binding lives as long as the fragment, and onCreateView returns the same root
     * view every time it is called.
     */
    val binding: DetailListBinding by lazy { DetailListBinding.inflate(layoutInflater) }
    private val favoritesLiveData = MutableLiveData<WallpaperResponse>()
    lateinit var wallpaperAdapter: WallpaperAdapter
    var wallpaperResponse: WallpaperResponse? = null
    /**
     * While true, InfiniteScrollListener sends no further page requests.
     */
    var nextPageRequested: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (getArguments() != null) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prefs: SharedPreferences =
            requireContext().getSharedPreferences("PREF_RENRITEC", Context.MODE_PRIVATE)
        // An empty WallpaperResponse serialized as the default gives the parser valid JSON on
        // first launch, which is what the json!! below relies on.
        val defaultResponse = WallpaperResponse()
        val json = prefs.getString(
            "wallpaperFavResponse", Gson().toJson(
                defaultResponse
            )
        )
        wallpaperResponse = WallpaperResponse.convertJsonToWallpaperResponse(json!!)

        wallpaperAdapter = WallpaperAdapter(
            requireContext(),
            childFragmentManager
        )
        // Kind 0 opens WallpaperActivity directly, with no premium check.
        wallpaperAdapter.onWallpaperClick=WallpaperClickHandler(this,0)

        binding.recyclerView.setAdapter(wallpaperAdapter)
        binding.recyclerView.setEdgeEffectFactory(BounceEdgeEffectFactory())

        binding.swipeRefreshLayout.setOnRefreshListener(ViewCallbacks(this, 15))


        // The cached list is shown at once, before any network reply arrives.
        wallpaperAdapter.submitList(wallpaperResponse!!.data)
        binding.recyclerView.addOnScrollListener(InfiniteScrollListener(this))
        // Bound to the view lifecycle owner, so the observer detaches when the view is destroyed
        // rather than when the fragment is.
        favoritesLiveData.observe(
            getViewLifecycleOwner(),
            FunctionObserver(0,ObserverAction(this, 1))
        )
    }

    fun loadFavorites() {
        val prefs: SharedPreferences =
            requireContext().getSharedPreferences("PREF_RENRITEC", Context.MODE_PRIVATE)
        val user = User.convertJsonToUser(
            prefs.getString(
                "user",
                Gson().toJson(User())
            )!!
        )
        // A userId of "0" counts as no account. The list is cleared and the empty state is shown
        // without sending any request.
        if (user.userId == "0") {
            wallpaperAdapter.submitList(ArrayList())
            binding.contentView.setVisibility(View.GONE)
            binding.emptyStateView.setVisibility(View.VISIBLE)
        } else {
            val callback = CallbackAdapter(this, 15)
            val request = Networking.get("https://api.service.example/gallery/api/myfavorites/" + user.userId)
            request.tag = "FAV"
            request.build().execute(WallpaperResponse::class.java, CallbackAdapter(callback, 9))
        }
    }

    override fun onResume() {
        // This runs on every resume, after onViewCreated has set wallpaperAdapter, so the lateinit
        // field is ready by this point.
        loadFavorites()
        super.onResume()
    }
}

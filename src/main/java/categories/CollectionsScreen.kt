package categories

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.handlers.CallbackAdapter
import app.net.queue.RequestQueue
import app.notification.NotificationParams
import app.notification.TaggedDispatcher
import app.wallpapers.ui.WallpaperCategoryAdapter
import app.widget.BounceEdgeEffectFactory
import com.google.gson.Gson
import com.renritec.wallpapers.data.models.User
import com.renritec.wallpapers.data.response.CategoryResponse
import databinding.RefreshListBinding
import networking.Networking

/**
 * The Collections tab: the collections of the categories request, first the ones the splash screen
 * stored, then page by page from the server. A tap opens the collection.
 */
class CollectionsScreen : Fragment() {
    private val binding by lazy { RefreshListBinding.inflate(layoutInflater) }
    var response: CategoryResponse? = null
    lateinit var collectionAdapter: WallpaperCategoryAdapter
    var isLoading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectionAdapter = WallpaperCategoryAdapter(requireContext(), requireActivity())
        binding.recyclerView.adapter = collectionAdapter
        binding.recyclerView.edgeEffectFactory = BounceEdgeEffectFactory()
        binding.swipeRefreshLayout.setOnRefreshListener { loadCollections() }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                val next = response?.nextPageUrl
                if (!isLoading && next != null && last == collectionAdapter.currentList.size - 1) {
                    isLoading = true
                    Networking.get(next).apply {
                        tag = "CAT"
                        build().execute(CategoryResponse::class.java, CallbackAdapter(TaggedDispatcher(this@CollectionsScreen, 11), 9))
                    }
                }
            }
        })
        prefs().getString("categoryResponse", null)?.let {
            response = Gson().fromJson(it, CategoryResponse::class.java)
            showCollections(this, response!!.data)
        }
        loadCollections()
    }

    override fun onStop() {
        RequestQueue.getInstance().cancelRequestWithTag("CAT", true)
        isLoading = false
        super.onStop()
    }

    /** The first page again; NotificationParams kind 11 shows it. */
    fun loadCollections() {
        binding.swipeRefreshLayout.isRefreshing = true
        val user = User.convertJsonToUser(prefs().getString("user", Gson().toJson(User()))!!)
        Networking.get("https://api.backend.example/wallpapers/api/categories").apply {
            addParam("profile_id", user.id.toString())
            addParam("type", "mobile")
            addParam("isCollection", "1")
            tag = "CAT"
            build().execute(CategoryResponse::class.java, CallbackAdapter(NotificationParams(this@CollectionsScreen, 11), 9))
        }
    }

    private fun prefs() = requireContext().getSharedPreferences("PREF_RENRITEC", Context.MODE_PRIVATE)

    companion object {
        /** Shows the list, stops the refresh spinner, and shows the empty view for no collections. */
        fun showCollections(screen: CollectionsScreen, list: List<Any?>) {
            screen.collectionAdapter.differ.submitList(list)
            screen.binding.swipeRefreshLayout.isRefreshing = false
            screen.binding.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}

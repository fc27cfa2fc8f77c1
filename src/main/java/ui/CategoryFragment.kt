/*
 * Builds the Category tab: a fixed row of colour swatches and a category list fetched from the
 * categories endpoint with type mobile and isCollection 0. Both adapters share one click callback
 * that opens SearchActivity with a QUERY extra, so a tap on either list leads to the same search
 * screen. The request is tagged so onStop can cancel it, and a response that arrives after the
 * view is gone is dropped.
 */
package ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import api.ResponseCallback
import app.handlers.CallbackAdapter
import app.net.queue.RequestQueue
import app.wallpapers.ui.CategoryAdapter
import com.renritec.wallpapers.R
import com.renritec.wallpapers.data.response.CategoryResponse
import com.renritec.wallpapers.main.SearchActivity
import databinding.CategoryBinding
import network.RequestError
import networking.Networking
import util.ClickCallback

/**
 * The Category tab: the categories (not collections) of the categories request and a row of
 * colours. A tap searches the wallpapers by the category's name or by the colour ("#RRGGBB").
 */
class CategoryFragment : Fragment() {
    /**
     * Because the binding is lazy, it is inflated on first access and the same one is kept for the
     * fragment's lifetime.
     */
    private val binding by lazy { CategoryBinding.inflate(layoutInflater) }

    private val search = ClickCallback { item ->
        val query = if (item is Int) String.format("#%06X", 0xFFFFFF and item) else item.toString()
        startActivity(Intent(requireContext(), SearchActivity::class.java).putExtra("QUERY", query))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.colorList.adapter = CategoryAdapter(requireContext(), R.layout.item_gap, COLORS).apply { callback = search }
        Networking.get("https://api.backend.example/wallpapers/api/categories").apply {
            addParam("type", "mobile")
            addParam("isCollection", "0")
            tag = "CATEGORY"
            build().execute(CategoryResponse::class.java, CallbackAdapter(object : ResponseCallback {
                override fun onSuccess(response: Any) {
                    // A response that arrives after the view is destroyed is ignored, so the
                    // binding is not touched without a view.
                    if (this@CategoryFragment.view == null) return
                    val pairs = (response as CategoryResponse).data.map { Pair(it.name, it.thumbnail) }
                    binding.recyclerView.adapter =
                        CategoryAdapter(requireContext(), pairs, R.layout.item_category).apply { callback = search }
                }

                // A failed request leaves the category list without an adapter.
                override fun onError(error: RequestError) {
                }
            }, 9))
        }
    }

    override fun onStop() {
        // Cancels by the same tag that was set on the request.
        RequestQueue.getInstance().cancelRequestWithTag("CATEGORY", true)
        super.onStop()
    }

    private companion object {
        val COLORS = arrayListOf(
            0xFFE53935.toInt(), 0xFFFB8C00.toInt(), 0xFFFDD835.toInt(), 0xFF43A047.toInt(),
            0xFF00897B.toInt(), 0xFF1E88E5.toInt(), 0xFF8E24AA.toInt(), 0xFFD81B60.toInt(),
            0xFF6D4C41.toInt(), 0xFF757575.toInt(), 0xFF000000.toInt(), 0xFFFFFFFF.toInt()
        )
    }
}

/*
 * Opens SearchActivity through ScreenTest and runs a query by typing it and clicking the search
 * button, then waits with settle(). Query "a" checks the result count text, a further page on
 * scroll, and that a tapped result opens details for the same wallpaper. Query "zzz" checks the
 * empty message.
 */
package com.renritec.wallpapers.main

import androidx.recyclerview.widget.GridLayoutManager
import app.wallpapers.ui.WallpaperAdapter
import com.renritec.wallpapers.data.models.Wallpaper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The search screen: a typed query's results from the stand-in, page by page. */
class SearchActivityTest : ScreenTest() {
    private fun search(query: String) = open(SearchActivity::class.java).apply {
        binding.searchInput.setText(query)
        binding.searchButton.performClick()
        settle()
    }

    @Test
    fun aTypedQueryShowsItsResultsPageByPageAndAResultOpensItsDetails() {
        val search = search("a")
        val results = search.binding.recyclerView
        val shown = results.adapter!!.itemCount
        assertEquals("$shown wallpapers", search.binding.resultText.text.toString())
        // A 100,000 px scroll reaches the list end, which should load another page.
        results.scrollBy(0, 100_000)
        settle()
        assertTrue(results.adapter!!.itemCount > shown)

        // The first visible position is tapped because after the scroll the top rows are no longer
        // laid out, and card() needs a bound holder.
        val tile = (results.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
        card(results, tile).performClick()
        val details = shadowOf(search).nextStartedActivity
        assertEquals(WallpaperActivity::class.java.name, details.component!!.className)
        assertEquals((results.adapter as WallpaperAdapter).currentList[tile].id, details.getParcelableExtra<Wallpaper>("WALLPAPER")!!.id)
    }

    @Test
    fun aQueryWithoutMatchesSaysSo() {
        val search = search("zzz")
        assertEquals("No wallpapers found.", search.binding.resultText.text.toString())
        assertEquals(0, search.binding.recyclerView.adapter!!.itemCount)
    }
}

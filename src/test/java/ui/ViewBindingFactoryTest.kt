/*
 * Checks that ViewBindingFactory, given a host and a kind number, inflates the binding class for
 * that kind and that every View field of the binding lies under its root. Kinds 0 to 5 are
 * fragments, created under an AppCompatActivity but never given a view. Kinds 6 to 10 are
 * activities that are built but not created. List order therefore fixes each kind number.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.binding.FavoritesFragment
import app.binding.FeatureBottomSheet
import app.binding.HomeBinding
import app.binding.HomeTabsFragment
import app.binding.PreviewBinding
import app.binding.ProBinding
import app.binding.WallpaperListFragment
import app.databinding.DetailListBinding
import app.databinding.FeatureSheetBinding
import app.databinding.TabsViewBinding
import app.databinding.WallpaperGridBinding
import categories.CollectionsScreen
import com.renritec.wallpapers.main.HomeActivity
import com.renritec.wallpapers.main.PreviewActivity
import com.renritec.wallpapers.main.ProActivity
import com.renritec.wallpapers.main.SearchActivity
import com.renritec.wallpapers.main.SettingsActivity
import databinding.CategoryBinding
import databinding.RefreshListBinding
import databinding.SearchBinding
import databinding.SettingsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** ViewBindingFactory: each kind inflates its host's layout and binds every view of its binding. */
@RunWith(RobolectricTestRunner::class)
class ViewBindingFactoryTest {
    /**
     * Reflection reads the public fields whose type is a View subtype. A null field yields an
     * empty parent chain, so the check fails with its kind and field name.
     */
    private fun assertBindsAll(kind: Int, host: Any, type: Class<out ViewBinding>) {
        val binding = ViewBindingFactory(host, kind).invoke() as ViewBinding
        assertEquals(type, binding.javaClass)
        val views = type.fields.filter { View::class.java.isAssignableFrom(it.type) }.map { it.name to it.get(binding) as View? }
        // Stops a binding with no view fields from passing without checking anything.
        assertTrue(views.isNotEmpty())
        for ((name, view) in views) {
            // Walks up from the view itself through its parents until one is the binding's root.
            assertTrue("kind $kind: $name", generateSequence(view) { it.parent as? View }.any { it === binding.root })
        }
    }

    @Test
    fun everyKindBindsAllTheViewsOfItsLayout() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragments = listOf<Pair<Fragment, Class<out ViewBinding>>>(
            CategoryFragment() to CategoryBinding::class.java,
            CollectionsScreen() to RefreshListBinding::class.java,
            FavoritesFragment() to DetailListBinding::class.java,
            HomeTabsFragment() to TabsViewBinding::class.java,
            FeatureBottomSheet().apply { arguments = Bundle() } to FeatureSheetBinding::class.java,
            WallpaperListFragment() to WallpaperGridBinding::class.java,
        )
        // withIndex supplies the kind, so reordering this list changes which kind each fragment is
        // tested as.
        for ((kind, pair) in fragments.withIndex()) {
            val (fragment, type) = pair
            // Created but given no view, so the fragment itself asks the API for nothing.
            activity.supportFragmentManager.beginTransaction().add(fragment, "f$kind").setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow()
            assertBindsAll(kind, fragment, type)
        }
        val screens = listOf(
            HomeActivity::class.java to HomeBinding::class.java,
            PreviewActivity::class.java to PreviewBinding::class.java,
            ProActivity::class.java to ProBinding::class.java,
            SearchActivity::class.java to SearchBinding::class.java,
            SettingsActivity::class.java to SettingsBinding::class.java,
        )
        // Kinds continue at 6 after the six fragments. Each activity is only built, not set up, so
        // onCreate has not run when the factory inflates its layout.
        for ((i, pair) in screens.withIndex()) assertBindsAll(6 + i, Robolectric.buildActivity(pair.first).get(), pair.second)
    }
}

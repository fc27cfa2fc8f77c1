package menu

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder

typealias ActionMenu = MenuBuilder
typealias MenuModel = MenuBuilder

/** Told about a menu's items and changes (AppCompat MenuBuilder.Callback role). */
interface MenuCallback {
    fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean

    fun onMenuChanged(menu: MenuBuilder) {}

    fun onPanelClosed(menu: MenuBuilder) {}
}

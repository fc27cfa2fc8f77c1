// Stand-in for DivKit's tabbed card (not served): its pager, click handling and tab items.
package pager

import androidx.viewpager.widget.ViewPager
import div.ActionDispatcher
import div.BindingContext
import div.Expression

class PagerTabsView(@JvmField val viewPager: ViewPager, @JvmField val clickHandler: TabClickHandler)

class TabClickHandler(@JvmField val bindingContext: BindingContext, @JvmField val dispatcher: ActionDispatcher)

class TabItem(@JvmField val data: TabData)

class TabData(@JvmField val action: TabAction?)

class TabAction(@JvmField val payload: Any?, @JvmField val enabled: Expression)

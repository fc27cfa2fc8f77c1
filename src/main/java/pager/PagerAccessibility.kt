/*
 * Holds one ViewPager2 in a public final field and nothing more.
 */
package pager

import androidx.viewpager2.widget.ViewPager2

class PagerAccessibility(@JvmField val viewPager: ViewPager2)

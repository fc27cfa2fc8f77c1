/*
 * Builds one of eleven view bindings when invoke is called. invoke switches on kind, casts source
 * to the host type that case expects, inflates that host's layout with no parent, and then looks
 * up each required child by id in a fixed order. Each lookup result is tested against null. The
 * first missing id stops the chain and is reported through a NullPointerException carrying that
 * id's resource name; when every id is found, the views are passed to the binding's constructor.
 * Any kind outside 0 to 10 goes to the default branch, which treats source as a j7_2 and returns
 * what its b() gives. The two final fields are the only state and are set once in the constructor,
 * so each call for kinds 0 to 10 inflates a fresh view tree.
 */
package ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.FavoritesFragment;
import app.binding.FeatureBottomSheet;
import app.binding.HomeBinding;
import app.binding.HomeTabsFragment;
import app.binding.PreviewBinding;
import app.binding.ProBinding;
import app.binding.WallpaperListFragment;
import app.databinding.DetailListBinding;
import app.databinding.FeatureSheetBinding;
import app.databinding.TabsViewBinding;
import app.databinding.WallpaperGridBinding;
import categories.CollectionsScreen;
import com.airbnb.lottie.LottieAnimationView;
import com.chartboost.sdk.impl.j7_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.tabs.TabLayout;
import com.skydoves.elasticviews.ElasticImageView;
import com.renritec.wallpapers.main.HomeActivity;
import com.renritec.wallpapers.main.PreviewActivity;
import com.renritec.wallpapers.main.ProActivity;
import com.renritec.wallpapers.main.SearchActivity;
import com.renritec.wallpapers.main.SettingsActivity;

import databinding.CategoryBinding;
import databinding.RefreshListBinding;
import databinding.SearchBinding;
import databinding.SettingsBinding;
import functions.Action;
import views.ViewFinder;

// Inflates the layout selected by kind for its host and binds the required child views;
// a missing view fails with the resource name of its id.
public final class ViewBindingFactory implements Action {
    /**
     * Selects the branch of invoke. Values 0 to 10 each name one host type and one layout. Every
     * other value, negative ones included, falls to the default branch. Nothing checks that kind
     * matches the runtime type of source, so a mismatch only shows up when invoke casts source.
     */
    public final int kind;
    /**
     * The host whose getLayoutInflater is used, or, for the default branch, the object whose b()
     * result is returned. It is held as Object, so the constructor accepts anything, including
     * null. With null, each numbered case casts without error and then fails on the
     * getLayoutInflater call, and the default branch fails on b().
     */
    public final Object source;

    /**
     * Stores both values without validating them and without doing any other work, so no view is
     * built until invoke runs. The parameter order is source, then kind, which is the reverse of
     * the field declarations, so take care when adding call sites.
     */
    public ViewBindingFactory(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Returns the binding typed as Object, so the caller must cast it to the binding type of its
     * kind, for example CategoryBinding for kind 0 or SettingsBinding for kind 10. Each numbered
     * case either returns a newly constructed binding or throws, so none of them returns null.
     * Calling invoke twice on the same instance inflates two independent view trees.
     */
    @Override
    public final Object invoke() {
        // All cases share one block scope, so i10, declared in case 0, is visible in case 5. Under
        // Java's definite-assignment rules, a jump straight to case 5 skips case 0's initializer,
        // which is why case 5 assigns i10 on every failure path before it reads it.
        switch (this.kind) {
            case 0:
                // When kind is 0, source must be a CategoryFragment. A mismatched kind and source
                // pair fails with ClassCastException before anything is inflated.
                CategoryFragment categoryFragment = (CategoryFragment) source;
                // inflate with a null parent and attachToRoot false returns the layout's root view
                // unattached. Because no parent is given, the root's own layout_ attributes are
                // not turned into LayoutParams, and the caller has to add the binding's root to a
                // container itself. Every numbered case below inflates the same way.
                View inflate = categoryFragment.getLayoutInflater().inflate(2131558664, null, false);
                // i10 holds the id being looked up and is updated just before each lookup, so when
                // a lookup yields null the throw below reports exactly that id. Example: if the
                // FrameLayout lookup returns null, i10 still holds its initial 2131362366; if the
                // FrameLayout is found but 2131363029 returns null, i10 is 2131363029 when control
                // reaches the throw.
                int i10 = 2131362366;
                // Each lookup result is cast to the view type the binding expects. If a view has
                // the right id but a different type, this raises ClassCastException here instead
                // of the missing-view message.
                FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(2131362366, inflate);
                if (frameLayout != null) {
                    i10 = 2131363029;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(2131363029, inflate);
                    if (recyclerView != null) {
                        i10 = 2131363031;
                        RecyclerView recyclerView2 = (RecyclerView) ViewFinder.findChildViewById(2131363031, inflate);
                        if (recyclerView2 != null) {
                            i10 = 2131363215;
                            // This LinearLayout only has to exist and is not kept. CategoryBinding
                            // receives just the root, the FrameLayout and the two RecyclerViews,
                            // in lookup order.
                            if (((LinearLayout) ViewFinder.findChildViewById(2131363215, inflate)) != null) {
                                // The root is cast to FrameLayout only after all four children are
                                // found. If the layout's root were a different type, this cast
                                // would throw ClassCastException even though every lookup had
                                // succeeded.
                                return new CategoryBinding((FrameLayout) inflate, frameLayout, recyclerView, recyclerView2);
                            }
                        }
                    }
                }
                // Reached whenever any lookup in the chain returned null, because the nested ifs
                // simply fall through to this point. getResourceName turns the numeric id into its
                // package:type/name form for the message. If the id were not present in the
                // resources, getResourceName would throw Resources.NotFoundException instead.
                String resourceName = inflate.getResources().getResourceName(i10);
                // A NullPointerException is the signal for a missing view. Only the first missing
                // id in check order is reported, even when later ids are also absent, so moving a
                // lookup changes which name appears when several views are missing.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                // When kind is 1, source must be a CollectionsScreen. Its inflater builds a list
                // layout with a refresh container and a ConstraintLayout root.
                CollectionsScreen collectionsScreen = (CollectionsScreen) source;
                // The same lookup pattern as case 0, applied to a different layout. The ids
                // 2131362266 and 2131363031 recur in other cases, but each case checks them
                // against its own inflated tree, so a view present in one layout says nothing
                // about another.
                View inflate2 = collectionsScreen.getLayoutInflater().inflate(2131558665, null, false);
                int i11 = 2131362266;
                FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findChildViewById(2131362266, inflate2);
                if (frameLayout2 != null) {
                    i11 = 2131363031;
                    RecyclerView recyclerView3 = (RecyclerView) ViewFinder.findChildViewById(2131363031, inflate2);
                    if (recyclerView3 != null) {
                        i11 = 2131363033;
                        // The RelativeLayout only has to exist. RefreshListBinding keeps the root,
                        // the FrameLayout, the RecyclerView and the SwipeRefreshLayout.
                        if (((RelativeLayout) ViewFinder.findChildViewById(2131363033, inflate2)) != null) {
                            i11 = 2131363158;
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(2131363158, inflate2);
                            if (swipeRefreshLayout != null) {
                                // The root is cast to ConstraintLayout only after all four lookups
                                // succeed, so a root of a different type surfaces as
                                // ClassCastException rather than as the missing-view message.
                                return new RefreshListBinding((ConstraintLayout) inflate2, frameLayout2, recyclerView3, swipeRefreshLayout);
                            }
                        }
                    }
                }
                // Example: if the FrameLayout and the RecyclerView are found but the
                // RelativeLayout lookup returns null, i11 was set to 2131363033 just before that
                // lookup, so that id's resource name goes into the message.
                String resourceName2 = inflate2.getResources().getResourceName(i11);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            case 2:
                // Kind 2 requires source to be a FavoritesFragment. Its layout is checked for five
                // ids in order and yields a DetailListBinding with a ConstraintLayout root. A
                // source of any other type throws ClassCastException here.
                FavoritesFragment favoritesFragment = (FavoritesFragment) source;
                View inflate3 = favoritesFragment.getLayoutInflater().inflate(2131558666, null, false);
                int i12 = 2131362266;
                FrameLayout frameLayout3 = (FrameLayout) ViewFinder.findChildViewById(2131362266, inflate3);
                if (frameLayout3 != null) {
                    // This second FrameLayout lookup is the only one that case 1 does not also
                    // perform. The other four ids are checked in the same order as in case 1.
                    i12 = 2131362644;
                    FrameLayout frameLayout4 = (FrameLayout) ViewFinder.findChildViewById(2131362644, inflate3);
                    if (frameLayout4 != null) {
                        i12 = 2131363031;
                        RecyclerView recyclerView4 = (RecyclerView) ViewFinder.findChildViewById(2131363031, inflate3);
                        if (recyclerView4 != null) {
                            i12 = 2131363033;
                            // The RelativeLayout is a presence-only check, as in case 1, and is
                            // not passed to DetailListBinding.
                            if (((RelativeLayout) ViewFinder.findChildViewById(2131363033, inflate3)) != null) {
                                i12 = 2131363158;
                                SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) ViewFinder.findChildViewById(2131363158, inflate3);
                                if (swipeRefreshLayout2 != null) {
                                    // Both FrameLayouts are passed in lookup order, 2131362266
                                    // first and 2131362644 second. Because they share a type,
                                    // swapping them in this call would still compile but would
                                    // bind each view to the other's slot.
                                    return new DetailListBinding((ConstraintLayout) inflate3, frameLayout3, frameLayout4, recyclerView4, swipeRefreshLayout2);
                                }
                            }
                        }
                    }
                }
                String resourceName3 = inflate3.getResources().getResourceName(i12);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
            case 3:
                // Kind 3 needs a HomeTabsFragment. Only a TabLayout and a ViewPager2 are required,
                // and the root is cast to FrameLayout once both are found.
                HomeTabsFragment homeTabsFragment = (HomeTabsFragment) source;
                View inflate4 = homeTabsFragment.getLayoutInflater().inflate(2131558667, null, false);
                int i13 = 2131363161;
                TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(2131363161, inflate4);
                if (tabLayout != null) {
                    i13 = 2131363271;
                    ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findChildViewById(2131363271, inflate4);
                    if (viewPager2 != null) {
                        // Every id checked in this case is kept, with no presence-only lookups, so
                        // TabsViewBinding gets the root, the TabLayout and the ViewPager2.
                        return new TabsViewBinding((FrameLayout) inflate4, tabLayout, viewPager2);
                    }
                }
                // If the TabLayout is missing, i13 still holds its initial 2131363161. It holds
                // 2131363271 only when the TabLayout was found and the ViewPager2 was not.
                String resourceName4 = inflate4.getResources().getResourceName(i13);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
            case 4:
                FeatureBottomSheet featureBottomSheet = (FeatureBottomSheet) source;
                // When kind is 4, source must be a FeatureBottomSheet. Its layout produces a
                // FeatureSheetBinding with a LinearLayout root.
                View inflate5 = featureBottomSheet.getLayoutInflater().inflate(2131558668, null, false);
                // The MaterialCardViews at 2131362083 and 2131363252 are checked for presence
                // only. FeatureSheetBinding gets the root, two TextViews, the ImageView and the
                // button.
                int i14 = 2131362083;
                if (((MaterialCardView) ViewFinder.findChildViewById(2131362083, inflate5)) != null) {
                    i14 = 2131362336;
                    TextView textView = (TextView) ViewFinder.findChildViewById(2131362336, inflate5);
                    if (textView != null) {
                        i14 = 2131362455;
                        ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131362455, inflate5);
                        if (imageView != null) {
                            i14 = 2131362954;
                            MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(2131362954, inflate5);
                            if (materialButton != null) {
                                // The root cast sits mid-chain, right after the button lookup
                                // succeeds. A root of the wrong type therefore throws
                                // ClassCastException even when later children are missing, and
                                // those later ids never reach the message.
                                LinearLayout linearLayout = (LinearLayout) inflate5;
                                i14 = 2131363204;
                                // The two TextViews share a type and are passed in the order they
                                // were found, 2131362336 before 2131363204. Swapping them in the
                                // constructor call would compile without complaint.
                                TextView textView2 = (TextView) ViewFinder.findChildViewById(2131363204, inflate5);
                                if (textView2 != null) {
                                    i14 = 2131363252;
                                    if (((MaterialCardView) ViewFinder.findChildViewById(2131363252, inflate5)) != null) {
                                        // A successful return requires all six ids to be present,
                                        // including the second card, which is checked last and
                                        // then dropped.
                                        return new FeatureSheetBinding(linearLayout, textView, imageView, materialButton, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName5 = inflate5.getResources().getResourceName(i14);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName5));
            case 5:
                // This case sets the failure id differently from the others. Instead of assigning
                // an id before each lookup, it picks the id inside the branch where the lookup
                // failed, and it reuses i10 from case 0's declaration.
                WallpaperListFragment wallpaperListFragment = (WallpaperListFragment) source;
                // When kind is 5, source must be a WallpaperListFragment. Only three ids are checked, and
                // the RelativeLayout among them is presence-only.
                View inflate6 = wallpaperListFragment.getLayoutInflater().inflate(2131558670, null, false);
                RecyclerView recyclerView5 = (RecyclerView) ViewFinder.findChildViewById(2131363031, inflate6);
                if (recyclerView5 != null) {
                    if (((RelativeLayout) ViewFinder.findChildViewById(2131363033, inflate6)) != null) {
                        SwipeRefreshLayout swipeRefreshLayout3 = (SwipeRefreshLayout) ViewFinder.findChildViewById(2131363158, inflate6);
                        if (swipeRefreshLayout3 != null) {
                            // The root is cast to FrameLayout only when all three lookups succeed.
                            // WallpaperGridBinding keeps the RecyclerView and the
                            // SwipeRefreshLayout.
                            return new WallpaperGridBinding((FrameLayout) inflate6, recyclerView5, swipeRefreshLayout3);
                        }
                        // Reached only after the RecyclerView and the RelativeLayout were both
                        // found and the SwipeRefreshLayout was not.
                        i10 = 2131363158;
                    } else {
                        // Example: if the RecyclerView is found but the RelativeLayout lookup
                        // returns null, this else sets i10 to 2131363033, and that id's resource
                        // name is what the throw reports.
                        i10 = 2131363033;
                    }
                } else {
                    // Reached when the very first lookup, the RecyclerView, returned null, so
                    // neither of the later ids is ever checked.
                    i10 = 2131363031;
                }
                String resourceName6 = inflate6.getResources().getResourceName(i10);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName6));
            case 6:
                // Kind 6 requires a HomeActivity and checks eleven ids in order. Its root must be
                // a CoordinatorLayout, and the result is a HomeBinding.
                HomeActivity homeActivity = (HomeActivity) source;
                View inflate7 = homeActivity.getLayoutInflater().inflate(2131558430, null, false);
                int i15 = 2131361955;
                // The AppBarLayout, the CollapsingToolbarLayout at 2131362158 and the Toolbar at
                // 2131363208 are checked for presence only and are not handed to HomeBinding.
                if (((AppBarLayout) ViewFinder.findChildViewById(2131361955, inflate7)) != null) {
                    i15 = 2131361956;
                    TextView textView3 = (TextView) ViewFinder.findChildViewById(2131361956, inflate7);
                    if (textView3 != null) {
                        i15 = 2131362041;
                        LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(2131362041, inflate7);
                        if (linearLayout2 != null) {
                            i15 = 2131362158;
                            if (((CollapsingToolbarLayout) ViewFinder.findChildViewById(2131362158, inflate7)) != null) {
                                // The root is cast to CoordinatorLayout after the first four
                                // checks. The same reference is later passed to HomeBinding twice,
                                // first as the root and again as its fourth argument.
                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate7;
                                i15 = 2131362920;
                                BottomAppBar bottomAppBar = (BottomAppBar) ViewFinder.findChildViewById(2131362920, inflate7);
                                if (bottomAppBar != null) {
                                    i15 = 2131362997;
                                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(2131362997, inflate7);
                                    if (lottieAnimationView != null) {
                                        i15 = 2131363009;
                                        ElasticImageView elasticImageView = (ElasticImageView) ViewFinder.findChildViewById(2131363009, inflate7);
                                        if (elasticImageView != null) {
                                            i15 = 2131363072;
                                            ElasticImageView elasticImageView2 = (ElasticImageView) ViewFinder.findChildViewById(2131363072, inflate7);
                                            if (elasticImageView2 != null) {
                                                i15 = 2131363160;
                                                // This lookup is not cast, so a view of any type is
                                                // accepted for this id; only its absence fails the
                                                // chain.
                                                View childView = ViewFinder.findChildViewById(2131363160, inflate7);
                                                if (childView != null) {
                                                    i15 = 2131363208;
                                                    if (((Toolbar) ViewFinder.findChildViewById(2131363208, inflate7)) != null) {
                                                        i15 = 2131363281;
                                                        ViewPager2 viewPager22 = (ViewPager2) ViewFinder.findChildViewById(2131363281, inflate7);
                                                        if (viewPager22 != null) {
                                                            // The arguments follow lookup order, apart from the
                                                            // repeated root. The two ElasticImageViews share a
                                                            // type, so swapping 2131363009 and 2131363072 here
                                                            // would still compile.
                                                            return new HomeBinding(coordinatorLayout, textView3, linearLayout2, coordinatorLayout, bottomAppBar, lottieAnimationView, elasticImageView, elasticImageView2, childView, viewPager22);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: if every view up to the BottomAppBar is found but the
                // LottieAnimationView lookup returns null, i15 is 2131362997 here.
                String resourceName7 = inflate7.getResources().getResourceName(i15);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName7));
            case 7:
                // Kind 7 needs a PreviewActivity and checks only a MaterialCardView and an
                // ImageView. The FrameLayout root is passed to PreviewBinding both as the root and
                // as its third argument.
                PreviewActivity previewActivity = (PreviewActivity) source;
                View inflate8 = previewActivity.getLayoutInflater().inflate(2131558431, null, false);
                int i16 = 2131362080;
                MaterialCardView materialCardView = (MaterialCardView) ViewFinder.findChildViewById(2131362080, inflate8);
                if (materialCardView != null) {
                    FrameLayout frameLayout5 = (FrameLayout) inflate8;
                    // i17 holds the second id, but it is copied into i16 only when the ImageView
                    // lookup fails, so i16 names the card id up to that point. Example: card found
                    // and ImageView null, so i16 becomes 2131363200 and that resource name is
                    // reported.
                    int i17 = 2131363200;
                    ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(2131363200, inflate8);
                    if (imageView2 != null) {
                        return new PreviewBinding(frameLayout5, materialCardView, frameLayout5, imageView2);
                    }
                    i16 = i17;
                }
                String resourceName8 = inflate8.getResources().getResourceName(i16);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName8));
            case 8:
                // Kind 8 needs a ProActivity and checks fourteen ids. Four of them, the TextView
                // at 2131362075, the ConstraintLayout, the MaterialCardView and the
                // LottieAnimationView, are presence-only.
                ProActivity proActivity = (ProActivity) source;
                View inflate9 = proActivity.getLayoutInflater().inflate(2131558432, null, false);
                int i18 = 2131362075;
                if (((TextView) ViewFinder.findChildViewById(2131362075, inflate9)) != null) {
                    i18 = 2131362172;
                    MaterialButton materialButton2 = (MaterialButton) ViewFinder.findChildViewById(2131362172, inflate9);
                    if (materialButton2 != null) {
                        i18 = 2131362336;
                        // The same id, 2131362336, is cast to TextView in kind 4 and to
                        // LinearLayout here. Each cast applies only to the layout its own case
                        // inflated.
                        LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(2131362336, inflate9);
                        if (linearLayout3 != null) {
                            i18 = 2131362622;
                            if (((ConstraintLayout) ViewFinder.findChildViewById(2131362622, inflate9)) != null) {
                                i18 = 2131362623;
                                MaterialRadioButton materialRadioButton = (MaterialRadioButton) ViewFinder.findChildViewById(2131362623, inflate9);
                                if (materialRadioButton != null) {
                                    i18 = 2131362624;
                                    if (((MaterialCardView) ViewFinder.findChildViewById(2131362624, inflate9)) != null) {
                                        i18 = 2131362625;
                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(2131362625, inflate9);
                                        if (textView4 != null) {
                                            // The root cast to FrameLayout happens only after the
                                            // seventh lookup succeeds. A root of another type
                                            // throws ClassCastException at this point, before the
                                            // remaining ids are checked.
                                            FrameLayout frameLayout6 = (FrameLayout) inflate9;
                                            i18 = 2131362888;
                                            MaterialRadioButton materialRadioButton2 = (MaterialRadioButton) ViewFinder.findChildViewById(2131362888, inflate9);
                                            if (materialRadioButton2 != null) {
                                                i18 = 2131363002;
                                                TextView textView5 = (TextView) ViewFinder.findChildViewById(2131363002, inflate9);
                                                if (textView5 != null) {
                                                    i18 = 2131363007;
                                                    ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(2131363007, inflate9);
                                                    if (imageView3 != null) {
                                                        i18 = 2131363008;
                                                        TextView textView6 = (TextView) ViewFinder.findChildViewById(2131363008, inflate9);
                                                        if (textView6 != null) {
                                                            i18 = 2131363178;
                                                            TextView textView7 = (TextView) ViewFinder.findChildViewById(2131363178, inflate9);
                                                            if (textView7 != null) {
                                                                i18 = 2131363200;
                                                                // The id 2131363200 is cast to ImageView in kind 7
                                                                // but to LottieAnimationView here, and here it is
                                                                // checked for presence only.
                                                                if (((LottieAnimationView) ViewFinder.findChildViewById(2131363200, inflate9)) != null) {
                                                                    i18 = 2131363315;
                                                                    MaterialRadioButton materialRadioButton3 = (MaterialRadioButton) ViewFinder.findChildViewById(2131363315, inflate9);
                                                                    if (materialRadioButton3 != null) {
                                                                        // Three MaterialRadioButtons and four TextViews
                                                                        // share types, so the argument order is the only
                                                                        // thing tying each one to its id. That order follows
                                                                        // the lookup order, with the root repeated as the
                                                                        // sixth argument.
                                                                        return new ProBinding(frameLayout6, materialButton2, linearLayout3, materialRadioButton, textView4, frameLayout6, materialRadioButton2, textView5, imageView3, textView6, textView7, materialRadioButton3);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: if all views through the ImageView at 2131363007 are found but the
                // TextView at 2131363008 is missing, i18 is 2131363008 here.
                String resourceName9 = inflate9.getResources().getResourceName(i18);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName9));
            case 9:
                // Kind 9 needs a SearchActivity and checks nineteen ids. The MaterialCardView, the
                // TextView at 2131362265 and the LottieAnimationView at 2131362652 are
                // presence-only.
                SearchActivity searchActivity = (SearchActivity) source;
                View inflate10 = searchActivity.getLayoutInflater().inflate(2131558433, null, false);
                int i19 = 2131361989;
                ElasticImageView elasticImageView3 = (ElasticImageView) ViewFinder.findChildViewById(2131361989, inflate10);
                if (elasticImageView3 != null) {
                    i19 = 2131362081;
                    if (((MaterialCardView) ViewFinder.findChildViewById(2131362081, inflate10)) != null) {
                        i19 = 2131362265;
                        if (((TextView) ViewFinder.findChildViewById(2131362265, inflate10)) != null) {
                            i19 = 2131362367;
                            FrameLayout frameLayout7 = (FrameLayout) ViewFinder.findChildViewById(2131362367, inflate10);
                            if (frameLayout7 != null) {
                                i19 = 2131362602;
                                LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildViewById(2131362602, inflate10);
                                if (linearLayout4 != null) {
                                    i19 = 2131362643;
                                    LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewFinder.findChildViewById(2131362643, inflate10);
                                    if (lottieAnimationView2 != null) {
                                        i19 = 2131362652;
                                        if (((LottieAnimationView) ViewFinder.findChildViewById(2131362652, inflate10)) != null) {
                                            // The root is cast to FrameLayout after the seventh
                                            // lookup, and it is passed to SearchBinding twice,
                                            // first and sixth.
                                            FrameLayout frameLayout8 = (FrameLayout) inflate10;
                                            i19 = 2131363016;
                                            TextView textView9 = (TextView) ViewFinder.findChildViewById(2131363016, inflate10);
                                            if (textView9 != null) {
                                                i19 = 2131363028;
                                                // Four RecyclerViews with consecutive ids,
                                                // 2131363028 to 2131363031, are looked up in
                                                // ascending order and passed in that same order.
                                                RecyclerView recyclerView6 = (RecyclerView) ViewFinder.findChildViewById(2131363028, inflate10);
                                                if (recyclerView6 != null) {
                                                    i19 = 2131363029;
                                                    RecyclerView recyclerView7 = (RecyclerView) ViewFinder.findChildViewById(2131363029, inflate10);
                                                    if (recyclerView7 != null) {
                                                        i19 = 2131363030;
                                                        RecyclerView recyclerView8 = (RecyclerView) ViewFinder.findChildViewById(2131363030, inflate10);
                                                        if (recyclerView8 != null) {
                                                            i19 = 2131363031;
                                                            RecyclerView recyclerView9 = (RecyclerView) ViewFinder.findChildViewById(2131363031, inflate10);
                                                            if (recyclerView9 != null) {
                                                                i19 = 2131363067;
                                                                ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(2131363067, inflate10);
                                                                if (scrollView != null) {
                                                                    i19 = 2131363072;
                                                                    ElasticImageView elasticImageView4 = (ElasticImageView) ViewFinder.findChildViewById(2131363072, inflate10);
                                                                    if (elasticImageView4 != null) {
                                                                        i19 = 2131363073;
                                                                        LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findChildViewById(2131363073, inflate10);
                                                                        if (linearLayout5 != null) {
                                                                            i19 = 2131363074;
                                                                            EditText editText = (EditText) ViewFinder.findChildViewById(2131363074, inflate10);
                                                                            if (editText != null) {
                                                                                i19 = 2131363158;
                                                                                SwipeRefreshLayout swipeRefreshLayout4 = (SwipeRefreshLayout) ViewFinder.findChildViewById(2131363158, inflate10);
                                                                                if (swipeRefreshLayout4 != null) {
                                                                                    i19 = 2131363213;
                                                                                    LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findChildViewById(2131363213, inflate10);
                                                                                    if (linearLayout6 != null) {
                                                                                        i19 = 2131363231;
                                                                                        LinearLayout linearLayout7 = (LinearLayout) ViewFinder.findChildViewById(2131363231, inflate10);
                                                                                        if (linearLayout7 != null) {
                                                                                            // SearchBinding receives eighteen arguments: sixteen
                                                                                            // kept children plus the root twice. Several share a
                                                                                            // type, such as the three LinearLayouts and the two
                                                                                            // ElasticImageViews, so reordering them would
                                                                                            // compile but would misbind.
                                                                                            return new SearchBinding(frameLayout8, elasticImageView3, frameLayout7, linearLayout4, lottieAnimationView2, frameLayout8, textView9, recyclerView6, recyclerView7, recyclerView8, recyclerView9, scrollView, elasticImageView4, linearLayout5, editText, swipeRefreshLayout4, linearLayout6, linearLayout7);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: if every view through the EditText is found but the SwipeRefreshLayout
                // is missing, i19 is 2131363158 here.
                String resourceName10 = inflate10.getResources().getResourceName(i19);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName10));
            case 10:
                // Kind 10 needs a SettingsActivity and checks thirty-four ids. Five of them, at
                // 2131362123, 2131362621, 2131362998, 2131363113 and 2131363254, are
                // presence-only.
                SettingsActivity settingsActivity = (SettingsActivity) source;
                View inflate11 = settingsActivity.getLayoutInflater().inflate(2131558434, null, false);
                int i20 = 2131361815;
                LinearLayout linearLayout8 = (LinearLayout) ViewFinder.findChildViewById(2131361815, inflate11);
                if (linearLayout8 != null) {
                    i20 = 2131361989;
                    ElasticImageView elasticImageView5 = (ElasticImageView) ViewFinder.findChildViewById(2131361989, inflate11);
                    if (elasticImageView5 != null) {
                        i20 = 2131362082;
                        MaterialCardView materialCardView2 = (MaterialCardView) ViewFinder.findChildViewById(2131362082, inflate11);
                        if (materialCardView2 != null) {
                            i20 = 2131362084;
                            MaterialCardView materialCardView3 = (MaterialCardView) ViewFinder.findChildViewById(2131362084, inflate11);
                            if (materialCardView3 != null) {
                                i20 = 2131362123;
                                if (((MaterialCardView) ViewFinder.findChildViewById(2131362123, inflate11)) != null) {
                                    i20 = 2131362195;
                                    LinearLayout linearLayout9 = (LinearLayout) ViewFinder.findChildViewById(2131362195, inflate11);
                                    if (linearLayout9 != null) {
                                        i20 = 2131362262;
                                        TextView textView11 = (TextView) ViewFinder.findChildViewById(2131362262, inflate11);
                                        if (textView11 != null) {
                                            i20 = 2131362336;
                                            LinearLayout linearLayout10 = (LinearLayout) ViewFinder.findChildViewById(2131362336, inflate11);
                                            if (linearLayout10 != null) {
                                                i20 = 2131362374;
                                                MaterialButton materialButton3 = (MaterialButton) ViewFinder.findChildViewById(2131362374, inflate11);
                                                if (materialButton3 != null) {
                                                    i20 = 2131362621;
                                                    if (((LinearLayout) ViewFinder.findChildViewById(2131362621, inflate11)) != null) {
                                                        i20 = 2131362622;
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(2131362622, inflate11);
                                                        if (constraintLayout != null) {
                                                            i20 = 2131362624;
                                                            MaterialCardView materialCardView4 = (MaterialCardView) ViewFinder.findChildViewById(2131362624, inflate11);
                                                            if (materialCardView4 != null) {
                                                                i20 = 2131362625;
                                                                TextView textView12 = (TextView) ViewFinder.findChildViewById(2131362625, inflate11);
                                                                if (textView12 != null) {
                                                                    i20 = 2131362648;
                                                                    ElasticImageView elasticImageView6 = (ElasticImageView) ViewFinder.findChildViewById(2131362648, inflate11);
                                                                    if (elasticImageView6 != null) {
                                                                        i20 = 2131362649;
                                                                        LinearLayout linearLayout11 = (LinearLayout) ViewFinder.findChildViewById(2131362649, inflate11);
                                                                        if (linearLayout11 != null) {
                                                                            i20 = 2131362650;
                                                                            LinearLayout linearLayout12 = (LinearLayout) ViewFinder.findChildViewById(2131362650, inflate11);
                                                                            if (linearLayout12 != null) {
                                                                                // The CoordinatorLayout root cast comes after
                                                                                // sixteen lookups have succeeded, and the root is
                                                                                // passed to SettingsBinding both first and
                                                                                // sixteenth.
                                                                                CoordinatorLayout coordinatorLayout2 = (CoordinatorLayout) inflate11;
                                                                                i20 = 2131362889;
                                                                                LinearLayout linearLayout13 = (LinearLayout) ViewFinder.findChildViewById(2131362889, inflate11);
                                                                                if (linearLayout13 != null) {
                                                                                    i20 = 2131362922;
                                                                                    TextView textView13 = (TextView) ViewFinder.findChildViewById(2131362922, inflate11);
                                                                                    if (textView13 != null) {
                                                                                        i20 = 2131362991;
                                                                                        TextView textView14 = (TextView) ViewFinder.findChildViewById(2131362991, inflate11);
                                                                                        if (textView14 != null) {
                                                                                            i20 = 2131362998;
                                                                                            if (((TextView) ViewFinder.findChildViewById(2131362998, inflate11)) != null) {
                                                                                                i20 = 2131363007;
                                                                                                ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(2131363007, inflate11);
                                                                                                if (imageView4 != null) {
                                                                                                    i20 = 2131363008;
                                                                                                    TextView textView15 = (TextView) ViewFinder.findChildViewById(2131363008, inflate11);
                                                                                                    if (textView15 != null) {
                                                                                                        i20 = 2131363009;
                                                                                                        // The id 2131363009 is cast to ElasticImageView in
                                                                                                        // kind 6 but to ImageView here. Each cast follows
                                                                                                        // the layout inflated in its own case.
                                                                                                        ImageView imageView5 = (ImageView) ViewFinder.findChildViewById(2131363009, inflate11);
                                                                                                        if (imageView5 != null) {
                                                                                                            i20 = 2131363010;
                                                                                                            LinearLayout linearLayout14 = (LinearLayout) ViewFinder.findChildViewById(2131363010, inflate11);
                                                                                                            if (linearLayout14 != null) {
                                                                                                                i20 = 2131363011;
                                                                                                                LinearLayout linearLayout15 = (LinearLayout) ViewFinder.findChildViewById(2131363011, inflate11);
                                                                                                                if (linearLayout15 != null) {
                                                                                                                    i20 = 2131363012;
                                                                                                                    LinearLayout linearLayout16 = (LinearLayout) ViewFinder.findChildViewById(2131363012, inflate11);
                                                                                                                    if (linearLayout16 != null) {
                                                                                                                        i20 = 2131363021;
                                                                                                                        LinearLayout linearLayout17 = (LinearLayout) ViewFinder.findChildViewById(2131363021, inflate11);
                                                                                                                        if (linearLayout17 != null) {
                                                                                                                            i20 = 2131363039;
                                                                                                                            LinearLayout linearLayout18 = (LinearLayout) ViewFinder.findChildViewById(2131363039, inflate11);
                                                                                                                            if (linearLayout18 != null) {
                                                                                                                                i20 = 2131363067;
                                                                                                                                ScrollView scrollView2 = (ScrollView) ViewFinder.findChildViewById(2131363067, inflate11);
                                                                                                                                if (scrollView2 != null) {
                                                                                                                                    i20 = 2131363072;
                                                                                                                                    ElasticImageView elasticImageView7 = (ElasticImageView) ViewFinder.findChildViewById(2131363072, inflate11);
                                                                                                                                    if (elasticImageView7 != null) {
                                                                                                                                        i20 = 2131363113;
                                                                                                                                        if (((LinearLayout) ViewFinder.findChildViewById(2131363113, inflate11)) != null) {
                                                                                                                                            i20 = 2131363160;
                                                                                                                                            // As in kind 6, this id is accepted as a plain View
                                                                                                                                            // with no cast, so only its absence fails the chain.
                                                                                                                                            View childView2 = ViewFinder.findChildViewById(2131363160, inflate11);
                                                                                                                                            if (childView2 != null) {
                                                                                                                                                i20 = 2131363253;
                                                                                                                                                LinearLayout linearLayout19 = (LinearLayout) ViewFinder.findChildViewById(2131363253, inflate11);
                                                                                                                                                if (linearLayout19 != null) {
                                                                                                                                                    i20 = 2131363254;
                                                                                                                                                    if (((LinearLayout) ViewFinder.findChildViewById(2131363254, inflate11)) != null) {
                                                                                                                                                        // Thirty-one arguments: twenty-nine kept children
                                                                                                                                                        // plus the root twice, in lookup order. Many share a
                                                                                                                                                        // type, such as eleven LinearLayouts and six
                                                                                                                                                        // TextViews, so the compiler cannot catch a
                                                                                                                                                        // misplaced argument.
                                                                                                                                                        return new SettingsBinding(coordinatorLayout2, linearLayout8, elasticImageView5, materialCardView2, materialCardView3, linearLayout9, textView11, linearLayout10, materialButton3, constraintLayout, materialCardView4, textView12, elasticImageView6, linearLayout11, linearLayout12, coordinatorLayout2, linearLayout13, textView13, textView14, imageView4, textView15, imageView5, linearLayout14, linearLayout15, linearLayout16, linearLayout17, linearLayout18, scrollView2, elasticImageView7, childView2, linearLayout19);
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: if every view through the ScrollView is found but the ElasticImageView
                // at 2131363072 returns null, i20 is 2131363072 and its resource name is reported.
                String resourceName11 = inflate11.getResources().getResourceName(i20);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName11));
            default:
                // Nothing is inflated in this branch. source is cast to j7_2 and its b() result is
                // returned unchanged, so a source of another type throws ClassCastException.
                return ((j7_2) this.source).b();
        }
    }
}

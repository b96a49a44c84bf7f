/*
 * Runs a three-slide onboarding pager. views() looks up the widgets and builds MyViewPagerAdapter
 * over the slide layouts, and onCreate attaches that adapter to a ViewPager and a DotsIndicator.
 * On each page change the listener recolours the status bar, the button and the selected dot, and
 * switches the button label between Next and Finish. The button advances one page per tap and,
 * past the last slide, opens MainActivity and finishes; it gets a click listener only when the
 * inApp flag read from TinyDB is false. The selected page is kept in the companion's
 * currentPosition, which onResume and onPause read to reapply the button colour.
 */
package com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.activities

import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.MyApplication
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.R
import com.talrenix.resumemaker.cvbuilder.resumebuilder.createcv.createresume.cvtemplate.constants.TinyDB
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class Guidence : AppCompatActivity() {
    val TAG ="Guidence"
    lateinit var viewPager: ViewPager
    lateinit var dotsLayout:LinearLayout
    lateinit var dotsIndicator: DotsIndicator
    /**
     * Rebuilt from scratch by addBottomDots on every page selection, with one TextView per slide.
     */
    lateinit var dots: Array<TextView?>
    /**
     * Slide layout ids in page order. Its size sets the adapter count, the page that shows Finish
     * and the end-of-pager check in the click listener.
     */
    lateinit var layouts: IntArray
    lateinit var btnNext: Button
    var mypagerAdapter: MyViewPagerAdapter? = null

    companion object{
        /**
         * Lives in the companion object, so it is shared by every instance of this activity and
         * outlasts a single instance. The value -1 means onPageSelected has not fired yet, and in
         * that state onResume and onPause change nothing.
         */
        var currentPosition = -1
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        views()
        supportActionBar?.hide()
        // Must come after views(), because changeStatusBarColor colours btnNext's background and
        // btnNext is only assigned there.
        changeStatusBarColor()
        viewPager.adapter = mypagerAdapter
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener)
        dotsIndicator.setViewPager(viewPager)
        MyApplication.firbaseAnalaytics(this,"59","GuidanceScreen")
        if (!TinyDB(this).getBoolean("inApp")) {
            btnNext.setOnClickListener {
                // Example: on page 1 of 3, current becomes 2, which is below layouts.size, so the
                // pager moves to the last slide. Tapping again gives 3, which is not below the
                // size, so MainActivity opens.
                val current = getItem(+1)
                if (current < layouts.size) {
                    viewPager.currentItem = current
                    // onPageSelected also sets a colour filter on the same button background when
                    // the new page is selected.
                    when (current) {
                        0 -> {
                            btnNext.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.your_color))
                        }
                        1 -> {
                            btnNext.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.your_color2))
                        }
                        2 -> {
                            btnNext.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.your_color3))
                        }
                    }
                } else {
                    val i = Intent(this, MainActivity::class.java)
                    startActivity(i)
                    finish()
                }
            }
        }
    }

    private fun views() {
        dotsIndicator = findViewById(R.id.dotsIndicator)
        btnNext = findViewById<View>(R.id.btn_next) as Button
        viewPager = findViewById(R.id.view_pager)
        dotsLayout = findViewById(R.id.layoutDots)
        // Three entries, matching the three colour cases handled in the click listener,
        // onPageSelected, onResume and onPause.
        layouts = intArrayOf(R.layout.welcome_slide1, R.layout.welcome_slide5, R.layout.welcome_slide6)
        mypagerAdapter = MyViewPagerAdapter()
    }
    //Dots code
    private fun addBottomDots(currentPage: Int) {
        // Builds one bullet TextView per slide into dotsLayout, coloured from the inactive array
        // at currentPage. It then gives the dot at currentPage the active array's entry. Both
        // resource arrays are indexed by page, so each needs at least as many entries as there are
        // slides.
        dots = arrayOfNulls(layouts.size)
        val colorsActive = resources.getIntArray(R.array.array_dot_active)
        val colorsInactive = resources.getIntArray(R.array.array_dot_inactive)
        // Clearing first keeps repeated calls from adding extra dots.
        dotsLayout!!.removeAllViews()
        for (i in dots!!.indices) {
            dots!![i] = TextView(this)
            dots!![i]!!.text = Html.fromHtml("&#8226;")
            dots!![i]!!.textSize = 55f
            dots!![i]!!.setTextColor(colorsInactive[currentPage])
            dotsLayout!!.addView(dots!![i])
        }
        if (dots!!.size > 0) dots!![currentPage]!!.setTextColor(colorsActive[currentPage])
    }
    /**
     * Returns an offset from the current page, so getItem(+1) is the next index and equals
     * layouts.size on the last slide.
     */
    private fun getItem(i: Int): Int {
        return viewPager.currentItem + i
    }
    /**
     * Applies the colour in SRC_ATOP mode, using BlendModeColorFilter on API 29 and later and the
     * deprecated PorterDuff overload on older versions.
     */
    fun setColorFilter(drawable: Drawable, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
        } else {
            @Suppress("DEPRECATION")
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }
    private fun changeStatusBarColor() {
        // statusBarColor only takes effect while the window draws the system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this,R.color.your_color)
        setColorFilter(btnNext.background, Color.parseColor("#6B47EC"))
    }

    /**
     * Initialised when the activity is constructed, before onCreate registers it. On each page it
     * runs addBottomDots, records the page in currentPosition and sets the button label before
     * applying that page's colours.
     */
    var viewPagerPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            addBottomDots(position)
            currentPosition = position
            // With three slides, only position 2 shows Finish.
            if (position == layouts.size - 1) {
                btnNext!!.text = "Finish"
            } else {
                btnNext!!.text = "Next"
            }
            // Every case uses the same unselected dot colour and differs only in the selected dot,
            // status bar and button colours. Positions outside 0 to 2 keep the previous colours.
            when (position) {
                0 -> {
                    dotsIndicator!!.dotsColor = Color.parseColor("#979996")
                    dotsIndicator!!.selectedDotColor = Color.parseColor("#6B47EC")
                    window.statusBarColor = ContextCompat.getColor(this@Guidence,R.color.your_color)
                    setColorFilter(btnNext.background, Color.parseColor("#6B47EC"))
                }
                1 -> {
                    dotsIndicator!!.dotsColor = Color.parseColor("#979996")
                    dotsIndicator!!.selectedDotColor = Color.parseColor("#FFD601")
                    window.statusBarColor = ContextCompat.getColor(this@Guidence,R.color.your_color2)
                    setColorFilter(btnNext.background, Color.parseColor("#FFD601"))
                }
                2 -> {
                    dotsIndicator!!.dotsColor = Color.parseColor("#979996")
                    dotsIndicator!!.selectedDotColor = Color.parseColor("#37C3FF")
                    window.statusBarColor = ContextCompat.getColor(this@Guidence,R.color.your_color3)
                    setColorFilter(btnNext.background, Color.parseColor("#37C3FF"))
                }
            }
        }
        // Scroll progress and scroll state changes need no handling here.
        override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}
        override fun onPageScrollStateChanged(arg0: Int) {}
    }

    // slider viewpager class
    inner class MyViewPagerAdapter : PagerAdapter() {
        private var layoutInflater: LayoutInflater? = null
        /**
         * Inflates the slide for this position and adds it to the container itself. It returns the
         * view as the page key, which isViewFromObject compares by identity and destroyItem
         * removes.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view: View = layoutInflater!!.inflate(layouts!![position], container, false)
            container.addView(view)
            return view
        }
        override fun getCount(): Int {
            return layouts!!.size
        }
        override fun isViewFromObject(v: View, obj: Any): Boolean {
            return v === obj
        }
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            val v = obj as View
            container.removeView(v)
        }
    }

    /**
     * Reapplies the button colour for the last selected page. With currentPosition still at -1,
     * the colour set by changeStatusBarColor stays.
     */
    override fun onResume() {
        super.onResume()
        Log.e("TGJHGJH", "onResume: "+currentPosition )
        if (currentPosition ==0){
            setColorFilter(btnNext.background, Color.parseColor("#6B47EC"))
        }
        else if (currentPosition ==1){
            setColorFilter(btnNext.background, Color.parseColor("#FFD601"))
        }
        else if (currentPosition ==2){
            setColorFilter(btnNext.background, Color.parseColor("#37C3FF"))
        }
    }

    /**
     * Makes the same colour choice as onResume when the activity goes into the background.
     */
    override fun onPause() {
        super.onPause()
        if (currentPosition ==0){
            setColorFilter(btnNext.background, Color.parseColor("#6B47EC"))
        }
        else if (currentPosition ==1){
            setColorFilter(btnNext.background, Color.parseColor("#FFD601"))
        }
        else if (currentPosition ==2){
            setColorFilter(btnNext.background, Color.parseColor("#37C3FF"))
        }
    }
}

/*
 * Supplies the pages of a paywall ViewPager. Each page pairs the drawable in images with the
 * PaywallInfo at the same index, showing a title, subtitle and description over a tinted
 * background image. The page count comes from images alone, so payWallInfo needs at least as many
 * entries. instantiateItem inflates and attaches each page and returns its root view as the page
 * key, which isViewFromObject and destroyItem then cast to RelativeLayout.
 */
package com.sellatix.meditation.feature.shared.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.sellatix.meditation.R
import com.sellatix.meditation.feature.shared.model.response.PaywallInfo
import com.sellatix.meditation.utils.extensions.getLayoutInflater
import java.util.Objects

class ViewPagerAdapter(var context: Context, var images: Array<Int>, var payWallInfo: ArrayList<PaywallInfo>) : PagerAdapter() {


    var mLayoutInflater: LayoutInflater

    init {
        mLayoutInflater= context.getLayoutInflater()
    }
    override fun getCount(): Int {
        return images.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The page key is the inflated view itself, so an identity check is enough. The cast needs
        // the paywall_images root to be a RelativeLayout.
        return view === obj as RelativeLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = mLayoutInflater.inflate(R.layout.paywall_images, container, false)
        val imvPaywall = itemView.findViewById<ImageView>(R.id.imvPaywall)
        val imvTitle = itemView.findViewById<ImageView>(R.id.imvTitle)
        val txvTitle = itemView.findViewById<TextView>(R.id.txvTitle)
        val txvSubTitle = itemView.findViewById<TextView>(R.id.txvSubTitle)
        val txvDescription = itemView.findViewById<TextView>(R.id.txvDescription)
        val lnlReview=itemView.findViewById<LinearLayout>(R.id.lnlReview)
        val txvUser=itemView.findViewById<TextView>(R.id.txvUser)
        imvPaywall.setImageResource(images[position])
        imvPaywall.setColorFilter(Color.parseColor("#26000000"))

        // A null title swaps the text title for an icon. When a title is present, imvTitle keeps
        // the visibility its layout defines.
        if(payWallInfo[position].title==null)
        {
            txvTitle.visibility=View.GONE
            imvTitle.visibility=View.VISIBLE
            setImages(position,imvTitle)
        }else
        {
            txvTitle.visibility=View.VISIBLE
        }
        showReviewView(position,lnlReview,txvUser)
        txvTitle.text = payWallInfo[position].title
        txvSubTitle.text = payWallInfo[position].subTitle
        txvDescription.text = payWallInfo[position].description
        Objects.requireNonNull(container).addView(itemView)
        return itemView
    }

    /**
     * Only pages 4 and 5 show the review block, each with its own fixed user name. Every other
     * page hides it.
     */
    private fun showReviewView(position: Int,lnlReview:LinearLayout,txvUser:TextView) {

        if(position==4 || position==5)
        {
            lnlReview.visibility=View.VISIBLE
            if(position==4)
            {
                txvUser.text="calmreader42"
            }else
            {
                txvUser.text="quietwalker"
            }
        }
        else
        {
            lnlReview.visibility=View.GONE

        }
    }

    private fun setImages(position: Int,imvTitle:ImageView) {
        // Only pages 2 to 5 get an icon, and 4 and 5 share the same one. For other positions the
        // ImageView keeps whatever the layout sets.
        when (position) {
            2-> imvTitle.setImageResource(R.drawable.infinity)
            3-> imvTitle.setImageResource(R.drawable.check)
            4-> imvTitle.setImageResource(R.drawable.star)
            5-> imvTitle.setImageResource(R.drawable.star)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Removes the same root view that instantiateItem added and returned as this page's key.
        container.removeView(obj as RelativeLayout)
    }
}

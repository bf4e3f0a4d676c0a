/*
 * Keeps fragments in the order addFragment is called and hands them to ViewPager2 by page index.
 * The page count is the list size, and addFragment sends no change notification to the pager.
 */
package com.solvirix.scientificstudy.course.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class CourseVPagerAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity.supportFragmentManager,activity.lifecycle)  {
    private val fmList: MutableList<Fragment> = mutableListOf()

    fun addFragment(fm: Fragment) {
        fmList.add(fm)
    }

    fun getFragment(position : Int) : Fragment{
        return  fmList[position]
    }


    /**
     * Returns the stored instance instead of building a new fragment for each request.
     */
    override fun createFragment(position: Int): Fragment {
        return  fmList[position]
    }

    override fun getItemCount(): Int {
        return fmList.size
    }
}

/*
 * Supplies the fragments for a four-page pager. getItem builds a new fragment for each position
 * through that page class's factory method, and getCount fixes the page count at NUM_PAGES, so the
 * pager asks only for indexes 0 to 3.
 */
package com.ixbevan.parent;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenmevan.base.BaseFragment;
import com.ixbevan.parent.ui.fragment.HomeFragment;
import com.ixbevan.parent.ui.fragment.MeFragment;
import com.ixbevan.parent.ui.fragment.QueryGradeFragment;
import com.ixbevan.parent.ui.fragment.SearchWorkFragment;

public class HomePagerAdapter extends FragmentPagerAdapter {
	/** 页卡数量 */
	public static final int NUM_PAGES = 4;
	

	public HomePagerAdapter(FragmentManager fm) {
		super(fm);
	
	}


	@Override
	public android.support.v4.app.Fragment getItem(int index) {
		// Every switch branch assigns a fragment, so getItem never returns null.
		BaseFragment fragment = null;
		switch (index) {
		case 0:
			fragment= HomeFragment.createHomeFragment();
			break;
			
		case 1:
			fragment= SearchWorkFragment.newInstance();
			break;
		case 2:
			fragment= QueryGradeFragment.newInstance();
			break;
		case 3:
			fragment= MeFragment.createMeFragment();
			break;
	
		// Any index other than 1 to 3 gets a home page fragment.
		default:
			fragment= HomeFragment.createHomeFragment();
			break;
		}
		return fragment;
	}


	@Override
	public int getCount() {
		// Must match the cases in getItem; raising it without adding a case makes the extra pages
		// home pages.
		return NUM_PAGES;
	}


}

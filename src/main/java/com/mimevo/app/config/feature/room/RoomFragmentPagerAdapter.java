/*
 * Pages one fragment per floor, taking each tab title from the floor at the same index.
 */
package com.mimevo.app.config.feature.room;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import androidx.fragment.app.Fragment;

import com.mimevo.app.config.bean.base.DevFloorDO;

import java.util.List;

public class RoomFragmentPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public List<DevFloorDO> floors;

    public RoomFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<DevFloorDO> floors) {
        super(fm);
        this.floors = floors;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        // The count follows fragments only, so floors must hold an entry for every fragment index,
        // because getPageTitle reads it by the same position.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return floors.get(position).getName();
    }
}

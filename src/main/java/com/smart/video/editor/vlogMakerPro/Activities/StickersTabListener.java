/*
 * Reacts to tab-strip events on the sticker screen by swapping the activity's RecyclerView
 * adapter, its visibility and the indicator colour. It keeps the three shown flags in step:
 * selecting a tab sets its flag true, unselecting clears it, and reselecting flips it. The picker
 * tab hands off to the system chooser, so the chosen image comes back to the activity's result
 * callback under request code 500.
 */
package com.smart.video.editor.vlogMakerPro.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.smart.video.editor.vlogMakerPro.Adapters.StickersAdapter;

/**
 * Drives the sticker panel from the tab strip. Tabs 0 to 2 each show one built-in icon set, and
 * tab 3 opens a system image picker. The activity's flags faceIconsShown, thumbIconsShown and
 * randomIconsShown track whether the list is open for tabs 0, 1 and 2.
 */
class StickersTabListener implements TabLayout.OnTabSelectedListener {
    /**
     * Every event reads and writes this activity's recyclerView, tabLayout, icon arrays and shown
     * flags directly.
     */
    final StickersActivity activity;

    StickersTabListener(StickersActivity activity){
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int i = tab.getPosition();
        // For the picker tab the list is made INVISIBLE rather than GONE, so it keeps its space in
        // the layout.
        if (i == 3) {
            activity.recyclerView.setVisibility(View.INVISIBLE);
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // The picked image returns through the activity's onActivityResult with request code
            // 500.
            activity.startActivityForResult(Intent.createChooser(intent, "Select Sticker"), 500);
        } else if (i == 0) {
            // A fresh StickersAdapter is built on every selection, and notifyDataSetChanged on it
            // asks for a full rebind.
            activity.recyclerView.setAdapter(new StickersAdapter(activity, activity.faceIcons));
            activity.recyclerView.getAdapter().notifyDataSetChanged();
            // The blue indicator marks an open list, and the dark grey used in onTabReselected
            // marks a closed one.
            activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#5DBCD2"));
            activity.recyclerView.setVisibility(View.VISIBLE);
            // Records that tab 0's list is open, so reselecting tab 0 will close it.
            activity.faceIconsShown = true;
        } else if (i == 1) {
            activity.recyclerView.setAdapter(new StickersAdapter(activity, activity.thumbIcons));
            activity.recyclerView.getAdapter().notifyDataSetChanged();
            activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#5DBCD2"));
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.thumbIconsShown = true;
        } else if (i == 2) {
            activity.recyclerView.setAdapter(new StickersAdapter(activity, activity.randomIcons));
            activity.recyclerView.getAdapter().notifyDataSetChanged();
            activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#5DBCD2"));
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.randomIconsShown = true;
        }
    }

    // Reselecting a sticker tab toggles the sticker list on and off.
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        int i = tab.getPosition();
        // Reselecting the picker tab opens the chooser again without changing the list's
        // visibility.
        if (i == 3) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            activity.startActivityForResult(Intent.createChooser(intent, "Select Sticker"), 500);
        } else if (i == 0) {
            if (activity.faceIconsShown) {
                // Closing uses GONE, unlike the INVISIBLE set for the picker tab, so the list
                // gives up its layout space.
                activity.recyclerView.setVisibility(View.GONE);
                activity.faceIconsShown = false;
                activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#3b3b3b"));
            } else {
                // Example: with tab 0 selected the flag is true. One reselect hides the list and
                // clears the flag, and a second reselect rebuilds the adapter, shows the list and
                // sets the flag.
                activity.faceIconsShown = true;
                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.recyclerView.setAdapter(new StickersAdapter(activity, activity.faceIcons));
                activity.recyclerView.getAdapter().notifyDataSetChanged();
                activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#5DBCD2"));
            }
        } else if (i == 1) {
            if (activity.thumbIconsShown) {
                activity.recyclerView.setVisibility(View.GONE);
                activity.thumbIconsShown = false;
                activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#3b3b3b"));
            } else {
                activity.thumbIconsShown = true;
                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.recyclerView.setAdapter(new StickersAdapter(activity, activity.thumbIcons));
                activity.recyclerView.getAdapter().notifyDataSetChanged();
                activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#5DBCD2"));
            }
        } else if (i == 2) {
            // Same toggle as tabs 0 and 1, written with an early return instead of an else branch.
            if (activity.randomIconsShown) {
                activity.randomIconsShown = false;
                activity.recyclerView.setVisibility(View.GONE);
                activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#3b3b3b"));
                return;
            }
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.recyclerView.setAdapter(new StickersAdapter(activity, activity.randomIcons));
            activity.recyclerView.getAdapter().notifyDataSetChanged();
            activity.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#5DBCD2"));
            activity.randomIconsShown = true;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Leaving a tab clears its flag without hiding the list. The next onTabSelected then
        // either replaces the adapter or, for the picker tab, makes the list invisible, and
        // returning to this tab later counts as a fresh selection.
        int i = tab.getPosition();
        if (i == 0) {
            activity.faceIconsShown = false;
        } else if (i == 1) {
            activity.thumbIconsShown = false;
        } else if (i == 2) {
            activity.randomIconsShown = false;
        }
    }
}

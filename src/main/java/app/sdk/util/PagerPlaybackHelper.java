/*
 * Asks the fragment at a pager position to reload its data, with one entry point each for start,
 * refresh and resume. Each method gets the fragment from the adapter with getItem(position) and
 * tests it against a fixed sequence of fragment types. In most branches it calls that fragment's
 * load or refresh method only while its isActive() is true. A fragment of none of the listed types
 * is left alone, and the helper keeps no state.
 */
package app.sdk.util;

import app.zenrenia.com.app.AppFragment;
import app.mine.personalcenter.MessageFragment;
import app.mine.personalcenter.NoticeItem;
import app.mine.personalcenter.PersonalCenterFragment;
import app.mine.personalcenter.PhotoItem;
import app.ui.dialog.listener.InterestDynamicsFragment;
import app.ui.dialog.listener.UserDynamicsFragment;
import app.ui.fragment.mastercourses.CoursesFragment;
import app.ui.fragment.mastercourses.HomeCourseFragment;
import app.ui.fragment.mastercourses.HomeTeachFragment;
import app.ui.fragment.mastercourses.HomeTeachVideoFragment;
import e.l.b.g_2;

public class PagerPlaybackHelper {

    /**
     * A null adapter returns at once. The checks run top to bottom and stop at the first match, so
     * a fragment that is an instance of several listed types takes the earliest branch.
     */
    public void startCurrentItem(g_2<AppFragment<?>> fragmentAdapter, int position) {
        if (fragmentAdapter == null) return;
        AppFragment<?> fragment = fragmentAdapter.getItem(position);
        if (fragment instanceof HomeTeachVideoFragment) {
            HomeTeachVideoFragment f = (HomeTeachVideoFragment) fragment;
            if (f.isActive()) {
                f.loadUserInfo();
            }
        }
        else if(fragment instanceof HomeTeachFragment){
            HomeTeachFragment f = (HomeTeachFragment) fragment;
            if (f.isActive()) {
                f.loadUserInfo();
            }
        }
        else if (fragment instanceof HomeCourseFragment) {
            HomeCourseFragment f = (HomeCourseFragment) fragment;
            if (f.isActive()) {
                f.loadData();
            }
        }

    }

    /**
     * 刷新fragment列表数据
     */
    public void refreshCurrentItem(g_2<AppFragment<?>> fragmentAdapter, int position) {
        // The same dispatch for the dynamics lists: UserDynamicsFragment reloads, and
        // InterestDynamicsFragment loads its initial data.
        if (fragmentAdapter == null) return;
        AppFragment<?> fragment = fragmentAdapter.getItem(position);
        if (fragment instanceof UserDynamicsFragment) {
            UserDynamicsFragment f = (UserDynamicsFragment) fragment;
            if (f.isActive()) {
                f.reloadData();
            }
        }else if(fragment instanceof InterestDynamicsFragment){
            InterestDynamicsFragment f = (InterestDynamicsFragment) fragment;
            if (f.isActive()) {
                f.loadInitialData();
            }
        }
    }

    /**
     * Handles the personal-center pages; PhotoItem, MessageFragment and PersonalCenterFragment
     * refresh only while active.
     */
    public void resumeCurrentItem(g_2<AppFragment<?>> fragmentAdapter, int position){
        AppFragment<?> fragment = fragmentAdapter.getItem(position);
        if (fragment instanceof PhotoItem) {
            // Works on the fragment returned by the adapter.
            PhotoItem photoItem = (PhotoItem) fragment;
            if (photoItem.isActive()) {
                photoItem.refreshData();
            }
        }else if (fragment instanceof CoursesFragment) {
            new CoursesFragment().isActive();
        }else if (fragment instanceof NoticeItem) {
            new NoticeItem().isActive();
        }
        else if (fragment instanceof MessageFragment) {
            MessageFragment messageFragment = (MessageFragment) fragment;
            if (messageFragment.isActive()) {
                messageFragment.reloadData();
            }
        }
        else if (fragment instanceof PersonalCenterFragment) {//个人页面
            PersonalCenterFragment personalCenterFragment = (PersonalCenterFragment) fragment;
            if (personalCenterFragment.isActive()) {
                personalCenterFragment.requestPersonalData();
            }
        }

    }
}

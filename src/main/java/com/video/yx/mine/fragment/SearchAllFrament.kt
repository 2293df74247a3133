/*
 * Search tab built on SearchBaseFragment with layout fragment_all_type. Its view and listener
 * setup hooks are empty, and searchData only triggers the result listener's dialog and resets page
 * to 1.
 */
package com.video.yx.mine.fragment

import com.video.yx.R
import com.video.yx.mine.adapter.SearchLiveAdapter

import java.util.ArrayList

class SearchAllFrament : SearchBaseFragment() {
    private var userList=ArrayList<Any>()
    private var adapter: SearchLiveAdapter?=null
    private var page=1
    override fun getFragmentLayoutId(): Int =R.layout.fragment_all_type


    override fun initView() {
    }


    override fun initListener() {
    }
    override fun onResume() {
        super.onResume()
    }
    override fun searchData(){
        resultListener.onSearchResultShowDialog()
        page=1
    }

}

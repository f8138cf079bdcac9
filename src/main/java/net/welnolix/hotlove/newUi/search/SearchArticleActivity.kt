/*
 * Shows paged article search results for a query passed in by the caller. The start helpers copy
 * the caller's extras, add the query and launch this screen for a result with a slide-in
 * animation. initData reads the query, gets the view model and observes its status and result
 * streams; initView then wires the views and issues the first search, so it relies on initData
 * having run first. Status codes drive the refresh layout and the empty and retry pages, while
 * each result list goes to the adapter through an id-based diff.
 */
package net.welnolix.hotlove.newUi.search

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import net.welnolix.hotlove.R
import net.welnolix.hotlove.ext.adapter.AdapterBinder
import net.welnolix.hotlove.newUi.base.BaseActivity
import net.welnolix.hotlove.newUi.base.LifecycleBinder
import net.welnolix.hotlove.newUi.search.bean.Search
import net.welnolix.hotlove.newUi.search.viewmodel.SearchArticleViewModel
import net.welnolix.hotlove.newUi.search.viewmodel.SpacingItemDecoration

class SearchArticleActivity : BaseActivity() {

    /**
     * Set only in initData from the searchContent extra; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var mSearchContent: String
    lateinit var model: SearchArticleViewModel
    lateinit var searchAdatpter: SearchAdatpter

    /**
     * Every close path runs through here, so the screen always exits with no transition animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    companion object {
        @JvmStatic
        fun start(context: androidx.fragment.app.Fragment, searchContent: String, lastIntent: Intent) {
            val lastBundle = lastIntent.extras
            val newIntent = Intent(context.activity, SearchArticleActivity::class.java)
            // Extras are copied before the query is added, so a searchContent key already in the
            // caller's extras is overwritten by the new query.
            if (lastBundle != null) {
                newIntent.putExtras(lastBundle)
            }
            newIntent.putExtra("searchContent", searchContent)
            context.startActivityForResult(newIntent, 0)
            context.activity!!.overridePendingTransition(R.anim.right_in, R.anim.left_out)
        }

        @JvmStatic
        fun start(context: android.app.Activity, searchContent: String, lastIntent: Intent) {
            val lastBundle = lastIntent.extras
            val newIntent = Intent(context, SearchArticleActivity::class.java)
            if (lastBundle != null) {
                newIntent.putExtras(lastBundle)
            }
            newIntent.putExtra("searchContent", searchContent)
            context.startActivityForResult(newIntent, 0)
            context.overridePendingTransition(R.anim.right_in, R.anim.left_out)
        }
    }

    override fun onBackPressed() {
        // Result code 1 with an empty intent tells the caller the user backed out; the back arrow
        // and onExit send the same.
        setResult(1, Intent())
        finish()
    }

    override fun getlayoutResID(): Int {
        return R.layout.activity_search_article
    }


    override fun getUmengPageName(): String {
        return "文章搜索"
    }

    override fun initView(savedInstanceState: Bundle?) {

        findViewById<ImageView>(R.id.img_back).setOnClickListener { 
            setResult(1, Intent())
            finish()
        }
        // Not focusable, so the text view cannot take input focus and a tap only reaches the close
        // listener below.
        findViewById<SearchLayout>(R.id.layout_search)!!.exitTextView.isFocusable = false
        findViewById<SearchLayout>(R.id.layout_search)!!.exitTextView.setOnClickListener {
            // This path finishes without setResult, so the caller receives the default canceled
            // result.
            finish()
        }

        findViewById<SearchLayout>(R.id.layout_search)!!.setSearchLayoutListener(object :
            SearchLayout.SearchLayoutListener {
            override fun onExit(isBack: Boolean) {
                setResult(1, Intent())
                finish()
            }

            override fun onFocusChanged(hasFocus: Boolean) {

            }

            override fun onTextChanged(text: String) {
            }

            override fun onSearch(text: String) {
            }
        })

        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_list).addItemDecoration(
            SpacingItemDecoration(
                1,
                1,
                10f,
                0f,
                0f,
                Color.parseColor("#fff7f8fb")
            )
        )
        searchAdatpter = SearchAdatpter()
        // areContentsTheSame always returns false, so every matching id is rebound on each update.
        AdapterBinder.bind(searchAdatpter, emptyList<Search>())
            .areItemsTheSame() { oldItem, newItem ->
                oldItem.id == newItem.id
            }.areContentsTheSame { _, _ ->
                false
            }.onUpdate { adapter: SearchAdatpter, dataList: List<Search> ->
                adapter.setItems(dataList as MutableList<Search>)
            }
        findViewById<RecyclerView>(R.id.rv_list).adapter = searchAdatpter
        // Reaching the end of the list loads the query's next page.
        findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnLoadMoreListener(
            com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() { refreshLayout ->
                model.loadMore(mSearchContent)
            }
        
       )

        findViewById<SearchLayout>(R.id.layout_search)!!.setHint(mSearchContent);
        // Requests the first page; the outcome arrives through the observers registered in
        // initData, not as a return value.
        model.search(mSearchContent)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // getStringExtra yields null when the extra is absent, and assigning that to this non-null
        // property throws, so callers must go through start.
        mSearchContent = intent.getStringExtra("searchContent")
        model =
            ViewModelProviders.of(this).get(SearchArticleViewModel::class.java)

        // Values not matched below, including null, leave the views unchanged.
        LifecycleBinder.observe(model.statusData(), this) { status: Int? ->

            when (status) {
                // loaded
                0 -> {
                    // A successful page re-enables loading more, closes both spinners as
                    // successful and hides both the retry and empty pages.
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                        .setEnableLoadMore(true)
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                        .finishLoadMore()
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                        .finishRefresh()
                    findViewById<RelativeLayout>(R.id.page_retry).visibility =
                        View.GONE
                    findViewById<RelativeLayout>(R.id.page_empty).visibility =
                        View.GONE
                }
                // no results
                2 -> {
                    // Loading more is switched off and both spinners close as failed before the
                    // empty page is shown.
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                        .setEnableLoadMore(false)
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                        .finishRefresh(false)
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                        .finishLoadMore(false)
                    findViewById<RelativeLayout>(R.id.page_empty).visibility =
                        View.VISIBLE
                }
                // load failed
                -1 -> {
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                        .setEnableLoadMore(false)
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                        .finishRefresh(false)
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                        .finishLoadMore(false)
                    findViewById<RelativeLayout>(R.id.page_retry).visibility =
                        View.VISIBLE
                }
                // finishLoadMore(delay, success, noMoreData): after 200 ms the footer closes
                // successfully and reports that no further pages exist.
                3 -> {
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                        .finishLoadMore(200, true, true)
                }
                // Only the pull-to-refresh spinner is closed as failed; load-more state and the
                // overlay pages stay as they were.
                4 -> {
                    findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                        .finishRefresh(false)
                }
            }


        }

        LifecycleBinder.observe(model.resultData(), this) {
            // Each emitted list replaces what the adapter shows, diffed against the previous list
            // by id.
            AdapterBinder.submit(searchAdatpter, it)
        }
    }

}

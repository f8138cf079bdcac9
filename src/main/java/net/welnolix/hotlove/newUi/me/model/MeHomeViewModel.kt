package net.welnolix.hotlove.newUi.me.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import net.welnolix.hotlove.api.AppStartHelper
import net.welnolix.hotlove.api.ApiClient
import net.welnolix.hotlove.newUi.home.bean.HomeFeed
import net.welnolix.hotlove.newUi.me.bean.BannerItem
import net.welnolix.hotlove.newUi.me.bean.LikeEntity
import net.welnolix.hotlove.newUi.me.bean.UserHomeInfo
import net.welnolix.hotlove.ui.dynamic.entity.DynamicEntity
import net.welnolix.hotlove.ui.main.entity.ImageEntity
import lib.common.base.callback.DataCallback
import lib.common.base.prefs.UserPrefs
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * What my page, another user's page (setSessionId: that user's IM account; none: me) and my
 * collected articles show, loaded from the server a page (20) at a time.
 */
class MeHomeViewModel : ViewModel() {
    private val gson = Gson()
    private var sessionId = ""
    private var dynamicPage = 1
    private var feedPage = 1
    private var feedList: MutableList<HomeFeed> = ArrayList()

    /** The posts shown, page after page. */
    val dynamicList = MutableLiveData<List<DynamicEntity.DataBean>>()
    /** After each load of posts: whether it was the last page. */
    val isLoadAll = MutableLiveData<Boolean>()
    val likeList = MutableLiveData<List<LikeEntity>>()
    val userInfo = MutableLiveData<UserHomeInfo>()
    private val refreshDone = MutableLiveData<Boolean>()
    private val error = MutableLiveData<String>()
    private val banners = MutableLiveData<List<BannerItem>>()
    /**
     * Of the collected articles: -1 failed with none shown, 0 shown (also when a next page
     * failed), 2 none, 3 all shown, 4 a refresh failed.
     */
    private val pageState = MutableLiveData<Int>()
    private val feedData = MutableLiveData<List<HomeFeed>>()

    fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId ?: ""
    }

    fun dynamicLiveData(): LiveData<List<DynamicEntity.DataBean>> = dynamicList
    fun likeLiveData(): LiveData<List<LikeEntity>> = likeList
    fun refreshDone(): LiveData<Boolean> = refreshDone
    fun errorLiveData(): LiveData<String> = error
    fun getPageState(): LiveData<Int> = pageState
    fun getFeedData(): MutableLiveData<List<HomeFeed>> = feedData
    fun getFeedList(): MutableList<HomeFeed> = feedList

    fun loadUserInfo() {
        request<UserHomeInfo>({ ApiClient.getUserHomeInfo(null, sessionId, it) }, UserHomeInfo::class.java, { userInfo.value = it })
    }

    fun loadLikeList() {
        request<List<LikeEntity>>({ ApiClient.getUserLikes(null, sessionId, it) },
                object : TypeToken<List<LikeEntity>>() {}.type, { likeList.value = it })
    }

    fun loadLikes() = loadLikeList()

    /** My photo wall as the banner's pages. */
    fun loadBanners() {
        AppStartHelper.getPhotos(null, UserPrefs.getUserId(), object : DataCallback<ImageEntity>() {
            override fun onSuccess(response: Response<ImageEntity>) {
                val photos = response.body()?.data ?: return
                banners.value = photos.map { BannerItem(it.id, 1, it.image_url, "") }
            }
        })
    }

    /** The first page of posts. */
    fun loadDynamic() = loadDynamicPage(1)

    fun loadMoreDynamic() = loadDynamicPage(dynamicPage + 1)

    /** Pull to refresh: the liked photos and the first page of posts again. */
    fun reload() {
        loadLikeList()
        loadDynamicPage(1) { refreshDone.value = true }
    }

    private fun loadDynamicPage(page: Int, done: () -> Unit = {}) {
        request<List<DynamicEntity.DataBean>>({ ApiClient.getUserDynamic(null, sessionId, page, it) },
                object : TypeToken<List<DynamicEntity.DataBean>>() {}.type, { rows ->
            dynamicPage = page
            dynamicList.value = if (page == 1) rows else dynamicList.value.orEmpty() + rows
            isLoadAll.value = rows.size < PAGE_SIZE
            done()
        }, done)
    }

    /** The first page of my collected articles. */
    fun refresh() = loadFeed(1)

    fun loadMore() = loadFeed(feedPage + 1)

    private fun loadFeed(page: Int) {
        request<List<HomeFeed>>({ ApiClient.getCollectArticles(null, page, it) }, object : TypeToken<List<HomeFeed>>() {}.type, { rows ->
            feedPage = page
            feedList = if (page == 1) ArrayList(rows) else ArrayList(feedList + rows)
            feedData.value = feedList
            pageState.value = if (feedList.isEmpty()) 2 else 0
            if (feedList.isNotEmpty() && rows.size < PAGE_SIZE) {
                pageState.value = 3
            }
        }, {
            pageState.value = if (feedList.isEmpty()) -1 else if (page == 1) 4 else 0
        })
    }

    /** A request whose answer's data (code 1) is read as the type; else what failed is told. */
    private fun <T> request(send: (StringCallback) -> Unit, type: Type, onData: (T) -> Unit, onFail: () -> Unit = {}) {
        send(object : StringCallback() {
            override fun onSuccess(response: Response<String>) {
                val json = JSONObject(response.body())
                if (json.optInt("code") == 1) {
                    onData(gson.fromJson(json.get("data").toString(), type))
                } else {
                    error.value = json.optString("msg")
                    onFail()
                }
            }

            override fun onError(response: Response<String>) {
                error.value = "网络错误"
                onFail()
            }
        })
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}

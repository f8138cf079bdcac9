/*
 * Shows a list of country calling codes the user can pick from, and returns the chosen one to the
 * caller. onCreate reads a JSON asset on an IO coroutine and builds nationList. That list starts
 * with common entries taken from string-array resources, followed by the parsed entries with a
 * one-letter header row inserted wherever the first letter of sortKey changes. Only after the list
 * is built does initViews run on the main thread to attach an adapter that reads nationList
 * directly. Tapping a country row sets the result and finishes the activity.
 */
package net.welnolix.hotlove.newUi.login.nationCode

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.gyf.barlibrary.ImmersionBar
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.activity_nation_code.*
import kotlinx.android.synthetic.main.naticon_code_1_item_layout.view.*
import kotlinx.android.synthetic.main.naticon_code_item_layout.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.welnolix.hotlove.R
import net.welnolix.hotlove.base.HlApplication
import net.welnolix.hotlove.common.adapter.BaseRecyclerAdapter
import net.welnolix.hotlove.newUi.home.AssetFileReader
import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity
import java.util.ArrayList

class NationCodeActivity : HlTitleBarBaseActivity(){
    /**
     * Parsed entries in asset order; they are only read while nationList is built.
     */
    lateinit var nationCodeList: MutableList<NationCode>
    /**
     * Rows the adapter shows, headers included; it is assigned on the IO coroutine, so it must not
     * be read before initViews has been called.
     */
    lateinit var nationList: MutableList<NationCode>

    fun initViews(){
        //区号列表
        rv_list.layoutManager = LinearLayoutManager(this@NationCodeActivity)
        // Rows of type 1 are letter headers that show only a name; every other type is a country
        // row with a name and a code.
        rv_list.adapter = object : BaseRecyclerAdapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int {
                return nationList.size
            }

            override fun getItemViewType(position: Int): Int {
                return nationList[position].type
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val nationCode = nationList[position]
                if (resolveViewType(holder.itemViewType) == 1) {
                    val holder1 = holder as ViewType1ViewHolder
                    holder1.containerView.tv_title.text = nationCode.name
                } else {
                    val holder2 = holder as ViewType2ViewHolder
                    holder2.containerView.tv_tile.text = nationCode.name
                    holder2.containerView.tv_code.text = "+" + nationCode.code
                    holder2.itemView.setOnClickListener {
                        // Passes REQUEST_CODE (1) as the result code and the code with a leading
                        // plus, so code 86 comes back as "+86" under the extra "code".
                        setResult(REQUEST_CODE, Intent().putExtra("code", "+" + nationCode.code))
                        (it.context as AppCompatActivity).finish()
                    }
                    // The divider under a country row is hidden when the next row is a header, so
                    // the last country before the "B" header shows no line.
                    val nextPosition = position + 1
                    if (nextPosition < nationList.size && nationList[nextPosition].type == 1) {
                        holder2.containerView.viwe_line.visibility = View.GONE
                    } else {
                        holder2.containerView.viwe_line.visibility = View.VISIBLE
                    }
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                var holder: RecyclerView.ViewHolder
                // Any type other than 1 gets the country layout, matching the branch in
                // onBindViewHolder.
                if (viewType != 1) {
                    holder = ViewType2ViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.naticon_code_item_layout, parent, false)
                    )
                } else {
                    holder = ViewType1ViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.naticon_code_1_item_layout, parent, false)
                    )
                }
                return holder
            }

        }
    }

    override fun getUmengPageName(): String {
        return "NationCodeActivity"
    }

    override fun setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.fitsSystemWindows(true)
        mImmersionBar.statusBarColor(R.color.white)
        mImmersionBar.keyboardEnable(false)
        mImmersionBar.statusBarDarkFont(true,0.2f)
        mImmersionBar.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nation_code)
        //解析Json
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var jsonStr = AssetFileReader.readAssetText("nation_code.json")
                nationCodeList = JSON.parseArray(jsonStr, NationCode::class.java)
                nationList = ArrayList<NationCode>()
                //插入常用国家的排序
                val names = HlApplication.getAppContext().resources.getStringArray(R.array.array_nation_name)
                val codes = HlApplication.getAppContext().resources.getStringArray(R.array.array_nation_code)
                var pos = 0
                for (name in names) {
                    var nationCode = NationCode()
                    nationCode.name = name
                    // Names and codes are paired by index, so codes needs at least as many entries
                    // as names.
                    nationCode.code = codes[pos++]
                    nationList.add(nationCode)
                }

                //A开头的
                var nationCode = NationCode()
                nationCode.name = "A"
                nationCode.type = 1
                nationList.add(nationCode)
                //每个区号的分类标题
                nationCodeList.forEachIndexed { i, code ->
                    if (i==0){
                        nationList.add(code)
                    }else{
                        var preCodeLetter = nationCodeList[i-1].sortKey
                        var letter = code.sortKey
                        // A header is added only when the first character of sortKey differs from
                        // the previous entry's, so sortKeys starting A, A, B add one header, "B",
                        // before the third entry. An empty sortKey makes substring throw.
                        if(preCodeLetter.substring(0,1)!= letter.substring(0,1)){
                            var letterCode = NationCode()
                            letterCode.name = letter.substring(0,1)
                            letterCode.type = 1
                            nationList.add(letterCode)
                        }
                        nationList.add(code)
                    }
                }

                // Switches to the main thread because initViews touches views, and runs only after
                // both lists are assigned.
                launch(Dispatchers.Main) {
                    initViews()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The close button is wired at once, so it works while parsing is still running.
        im_finsh.setOnClickListener {
            finish()
        }
    }

    private class ViewType1ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer

    private class ViewType2ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer

    companion object {
        /**
         * Used both as the request code in start and as the result code set on selection.
         */
        const val REQUEST_CODE = 1
        /**
         * Opened for the fragment's result, so that the chosen code reaches its onActivityResult.
         */
        fun start(fragment: Fragment) {
            fragment.startActivityForResult(Intent(fragment.context, NationCodeActivity::class.java),REQUEST_CODE)
        }
    }
}

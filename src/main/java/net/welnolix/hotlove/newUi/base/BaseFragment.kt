package net.welnolix.hotlove.newUi.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import net.welnolix.hotlovesdk.base.BaseActivity
import net.welnolix.hotlovesdk.views.dialog.SimpleArcDialog
import java.io.Serializable

/**
 * Base of the newUi fragments: the layout of getlayoutResID, then initData and initView each
 * time the view is made, the loading dialog, web pages, and the next step of a navigation.
 */
abstract class BaseFragment : Fragment() {

    lateinit var mContext: Context
    lateinit var dialog: SimpleArcDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getlayoutResID(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData(savedInstanceState)
        initView(savedInstanceState)
    }

    abstract fun getlayoutResID(): Int

    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun initView(savedInstanceState: Bundle?)

    /** The page name that analytics report for this screen (its class name unless given). */
    open fun getUmengPageName(): String = javaClass.simpleName

    /** Opens a web page with its title. */
    fun h5Go(title: String, url: String) {
        (activity as BaseActivity).h5Go(title, url)
    }

    fun showLoading() {
        if (!::dialog.isInitialized) {
            dialog = SimpleArcDialog(mContext)
        }
        dialog.show()
    }

    fun dismissLoading() {
        if (::dialog.isInitialized && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /** Goes on to the destination of the navigation graph with these arguments. */
    fun navigateTo(destinationId: Int, args: Bundle?) {
        NavHostFragment.findNavController(this).navigate(destinationId, args)
    }

    /** Goes on to the destination with the value as its argument, under its class's simple name. */
    fun navigateTo(destinationId: Int, value: Serializable) {
        navigateTo(destinationId, bundleOf(value.javaClass.simpleName to value))
    }
}

/*
 * Hosts the app's four-tab home screen: a ViewPager of three HomeFragment pages and one
 * SelfFragment, driven by a JPTabBar whose titles and icons come from the annotated arrays. On
 * every resume it fetches the message list to set an unread badge on the fourth tab, and checks
 * the server version to offer an update popup. Two long-running CountDownTimers act as repeating
 * tickers that post NoticeBean events over EventBus. The second ticker starts with the tabs; the
 * first is started and stopped by NoticeBean events this activity receives itself. onDestroy
 * cancels both timers, unregisters from EventBus and disconnects the MQtt singleton.
 */
package com.norvivik.jbcar.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.KeyEvent
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.norvivik.jbcar.R
import com.norvivik.jbcar.adapter.CommPagerAdapter
import com.norvivik.jbcar.beans.MessageBean
import com.norvivik.jbcar.beans.NoticeBean
import com.norvivik.jbcar.beans.UpdataBean
import com.norvivik.jbcar.databinding.ActivityMainBinding
import com.norvivik.jbcar.fragment.HomeFragment
import com.norvivik.jbcar.fragment.SelfFragment
import com.norvivik.jbcar.mqtt.MQtt
import com.norvivik.jbcar.network.HttpUtils
import com.norvivik.jbcar.network.Net
import com.norvivik.jbcar.network.SubscriberRes
import com.norvivik.jbcar.pop.UpdataPop
import com.norvivik.jbcar.utils.ActivityUtil
import com.norvivik.jbcar.utils.AutoNameUtil
import com.norvivik.jbcar.utils.UserUtil
import com.jpeng.jptabbar.JPTabBar
import com.jpeng.jptabbar.anno.NorIcons
import com.jpeng.jptabbar.anno.SeleIcons
import com.jpeng.jptabbar.anno.Titles

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

import java.util.ArrayList
import java.util.HashMap

class MainActivity : AppCompatActivity() {
    /**
     * Time of the last back press that showed the exit toast. It is zero until the first press, so
     * the first press always toasts.
     */
    private var exitTime:Long = 0
    private  var pagerAdapter: CommPagerAdapter?=null
    /**
     * JPTabBar reads these three arrays through their annotations. Each array needs one entry per
     * tab, in the same order as the fragments added in initTab.
     */
    @Titles
    val mTitles = intArrayOf(R.string.tab1, R.string.tab2, R.string.tab3, R.string.tab4)
    @SeleIcons
    val mSelectIcons = intArrayOf(R.drawable.nav_01_pre, R.drawable.nav_02_pre, R.drawable.nav_03_pre, R.drawable.nav_04_pre)
    @NorIcons
    val mNormalIcons = intArrayOf(R.drawable.nav_01_nor, R.drawable.nav_02_nor, R.drawable.nav_03_nor, R.drawable.nav_04_nor)
    var tabBar: JPTabBar?=null
    private  var viewPager:ViewPager?=null
    private val fragments: ArrayList<Fragment> = ArrayList()
    var binding: ActivityMainBinding?=null
    /**
     * Set to this in onCreate; getVersion uses it as the update popup's context.
     */
    var mActivity:MainActivity?=null

    /**
     * Each timer field is null while its timer is not running. Every start and cancel goes through
     * a null check, so at most one instance of each ticker exists at a time.
     */
    var myCount: MyCount?=null
    var myCount2: MyCount2?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered first so onUpdata can receive NoticeBean events; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        ActivityUtil.addActivity(this)
        mActivity=this
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

       AutoNameUtil.tolow("91:31:48:5D:F6:93:E0:03:55:D6:6C:DC:8A:37:80:72")
        viewPager = binding!!.viewPager
        tabBar = binding!!.tabBar
        initTab()
    }

    private fun initTab(){
        // Page order fixes the tab positions: HomeFragment with 0, 1 and 2 sits at positions 0 to
        // 2, and SelfFragment sits at 3, the tab that getUnReadMessage badges. A null newInstance
        // result is skipped, which would shift later pages left.
        HomeFragment().newInstance(0)?.let { fragments.add(it) }
        HomeFragment().newInstance(1)?.let { fragments.add(it) }
        HomeFragment().newInstance(2)?.let { fragments.add(it) }
        fragments.add(SelfFragment())
        pagerAdapter=CommPagerAdapter(supportFragmentManager,fragments, arrayOf("",""))
        viewPager!!.setAdapter(pagerAdapter)
        // There are four pages, so a limit of 4 keeps every page in memory and fragments are not
        // recreated when switching tabs.
        viewPager!!.setOffscreenPageLimit(4)
        viewPager!!.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                Log.e("Tag", "onPageSelected: $position")
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Links the tab bar to the pager, so selecting a tab switches pages and swiping updates
        // the selected tab.
        tabBar!!.setContainer(viewPager)
        if (myCount2 == null) {
            // The timer runs for 1,000,000,000 ms with a 2,000 ms interval. That is about 500,000
            // ticks over roughly 11.6 days, and each tick posts NoticeBean(4).
            myCount2 = MyCount2(1000000000, 2000)
            myCount2!!.start()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        if (myCount != null) {
            myCount!!.cancel()
            myCount = null
        }
        if (myCount2 != null) {
            myCount2!!.cancel()
            myCount2 = null
        }
        EventBus.getDefault().unregister(this)
        //disconnect
        if (MQtt.getInstance() != null) {
            MQtt.getInstance().disconnect()
        }
    }

    /**
     * Double-press to exit: the first back press shows a toast asking to press again and records
     * the time, and a second press within 2000 ms finishes the activity. For example, presses at
     * t=0 and t=1500 exit, while presses at t=0 and t=2500 just toast twice. Returning true
     * consumes the back key in both branches.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtils.showShort("再按一次退出程序")
                exitTime = System.currentTimeMillis()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Both requests run on every resume, so the badge and the update check refresh when the
        // user returns from other screens.
        getUnReadMessage()
        getVersion()
    }

    fun getUnReadMessage(){
        val map = HashMap<String, Any>()
        // Throws if no user or company id is stored. The map is sent as a single JSON string
        // argument.
        map["company_id"] = UserUtil.user!!.companyId!!
        val call = Net.service.getMessage(HttpUtils.getJsonString(map))

        object : SubscriberRes<ArrayList<MessageBean>>(call) {
            override fun completeDialog() {}
            override fun onSuccess(messageBeans: ArrayList<MessageBean>?) {
               // Counts entries whose read_state is 0. For example, five messages with two at 0
               // show badge "2" on tab 3, and zero unread hides the badge.
               var count=0
                for (i in messageBeans!!.indices) {
                    if(messageBeans[i].read_state==0)
                        count++
                }
                if(count!=0){
                    tabBar!!.showBadge(3, "" + count)
                }else{
                    tabBar!!.hideBadge(3)
                }
            }
        }
    }

    fun getVersion() {
        val map: HashMap<String, Any> = HashMap()
        map["sys_type"] = 0
        val call = Net.service.getVersion(HttpUtils.getJsonString(map))
        object : SubscriberRes<UpdataBean?>(call) {
            override fun completeDialog() {}
            override fun onSuccess(updataBean: UpdataBean?) {
                // An update is offered only when the server's version_code is strictly greater
                // than the installed one; equal codes show nothing.
                if (updataBean != null && updataBean.version_code > AppUtils.getAppVersionCode()) {
                    var pop:UpdataPop?=null
                    // activity is captured so the confirm callback can call startActivity. pop
                    // stays null when mActivity is null.
                    val activity=this@MainActivity
                    val currentActivity=mActivity
                    if(currentActivity!=null)
                        pop=UpdataPop(currentActivity, updataBean, object : UpdataPop.OnConfirmListener{
                            override fun onClickFirm() {
                                val intent = Intent()
                                // Opens web_url with the system VIEW action, so whichever app
                                // handles that URL does the download.
                                intent.action = "android.intent.action.VIEW"
                                val contentUrl: Uri = Uri.parse(updataBean.web_url)
                                intent.data = contentUrl
                                activity.startActivity(intent)
                            } })
                    // The popup cannot be dismissed by an outside tap or a back press.
                    XPopup.Builder(mActivity).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(pop).show()
                }
            }
        }
    }

    /**
     * Runs on the main thread. Type 6 starts the one-second ticker if it is not already running,
     * type 7 stops it, and type 8 stops both tickers. Other types are ignored here, including the
     * 3 and 4 that the tickers post themselves.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdata(msg: NoticeBean) {
        if(msg.type==6){
            if (myCount == null) {
                myCount = MyCount(1000000000, 1000)
                myCount!!.start()
            }
        }else if(msg.type==7){
            if (myCount != null) {
                myCount!!.cancel()
                myCount = null
            }
        }else if(msg.type==8){
            if (myCount != null) {
                myCount!!.cancel()
                myCount = null
            }
            if (myCount2 != null) {
                myCount2!!.cancel()
                myCount2 = null
            }
        }
    }
    /**
     * Posts NoticeBean(3) on every tick. onFinish does nothing, so after the full duration the
     * ticks simply stop.
     */
    class MyCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {   //millisUntilFinished 还剩下的毫秒数
            EventBus.getDefault().post(NoticeBean(3))
        }
        override fun onFinish() {
        }
    }
    /**
     * Same as MyCount but posts NoticeBean(4). The caller sets the interval, which is 2000 ms from
     * initTab.
     */
    class MyCount2(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {   //millisUntilFinished 还剩下的毫秒数
            EventBus.getDefault().post(NoticeBean(4))
        }
        override fun onFinish() {
        }
    }
}

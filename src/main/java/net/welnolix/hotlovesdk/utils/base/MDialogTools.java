/*
 * Static helpers that open pickers, popups and a loading dialog, and write the user's choice back
 * into the TextView that launched them. The date pickers and the single-list picker are built and
 * shown at once on the calling thread. The job and location pickers first read a JSON asset on a
 * one-off worker thread, build their two-level option lists there, and then post back to the UI
 * thread to build and show the picker. Each popup builder inflates a layout, fills its texts, and
 * reports the tapped button to a ResultCallback as "1", "2" or "3".
 */
package net.welnolix.hotlovesdk.utils.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import lib.common.base.callback.ResultCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.welnolix.hotlovesdk.bean.HangyeBean;
import net.welnolix.hotlovesdk.bean.JsonBean;
import net.welnolix.hotlovesdk.bean.ProvinceBean;
import net.welnolix.hotlovesdk.utils.sys.GetJsonDataUtil;
import net.welnolix.hotlovesdk.views.dialog.ArcConfiguration;
import net.welnolix.hotlovesdk.views.dialog.SimpleArcDialog;
import net.welnolix.hotlovesdk.views.dialog.SimpleArcLoader;
import net.caiyixui.hotlovesdk.R;

/**
 * Holds only static methods and no fields, so nothing is shared between calls except the views and
 * lists each caller passes in.
 */
public class MDialogTools extends LUItools {


    /**
     * Shows a modal loading spinner with the text "请求中..." and returns it so the caller can
     * dismiss it later; returns null when the context is an Activity that is already finishing, so
     * callers must check for null before dismissing.
     */
    public static SimpleArcDialog showSimpleArcDialog(Context mContext) {
        if (mContext instanceof Activity) {
            Activity aty = (Activity) mContext;
            // Showing a dialog on a finishing Activity would attach a window to a dying token, so
            // it bails out before anything is built; a plain non-Activity context skips this
            // check.
            if (aty.isFinishing())
                return null;
        }
        // The configuration is filled in before setConfiguration is called, and show() comes last,
        // so the arc style and white text are in place when the dialog first draws.
        SimpleArcDialog mDialog = new SimpleArcDialog(mContext);
        ArcConfiguration configuration = new ArcConfiguration(mContext);
        configuration.setLoaderStyle(SimpleArcLoader.STYLE.SIMPLE_ARC);
        mDialog.setContentText("请求中...");
        configuration.setTextColor(mContext.getResources().getColor(R.color.white));
        mDialog.setConfiguration(configuration);
        // Touches outside the spinner do not close it; only the caller's dismiss, or whatever the
        // dialog does on back, ends it.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();

        return mDialog;
    }

    /**
     * Opens a year/month/day picker for a birth date limited to people at least 18 years old, and
     * writes the chosen date into the given view through ZCommonTools.getStrTime with mode 4.
     */
    public static void choseAge(Activity activity, AppCompatTextView compatTextView) {
        Calendar startDate = Calendar.getInstance();
        String sTime = compatTextView.getText().toString().trim();
        // An empty field starts the wheel at 1 January 1995 (Calendar months are zero-based, so 0
        // is January); otherwise the existing text is parsed with the "yyyy年MM月dd日" pattern.
        if (EStringUtils.isEmpty(sTime))
            startDate.set(1995, 0, 1);
        else{
            // If the text does not match the pattern, the exception is only printed and startDate
            // keeps the current moment from Calendar.getInstance().
            try {
                startDate.setTime(new SimpleDateFormat("yyyy年MM月dd日").parse(sTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Earliest selectable date is 1 January 1917.
        Calendar startDates = Calendar.getInstance();
        startDates.set(1917, 0, 1);
        Calendar endDate = Calendar.getInstance();
        BLogUtil.i("-->>" + endDate.get(Calendar.YEAR));
        // Latest selectable date is today shifted back 18 years, so a user born later than that
        // cannot be picked; for example, if the current year is Y, the last allowed birth date
        // falls on today's month and day in year Y-18.
        endDate.set(Calendar.YEAR, endDate.get(Calendar.YEAR) - 18);
        // These two set calls write back the month and day already held, so only the year shift
        // above changes endDate.
        endDate.set(Calendar.MONTH, endDate.get(Calendar.MONTH));
        endDate.set(Calendar.DAY_OF_MONTH, endDate.get(Calendar.DAY_OF_MONTH));


        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(activity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked Date is passed on as its epoch milliseconds turned into a decimal
                // string, which is the form getStrTime is called with here.
                compatTextView.setText(ZCommonTools.getStrTime(date.getTime() + "", 4));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(startDate)
                .setRangDate(startDates, endDate)
                .setCancelText("取消")
                .setSubmitText("完成")
                .setTitleText("出生日期")
                .setTitleColor(0xff333333)
                .setSubmitColor(0xff666666)
                .setCancelColor(0xff666666)
                .setTitleSize(17)
                .setSubCalSize(15)
                .isCenterLabel(false)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
        // The picker is shown on the caller's thread, so this method must be called from the UI
        // thread.
        pvTime.show();

    }

    /**
     * Same 18-plus birth-date picker as the two-argument version, but it parses the current text
     * as "yyyy-MM-dd", also fills a second view with the zodiac sign of the chosen date, and then
     * forwards the selection to an optional extra listener.
     */
    public static void choseAge(Activity activity, AppCompatTextView compatTextView, TextView textView,TimePickerView.OnTimeSelectListener onTimeSelectListener) {
        Calendar startDate = Calendar.getInstance();
        String sTime = compatTextView.getText().toString().trim();
        // Empty text starts the wheel at 1 January 1995; the else branch covers only the try/catch
        // that follows.
        if (EStringUtils.isEmpty(sTime))
            startDate.set(1995, 0, 1);
        else
            try {
                // A text that fails this pattern, such as one in the "yyyy年MM月dd日" form used by
                // the other overload, leaves startDate at the current moment.
                startDate.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(sTime));
            } catch (Exception e) {
                e.printStackTrace();
            }

        Calendar startDates = Calendar.getInstance();
        startDates.set(1917, 0, 1);
        Calendar endDate = Calendar.getInstance();
        BLogUtil.i("-->>" + endDate.get(Calendar.YEAR));
        // As in the other overload, the upper bound is today minus 18 years, and the following
        // month and day sets leave those fields unchanged.
        endDate.set(Calendar.YEAR, endDate.get(Calendar.YEAR) - 18);
        endDate.set(Calendar.MONTH, endDate.get(Calendar.MONTH));
        endDate.set(Calendar.DAY_OF_MONTH, endDate.get(Calendar.DAY_OF_MONTH));


        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(activity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The date text is written first, then the sign, then the caller's listener runs,
                // so a listener that reads either view sees the new values.
                compatTextView.setText(ZCommonTools.getStrTime(date.getTime() + "", 4));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // A fresh Calendar is needed because getAstro reads month and day from a Calendar,
                // not from a Date.
                textView.setText(getAstro(calendar));
                // The extra listener is optional; null just skips the forwarding.
                if (onTimeSelectListener != null) {
                    onTimeSelectListener.onTimeSelect(date, v);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(startDate)
                .setRangDate(startDates, endDate)
                .setCancelText("取消")
                .setSubmitText("完成")
                .setTitleText("出生日期")
                .setTitleColor(0xff333333)
                .setSubmitColor(0xff666666)
                .setCancelColor(0xff666666)
                .setTitleSize(17)
                .setSubCalSize(15)
                .isCenterLabel(false)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
        pvTime.show();

    }

    /**
     * 传入日期获取其对应的星座
     */
    public static String getAstro(Calendar c) {
        // MONTH is zero-based (0 is January), which is why both tables below are indexed straight
        // from it.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // The sign names start at the one that begins in late January, so entry m is the sign that
        // starts inside month m and entry m-1 is the one that ends inside it.
        String[] astro = new String[] { "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
                "天秤座", "天蝎座", "射手座", "魔羯座" };
        // Each value is the first day of month m that belongs to astro[m]; days before it still
        // belong to the previous sign.
        int[] arr = new int[] { 20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};// 两个星座分割日
        int index = month;
        // 所查询日期在分割日之前，索引-1，否则不变
        if (day < arr[month]) {
            // Example: 10 March gives month 2 and cutoff arr[2] = 21; 10 < 21, so index becomes 1
            // and the result is "双鱼座"; 25 March keeps index 2 and gives "白羊座".
            index = month - 1;
        }
        // 一月分割日之前回到最后一个星座
        if (index >= 0) {
            // Any index from 0 to 11 is a direct hit in the sign table.
            return astro[index];
        }
        // Only January before its cutoff reaches here (index -1), for example 5 January, which
        // wraps to the last sign of the previous year.
        return astro[11];
    }

    /**
     * Shows a one-level list picker over stringList, preselecting the entry that equals the view's
     * current text, writes the picked string into the view and forwards the positions to the
     * optional listener.
     */
    public static void choseDate(Activity activity, AppCompatTextView compatTextView, List<String> stringList, String title, int defPosition, OptionsPickerView.OnOptionsSelectListener mOnOptionsSelectListener) {
        // Matching is by exact string equality with the untrimmed view text, so any extra
        // whitespace makes the lookup miss.
        int nowIndex = stringList.indexOf(compatTextView.getText().toString());
        // When the current text is not in the list, the caller's defPosition is used as the
        // starting row instead.
        if (nowIndex == -1) {
            nowIndex = defPosition;
        }
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes stringList directly because only one level is passed to
                // setPicker below.
                compatTextView.setText(stringList.get(options1));
                if (mOnOptionsSelectListener != null)
                    mOnOptionsSelectListener.onOptionsSelect(options1, option2, options3, v);
            }
        })
                .setCancelText("取消")
                .setSubmitText("完成")
                .setTitleText(title)
                .setTitleColor(0xff333333)
                .setSubmitColor(0xff666666)
                .setCancelColor(0xff666666)
                .setTitleSize(17)
                .setSubCalSize(15)
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setBackgroundId(0x66000000)
                .setSelectOptions(nowIndex)
                .build();

        // The data is attached after build() and before show(), so the wheel has its items when it
        // first appears.
        pvOptions.setPicker(stringList);
        pvOptions.show();


    }

    /**
     * Shows a two-level industry/occupation picker loaded from the "hangye.json" asset, preselects
     * the pair written in the view as "industry occupation", and writes the picked pair back in
     * that same space-separated form.
     */
    public static void choseJob(Activity activity, AppCompatTextView compatTextView, OptionsPickerView.OnOptionsSelectListener mOnOptionsSelectListener) {
        ArrayList<HangyeBean> options1Items = new ArrayList<>();
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        // A new single-thread executor per call keeps the JSON read and list building off the UI
        // thread.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Both lists are filled in the same loop, so options2Items.get(i) is always the
                // occupation list of options1Items.get(i); the picker relies on that alignment.
                ArrayList<HangyeBean> jsonBean = GetJsonDataUtil.getHanyeJson(activity, "hangye.json");
                for (HangyeBean bean : jsonBean) {
                    // A fresh HangyeBean holding only the industry name is stored, so the lookup
                    // below compares against objects built the same way.
                    options1Items.add(new HangyeBean(bean.industry));

                    ArrayList<String> CityName = new ArrayList<>();

                    // Occupation names are stored as plain strings so the second wheel shows them
                    // directly.
                    for (HangyeBean.OccupationBean sonBean : bean.occupation) {
                        CityName.add(sonBean.name);
                    }
                    options2Items.add(CityName);
                }
                // Views and the picker may only be touched on the UI thread, so building and
                // showing are posted there after both lists are complete.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        int nowIndex1 = 0;
                        int nowIndex2 = 0;

                        // An empty view leaves both wheels at position 0.
                        if (!EStringUtils.isEmpty(compatTextView.getText().toString())) {
                            String[] strings = compatTextView.getText().toString().split(" ");
                            // indexOf uses HangyeBean.equals, so this only finds the industry if
                            // that equality compares the industry name.
                            nowIndex1 = options1Items.indexOf(new HangyeBean(strings[0]));
                            if (nowIndex1 != -1) {
                                // The text after the first space is looked up in that industry's
                                // occupations, for example "A B" selects industry A and then
                                // occupation B within it.
                                nowIndex2 = options2Items.get(nowIndex1).indexOf(strings[1]);
                            } else {
                                nowIndex1 = 0;
                                nowIndex2 = 0;
                            }
                            // An occupation missing from the matched industry falls back to the
                            // first row instead of -1.
                            if (nowIndex2 < 0) {
                                nowIndex2 = 0;
                            }
                        }

                        // The listener rebuilds the "industry occupation" text from the two
                        // selected positions, which is the same format the preselection above
                        // splits on.
                        OptionsPickerView pvOptions = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                //返回的分别是三个级别的选中位置
                                String tx = options1Items.get(options1).industry
                                        + " "
                                        + options2Items.get(options1).get(option2);
                                compatTextView.setText(tx);
                                if (mOnOptionsSelectListener != null)
                                    mOnOptionsSelectListener.onOptionsSelect(options1, option2, options3, v);
                            }
                        })

                                .setCancelText("取消")
                                .setSubmitText("完成")
                                .setTitleText("行业/职业选择")
                                .setTitleColor(0xff333333)
                                .setSubmitColor(0xff666666)
                                .setCancelColor(0xff666666)
                                .setTitleSize(17)
                                .setSubCalSize(15)
                                .setContentTextSize(20)
                                .setDividerColor(Color.LTGRAY)
                                .setSelectOptions(nowIndex1, nowIndex2)
                                .isCenterLabel(false)
                                .setLabels("", "", "")
                                .setBackgroundId(0x66000000)
                                .build();


                        // Passing two lists makes a linked picker: the second wheel shows
                        // options2Items entry options1 for whichever industry is selected.
                        pvOptions.setPicker(options1Items, options2Items);//二级选择器
                        pvOptions.show();
                    }
                });
            }
        });
        // shutdown does not cancel the task already submitted; it lets it finish and then lets the
        // worker thread end, so each call leaves no thread behind.
        executorService.shutdown();

    }

    /**
     * Same two-level flow as choseJob, but for provinces and their cities read from the
     * "province.json" asset, with the result written as "province city".
     */
    public static void choseLocation(Activity activity, AppCompatTextView compatTextView, OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {
        //选项1
        ArrayList<ProvinceBean> options1Items = new ArrayList<>();
        //选项2
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        // The asset is read on a throwaway worker thread; the picker itself is built only after
        // posting back to the UI thread.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<JsonBean> jsonBean = GetJsonDataUtil.getJson(activity, "province.json");

                for (JsonBean bean : jsonBean) {

                    // Each province is wrapped in a ProvinceBean with a 0 id and empty extra
                    // fields, and the cities at the same index are collected into options2Items,
                    // keeping the two lists aligned.
                    options1Items.add(new ProvinceBean(0L, bean.getName(), "", ""));

                    ArrayList<String> CityName = new ArrayList<>();

                    for (JsonBean.CityBean sonBean : bean.getCityList()) {
                        CityName.add(sonBean.getName());
                    }
                    options2Items.add(CityName);
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int nowIndex1 = 0;
                        int nowIndex2 = 0;

                        if (!EStringUtils.isEmpty(compatTextView.getText().toString())) {
                            String[] strings = compatTextView.getText().toString().split(" ");
                            // Lookup builds a ProvinceBean the same way as the stored ones, so
                            // indexOf can only match if ProvinceBean equality depends on the name.
                            nowIndex1 = options1Items.indexOf(new ProvinceBean(0L, strings[0], "", ""));

                            if (nowIndex1 != -1) {
                                // The second word of the view text is searched among that
                                // province's city names; a miss here yields -1.
                                nowIndex2 = options2Items.get(nowIndex1).indexOf(strings[1]);
                            } else {
                                // Unlike choseJob, nowIndex1 is left at -1 on a miss; the ternary
                                // in setSelectOptions below turns either -1 into 0.
                                nowIndex2 = 0;
                            }
                        }

                        // On confirm, the province name and city name are joined with one space
                        // and written into the view before the optional listener is called.
                        OptionsPickerView pvOptions = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                //返回的分别是三个级别的选中位置
                                String tx = options1Items.get(options1).getName()
                                        + " "
                                        + options2Items.get(options1).get(option2);
                                compatTextView.setText(tx);
                                if (onOptionsSelectListener != null) {
                                    onOptionsSelectListener.onOptionsSelect(options1, option2, options3, v);
                                }
                            }
                        })

                                .setCancelText("取消")
                                .setSubmitText("完成")
                                .setTitleText("城市选择")
                                .setTitleColor(0xff333333)
                                .setSubmitColor(0xff666666)
                                .setCancelColor(0xff666666)
                                .setTitleSize(17)
                                .setSubCalSize(15)
                                .setContentTextSize(20)
                                .setDividerColor(Color.LTGRAY)
                                .setSelectOptions(nowIndex1 == -1 ? 0 : nowIndex1, nowIndex2 == -1 ? 0 : nowIndex2)
                                .isCenterLabel(false)
                                .setLabels("", "", "")
                                .setBackgroundId(0x66000000)
                                .build();

                        // Two linked wheels: the city wheel always shows the list at the same
                        // index as the selected province.
                        pvOptions.setPicker(options1Items, options2Items);//二级选择器
                        pvOptions.show();
                    }
                });
            }
        });
        // Lets the worker finish the already-submitted task and then stop, since the executor is
        // not reused.
        executorService.shutdown();
    }

    /**
     * Full-screen popup with a title and two stacked choices; tapping the first reports "1", the
     * second reports "2", and each dismisses the popup before calling back.
     */
    public static PopupWindow choseVerticalThirdDialog(Activity activity, String contentStr, String cancel, String sure, ResultCallback iBack) {

        // MATCH_PARENT in both directions makes the popup cover the whole window so its backdrop
        // dims everything behind the layout.
        final PopupWindow inputDialog = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // With clipping off the popup may extend past the screen bounds, letting the backdrop also
        // cover areas such as the status bar.
        inputDialog.setClippingEnabled(false);

        View root = LayoutInflater.from(activity).inflate(R.layout.chose_vertical_third_dialog_layout, null);
        TextView contentTV = root.findViewById(R.id.tv_title);
        contentTV.setText(contentStr);
        TextView cancelTV = root.findViewById(R.id.tv_text1);
        cancelTV.setText(cancel);
        TextView sureTV = root.findViewById(R.id.tv_text2);
        sureTV.setText(sure);
        // The same view is looked up again here rather than reusing cancelTV; both refer to the
        // view with id tv_text1.
        root.findViewById(R.id.tv_text1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputDialog != null) {
                    inputDialog.dismiss();
                }
                // The popup is dismissed before the callback runs, so a callback that opens
                // another popup does not stack on this one.
                iBack.onSuccess("1");
            }
        });
        root.findViewById(R.id.tv_text2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputDialog != null) {
                    inputDialog.dismiss();
                }
                // The second option always reports the string "2", regardless of its label text.
                iBack.onSuccess("2");
            }
        });

        inputDialog.setContentView(root);
        inputDialog.setFocusable(true);// 设置能够获取焦点
        inputDialog.setAnimationStyle(R.style.AnimBottom);
        // A PopupWindow background is needed for it to react to outside touches and the back key;
        // here it also draws the translucent black backdrop.
        inputDialog.setBackgroundDrawable(new ColorDrawable(0xB0000000));// 设置背景色
        // Any touch that reaches the root without being taken by a child closes the popup, and
        // returning true consumes it; the callback is not invoked in this case, so a dismissal by
        // tapping the backdrop reports nothing.
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != inputDialog) {
                    inputDialog.dismiss();
                }
                return true;
            }
        });
        // Anchored on the Activity's decor view, so the Activity must be attached and not
        // finishing when this is called.
        inputDialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        return inputDialog;
    }

    /**
     * Popup with a message and up to three buttons; a button whose label is empty is hidden,
     * otherwise it dismisses and reports "1", "2" or "3" by position.
     */
    public static PopupWindow choseThirdDialog(Activity activity, String cancel, String camare, String opportunity, String contentStr, ResultCallback iBack) {
        final PopupWindow inputDialog = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        inputDialog.setClippingEnabled(false);

        View root = LayoutInflater.from(activity).inflate(R.layout.chose_third_dialog_layout, null);
        TextView contentTV = root.findViewById(R.id.tv_content);
        contentTV.setText(contentStr);
        Button cancelTV = root.findViewById(R.id.btn_one);
        // Hidden buttons get no listener, so the caller only ever receives codes for the buttons
        // it labelled.
        if (!EStringUtils.isEmpty(cancel)) {
            cancelTV.setText(cancel);
            cancelTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (inputDialog != null) {
                        inputDialog.dismiss();
                    }
                    iBack.onSuccess(String.valueOf(1));
                }
            });
        } else {
            // GONE removes the button from the layout, so the remaining buttons close the gap.
            cancelTV.setVisibility(View.GONE);
        }

        Button theCamareTV = root.findViewById(R.id.btn_two);
        if (!EStringUtils.isEmpty(camare)) {
            theCamareTV.setText(camare);
            theCamareTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (inputDialog != null) {
                        inputDialog.dismiss();
                    }
                    iBack.onSuccess(String.valueOf(2));
                }
            });
        } else {
            theCamareTV.setVisibility(View.GONE);
        }

        Button opportunityTV = root.findViewById(R.id.btn_third);
        if (!EStringUtils.isEmpty(opportunity)) {
            opportunityTV.setText(opportunity);
            opportunityTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (inputDialog != null) {
                        inputDialog.dismiss();
                    }
                    iBack.onSuccess(String.valueOf(3));
                }
            });
        } else {
            opportunityTV.setVisibility(View.GONE);
        }

        inputDialog.setContentView(root);
        inputDialog.setFocusable(true);// 设置能够获取焦点
        inputDialog.setAnimationStyle(R.style.AnimBottom);
        inputDialog.setBackgroundDrawable(new ColorDrawable(0xB0000000));// 设置背景色
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != inputDialog) {
                    inputDialog.dismiss();
                }
                return true;
            }
        });
        // NO_GRAVITY places the popup at the window's top-left with offset 0,0; since it is
        // MATCH_PARENT it still covers the whole window.
        inputDialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        return inputDialog;
    }

    /**
     * Same three-button behaviour as choseThirdDialog but inflated from the portrait layout and
     * shown centred; the layout ids must match those used here.
     */
    public static PopupWindow choseThirdPortraitDialog(Activity activity, String cancel, String camare, String opportunity, String contentStr, ResultCallback iBack) {
        final PopupWindow inputDialog = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        inputDialog.setClippingEnabled(false);

        View root = LayoutInflater.from(activity).inflate(R.layout.chose_third_portrait_dialog_layout, null);
        TextView contentTV = root.findViewById(R.id.tv_content);
        contentTV.setText(contentStr);
        Button cancelTV = root.findViewById(R.id.btn_one);
        if (!EStringUtils.isEmpty(cancel)) {
            cancelTV.setText(cancel);
            cancelTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (inputDialog != null) {
                        inputDialog.dismiss();
                    }
                    iBack.onSuccess(String.valueOf(1));
                }
            });
        } else {
            cancelTV.setVisibility(View.GONE);
        }

        Button theCamareTV = root.findViewById(R.id.btn_two);
        if (!EStringUtils.isEmpty(camare)) {
            theCamareTV.setText(camare);
            theCamareTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (inputDialog != null) {
                        inputDialog.dismiss();
                    }
                    iBack.onSuccess(String.valueOf(2));
                }
            });
        } else {
            theCamareTV.setVisibility(View.GONE);
        }

        Button opportunityTV = root.findViewById(R.id.btn_third);
        if (!EStringUtils.isEmpty(opportunity)) {
            opportunityTV.setText(opportunity);
            opportunityTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (inputDialog != null) {
                        inputDialog.dismiss();
                    }
                    iBack.onSuccess(String.valueOf(3));
                }
            });
        } else {
            opportunityTV.setVisibility(View.GONE);
        }

        inputDialog.setContentView(root);
        inputDialog.setFocusable(true);// 设置能够获取焦点
        inputDialog.setAnimationStyle(R.style.AnimBottom);
        inputDialog.setBackgroundDrawable(new ColorDrawable(0xB0000000));// 设置背景色
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != inputDialog) {
                    inputDialog.dismiss();
                }
                return true;
            }
        });
        // Backdrop taps dismiss without a callback, exactly as in the other popups with a root
        // touch listener.
        inputDialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        return inputDialog;
    }

    /**
     * Three-button popup that the user can only leave through one of its buttons: it is not
     * focusable, ignores outside touches, has no backdrop tap handler and swallows the back key on
     * its root.
     */
    public static PopupWindow choseBackNodissThirdDialog(Activity activity, String cancel, String camare, String opportunity, String contentStr, ResultCallback iBack) {
        final PopupWindow inputDialog = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        inputDialog.setClippingEnabled(false);

        View root = LayoutInflater.from(activity).inflate(R.layout.chose_third_dialog_layout, null);
        TextView contentTV = root.findViewById(R.id.tv_content);
        contentTV.setText(contentStr);
        Button cancelTV = root.findViewById(R.id.btn_one);
        if (!EStringUtils.isEmpty(cancel)) {
            cancelTV.setText(cancel);
            cancelTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (inputDialog != null) {
                        inputDialog.dismiss();
                    }
                    iBack.onSuccess(String.valueOf(1));
                }
            });
        } else {
            cancelTV.setVisibility(View.GONE);
        }

        Button theCamareTV = root.findViewById(R.id.btn_two);
        if (!EStringUtils.isEmpty(camare)) {
            theCamareTV.setText(camare);
            theCamareTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (inputDialog != null) {
                        inputDialog.dismiss();
                    }
                    iBack.onSuccess(String.valueOf(2));
                }
            });
        } else {
            theCamareTV.setVisibility(View.GONE);
        }

        Button opportunityTV = root.findViewById(R.id.btn_third);
        if (!EStringUtils.isEmpty(opportunity)) {
            opportunityTV.setText(opportunity);
            opportunityTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (inputDialog != null) {
                        inputDialog.dismiss();
                    }
                    iBack.onSuccess(String.valueOf(3));
                }
            });
        } else {
            opportunityTV.setVisibility(View.GONE);
        }

        inputDialog.setContentView(root);
        // Without focus the popup does not take key events for itself, so back presses are not
        // handled by the popup's own dismiss behaviour.
        inputDialog.setFocusable(false);
        // Outside touches do not dismiss it, and since the popup is full-screen there is no
        // outside area anyway.
        inputDialog.setOutsideTouchable(false);
        // 拦截返回键
        root.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true for KEYCODE_BACK consumes that key whenever it reaches the root
                // view; every other key returns false and passes on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        inputDialog.setBackgroundDrawable(new ColorDrawable(0xB0000000));// 设置背景色
        inputDialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        return inputDialog;
    }

    /**
     * Three-button popup, focusable and centred, with no backdrop tap handler and no animation
     * style; it closes through a button or through the popup's default back-key handling.
     */
    public static PopupWindow choseNodissThirdDialog(Activity activity, String cancel, String camare, String opportunity, String contentStr, ResultCallback iBack) {
        final PopupWindow inputDialog = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        inputDialog.setClippingEnabled(false);

        View root = LayoutInflater.from(activity).inflate(R.layout.chose_third_dialog_layout, null);
        TextView contentTV = root.findViewById(R.id.tv_content);
        contentTV.setText(contentStr);
        Button cancelTV = root.findViewById(R.id.btn_one);
        if (!EStringUtils.isEmpty(cancel)) {
            cancelTV.setText(cancel);
            cancelTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (inputDialog != null) {
                        inputDialog.dismiss();
                    }
                    iBack.onSuccess(String.valueOf(1));
                }
            });
        } else {
            cancelTV.setVisibility(View.GONE);
        }

        Button theCamareTV = root.findViewById(R.id.btn_two);
        if (!EStringUtils.isEmpty(camare)) {
            theCamareTV.setText(camare);
            theCamareTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (inputDialog != null) {
                        inputDialog.dismiss();
                    }
                    iBack.onSuccess(String.valueOf(2));
                }
            });
        } else {
            theCamareTV.setVisibility(View.GONE);
        }

        Button opportunityTV = root.findViewById(R.id.btn_third);
        if (!EStringUtils.isEmpty(opportunity)) {
            opportunityTV.setText(opportunity);
            opportunityTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (inputDialog != null) {
                        inputDialog.dismiss();
                    }
                    iBack.onSuccess(String.valueOf(3));
                }
            });
        } else {
            opportunityTV.setVisibility(View.GONE);
        }

        // No touch listener is set on the root, so tapping the dimmed area does nothing and only
        // the buttons report a choice.
        inputDialog.setContentView(root);
        inputDialog.setFocusable(true);// 设置能够获取焦点
        inputDialog.setBackgroundDrawable(new ColorDrawable(0xB0000000));// 设置背景色
        // The caller gets the PopupWindow back and can dismiss it directly, which is the only way
        // out besides a button or back.
        inputDialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        return inputDialog;
    }


    /**
     * Fixed two-button popup from its own layout; the buttons always show, report "1" or "2" and
     * dismiss first.
     */
    public static PopupWindow choseNotionDialog(Activity activity, ResultCallback iBack) {
        final PopupWindow inputDialog = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        inputDialog.setClippingEnabled(false);

        View root = LayoutInflater.from(activity).inflate(R.layout.chose_nation_dialog_layout, null);
        // No empty-label check here, so both buttons always get listeners and the layout's own
        // texts.
        Button cancelTV = root.findViewById(R.id.btn_one);
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (inputDialog != null) {
                    inputDialog.dismiss();
                }
                iBack.onSuccess(String.valueOf(1));
            }
        });
        Button opportunityTV = root.findViewById(R.id.btn_two);
        opportunityTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (inputDialog != null) {
                    inputDialog.dismiss();
                }
                iBack.onSuccess(String.valueOf(2));
            }
        });
        inputDialog.setContentView(root);
        inputDialog.setFocusable(true);// 设置能够获取焦点
        inputDialog.setAnimationStyle(R.style.AnimBottom);
        inputDialog.setBackgroundDrawable(new ColorDrawable(0xB0000000));// 设置背景色
        // As in the other tap-to-close popups, a backdrop touch dismisses without calling iBack,
        // so callers cannot tell it apart from no choice at all.
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (null != inputDialog) {
                    inputDialog.dismiss();
                }
                return true;
            }
        });
        inputDialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        return inputDialog;
    }

}

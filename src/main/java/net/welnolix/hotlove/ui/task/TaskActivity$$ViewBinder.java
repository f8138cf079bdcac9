/*
 * Connects TaskActivity's view fields to the views in its layout and wires its task buttons to one
 * click handler. bind looks up each id in source through the Finder, casts the result to the
 * field's widget type and stores it on the target. A missing view or a wrong type stops binding
 * with an error that quotes the description string. Eight buttons get a debouncing listener that
 * forwards to target.onViewClicked, which tells them apart by view id. The three seven-element
 * lists are filled in slot order for the sign-in row, and unbind sets every field that bind
 * assigned back to null.
 */
package net.welnolix.hotlove.ui.task;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import net.caiyixui.hotlovesdk.R;

/**
 * Typed on T so the same binder serves TaskActivity and any subclass; it writes the activity's
 * package-visible fields directly, with no reflection.
 */
public class TaskActivity$$ViewBinder<T extends net.welnolix.hotlove.ui.task.TaskActivity>
  implements ViewBinder<T>
{
  /**
   * source is the object the views are searched in, and finder says how to search it; target
   * receives the fields. Every lookup here is required, so bind either fills all fields or throws
   * partway, leaving the fields assigned before the failing lookup already set.
   */
  @Override
  public void bind(Finder finder, final T target, Object source)
  {
    // Each single-view line is a lookup followed by a cast. findRequiredView returns the view for
    // the id or throws with the quoted description. castView converts it to ImageView or TextView
    // and reports the field name if the view is a different widget type.
    target.imBack = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.im_back, "field 'imBack'"), R.id.im_back, "field 'imBack'"));
    target.tvLeftText = ((TextView)finder.castView((View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_left_text, "field 'tvLeftText'"), net.welnolix.hotlove.R.id.tv_left_text, "field 'tvLeftText'"));
    target.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131297536, "field 'tvTitle'"), 2131297536, "field 'tvTitle'"));
    // Ids come from several R classes here: the app's, the imported SDK's and the UI kit's. Each
    // lookup only needs the constant's value to match an id in the inflated layout.
    target.tvRightText = ((TextView)finder.castView((View)finder.findRequiredView(source, com.netease.nim.uikit.R.id.tv_right_text, "field 'tvRightText'"), com.netease.nim.uikit.R.id.tv_right_text, "field 'tvRightText'"));
    target.imRightButton = ((ImageView)finder.castView((View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_right_button, "field 'imRightButton'"), net.welnolix.hotlove.R.id.im_right_button, "field 'imRightButton'"));
    target.imHead = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.im_head, "field 'imHead'"), R.id.im_head, "field 'imHead'"));
    target.tvNick = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'"), R.id.tv_nick, "field 'tvNick'"));
    target.tvIntegral = ((TextView)finder.castView((View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_integral, "field 'tvIntegral'"), net.welnolix.hotlove.R.id.tv_integral, "field 'tvIntegral'"));
    target.tvSigenDaySum = ((TextView)finder.castView((View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_sigen_day_sum, "field 'tvSigenDaySum'"), net.welnolix.hotlove.R.id.tv_sigen_day_sum, "field 'tvSigenDaySum'"));
    target.tvTomdayGetIntegral = ((TextView)finder.castView((View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_tomday_get_integral, "field 'tvTomdayGetIntegral'"), net.welnolix.hotlove.R.id.tv_tomday_get_integral, "field 'tvTomdayGetIntegral'"));
    target.tvShareText = ((TextView)finder.castView((View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_share_text, "field 'tvShareText'"), net.welnolix.hotlove.R.id.tv_share_text, "field 'tvShareText'"));
    target.tvShareSum = ((TextView)finder.castView((View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_share_sum, "field 'tvShareSum'"), net.welnolix.hotlove.R.id.tv_share_sum, "field 'tvShareSum'"));
    // For a button bound both as a field and to a click method, the view is looked up once and
    // kept in the local view, so the field and the listener get the same instance. The description
    // names both uses, so a missing id reports both.
    View view = (View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = ((Button)finder.castView(view, net.welnolix.hotlove.R.id.btn_share, "field 'btnShare'"));
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run again after the first, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        // All eight buttons share this one target method. It receives the clicked view so it can
        // branch on getId().
        target.onViewClicked(clickedView);
      }
    });
    target.tvReleasePhotoText = ((TextView)finder.castView((View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_release_photo_text, "field 'tvReleasePhotoText'"), net.welnolix.hotlove.R.id.tv_release_photo_text, "field 'tvReleasePhotoText'"));
    target.tvReleasePhotoSum = ((TextView)finder.castView((View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_release_photo_sum, "field 'tvReleasePhotoSum'"), net.welnolix.hotlove.R.id.tv_release_photo_sum, "field 'tvReleasePhotoSum'"));
    // Reassigning the local view does not affect earlier buttons: their listeners are already set
    // on them and capture only target, not this variable.
    view = (View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.btn_release_photo, "field 'btnReleasePhoto' and method 'onViewClicked'");
    target.btnReleasePhoto = ((Button)finder.castView(view, net.welnolix.hotlove.R.id.btn_release_photo, "field 'btnReleasePhoto'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.tvReleaseVideoText = ((TextView)finder.castView((View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_release_video_text, "field 'tvReleaseVideoText'"), net.welnolix.hotlove.R.id.tv_release_video_text, "field 'tvReleaseVideoText'"));
    target.tvReleaseVideoSum = ((TextView)finder.castView((View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_release_video_sum, "field 'tvReleaseVideoSum'"), net.welnolix.hotlove.R.id.tv_release_video_sum, "field 'tvReleaseVideoSum'"));
    view = (View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.btn_release_video, "field 'btnReleaseVideo' and method 'onViewClicked'");
    target.btnReleaseVideo = ((Button)finder.castView(view, net.welnolix.hotlove.R.id.btn_release_video, "field 'btnReleaseVideo'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.tvReleaseSendmessageText = ((TextView)finder.castView((View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_release_sendmessage_text, "field 'tvReleaseSendmessageText'"), net.welnolix.hotlove.R.id.tv_release_sendmessage_text, "field 'tvReleaseSendmessageText'"));
    target.tvReleaseSendmessageSum = ((TextView)finder.castView((View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_release_sendmessage_sum, "field 'tvReleaseSendmessageSum'"), net.welnolix.hotlove.R.id.tv_release_sendmessage_sum, "field 'tvReleaseSendmessageSum'"));
    view = (View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.btn_sendmessage, "field 'btnSendmessage' and method 'onViewClicked'");
    target.btnSendmessage = ((Button)finder.castView(view, net.welnolix.hotlove.R.id.btn_sendmessage, "field 'btnSendmessage'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.tvReleaseSendmessage10Text = ((TextView)finder.castView((View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_release_sendmessage10_text, "field 'tvReleaseSendmessage10Text'"), net.welnolix.hotlove.R.id.tv_release_sendmessage10_text, "field 'tvReleaseSendmessage10Text'"));
    target.tvReleaseSendmessage10Sum = ((TextView)finder.castView((View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_release_sendmessage10_sum, "field 'tvReleaseSendmessage10Sum'"), net.welnolix.hotlove.R.id.tv_release_sendmessage10_sum, "field 'tvReleaseSendmessage10Sum'"));
    // btnSendmessage and btnSendmessage10 get separate views and listeners, even though
    // onViewClicked handles both the same way.
    view = (View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.btn_sendmessage10, "field 'btnSendmessage10' and method 'onViewClicked'");
    target.btnSendmessage10 = ((Button)finder.castView(view, net.welnolix.hotlove.R.id.btn_sendmessage10, "field 'btnSendmessage10'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.tvFinshDataText = ((TextView)finder.castView((View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_finsh_data_text, "field 'tvFinshDataText'"), net.welnolix.hotlove.R.id.tv_finsh_data_text, "field 'tvFinshDataText'"));
    target.tvFinshDataSum = ((TextView)finder.castView((View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_finsh_data_sum, "field 'tvFinshDataSum'"), net.welnolix.hotlove.R.id.tv_finsh_data_sum, "field 'tvFinshDataSum'"));
    view = (View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.btn_finsh_data, "field 'btnFinshData' and method 'onViewClicked'");
    target.btnFinshData = ((Button)finder.castView(view, net.welnolix.hotlove.R.id.btn_finsh_data, "field 'btnFinshData'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTestText = ((TextView)finder.castView((View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_test_text, "field 'tvTestText'"), net.welnolix.hotlove.R.id.tv_test_text, "field 'tvTestText'"));
    target.tvTestSum = ((TextView)finder.castView((View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_test_sum, "field 'tvTestSum'"), net.welnolix.hotlove.R.id.tv_test_sum, "field 'tvTestSum'"));
    view = (View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.btn_test, "field 'btnTest' and method 'onViewClicked'");
    target.btnTest = ((Button)finder.castView(view, net.welnolix.hotlove.R.id.btn_test, "field 'btnTest'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.tvBindphoneText = ((TextView)finder.castView((View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_bindphone_text, "field 'tvBindphoneText'"), net.welnolix.hotlove.R.id.tv_bindphone_text, "field 'tvBindphoneText'"));
    target.tvBindphoneSum = ((TextView)finder.castView((View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_bindphone_sum, "field 'tvBindphoneSum'"), net.welnolix.hotlove.R.id.tv_bindphone_sum, "field 'tvBindphoneSum'"));
    view = (View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.btn_bindphone, "field 'btnBindphone' and method 'onViewClicked'");
    target.btnBindphone = ((Button)finder.castView(view, net.welnolix.hotlove.R.id.btn_bindphone, "field 'btnBindphone'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDynaicSupport = ((TextView)finder.castView((View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_dynaic_support, "field 'tvDynaicSupport'"), net.welnolix.hotlove.R.id.tv_dynaic_support, "field 'tvDynaicSupport'"));
    target.tvInvite = ((TextView)finder.castView((View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_invite, "field 'tvInvite'"), net.welnolix.hotlove.R.id.tv_invite, "field 'tvInvite'"));
    target.tvInviteTwo = ((TextView)finder.castView((View)finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_invite_two, "field 'tvInviteTwo'"), net.welnolix.hotlove.R.id.tv_invite_two, "field 'tvInviteTwo'"));
    // The seven sign-in labels go into one list in id order _1 to _7, so index 0 is the first
    // slot. TaskActivity.loadData walks indexes 0 to 6, so reordering the ids shifts the row and
    // dropping one makes get(6) throw. Elements use a plain Java cast instead of castView, so a
    // wrong widget type surfaces as ClassCastException rather than as a message naming the field.
    target.tvSigenText = Finder.listOf(new TextView[] { (TextView)finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_sigen_text_1, "field 'tvSigenText'"), (TextView)finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_sigen_text_2, "field 'tvSigenText'"), (TextView)finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_sigen_text_3, "field 'tvSigenText'"), (TextView)finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_sigen_text_4, "field 'tvSigenText'"), (TextView)finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_sigen_text_5, "field 'tvSigenText'"), (TextView)finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_sigen_text_6, "field 'tvSigenText'"), (TextView)finder.findRequiredView(source, net.welnolix.hotlove.R.id.tv_sigen_text_7, "field 'tvSigenText'") });
    // Icons for the same seven slots in the same order, so imSigenIcon.get(i) and
    // tvSigenText.get(i) describe the same day.
    target.imSigenIcon = Finder.listOf(new ImageView[] { (ImageView)finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_sigen_icon_1, "field 'imSigenIcon'"), (ImageView)finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_sigen_icon_2, "field 'imSigenIcon'"), (ImageView)finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_sigen_icon_3, "field 'imSigenIcon'"), (ImageView)finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_sigen_icon_4, "field 'imSigenIcon'"), (ImageView)finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_sigen_icon_5, "field 'imSigenIcon'"), (ImageView)finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_sigen_icon_6, "field 'imSigenIcon'"), (ImageView)finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_sigen_icon_7, "field 'imSigenIcon'") });
    // Check marks for the seven slots, again in the same order. loadData only ever makes them
    // visible, so each slot's starting visibility comes from the layout.
    target.imSigenOk = Finder.listOf(new ImageView[] { (ImageView)finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_sigen_ok_1, "field 'imSigenOk'"), (ImageView)finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_sigen_ok_2, "field 'imSigenOk'"), (ImageView)finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_sigen_ok_3, "field 'imSigenOk'"), (ImageView)finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_sigen_ok_4, "field 'imSigenOk'"), (ImageView)finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_sigen_ok_5, "field 'imSigenOk'"), (ImageView)finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_sigen_ok_6, "field 'imSigenOk'"), (ImageView)finder.findRequiredView(source, net.welnolix.hotlove.R.id.im_sigen_ok_7, "field 'imSigenOk'") });
  }
  
  /**
   * Clears every field that bind set, dropping the activity's references to its views. The click
   * listeners attached in bind stay on the views themselves and still point at target.
   */
  @Override
  public void unbind(T target)
  {
    // After this runs each field reads null, so any code still holding the target that touches a
    // view field gets a NullPointerException.
    target.imBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.imRightButton = null;
    target.imHead = null;
    target.tvNick = null;
    target.tvIntegral = null;
    target.tvSigenDaySum = null;
    target.tvTomdayGetIntegral = null;
    target.tvShareText = null;
    target.tvShareSum = null;
    target.btnShare = null;
    target.tvReleasePhotoText = null;
    target.tvReleasePhotoSum = null;
    target.btnReleasePhoto = null;
    target.tvReleaseVideoText = null;
    target.tvReleaseVideoSum = null;
    target.btnReleaseVideo = null;
    target.tvReleaseSendmessageText = null;
    target.tvReleaseSendmessageSum = null;
    target.btnSendmessage = null;
    target.tvReleaseSendmessage10Text = null;
    target.tvReleaseSendmessage10Sum = null;
    target.btnSendmessage10 = null;
    target.tvFinshDataText = null;
    target.tvFinshDataSum = null;
    target.btnFinshData = null;
    target.tvTestText = null;
    target.tvTestSum = null;
    target.btnTest = null;
    target.tvBindphoneText = null;
    target.tvBindphoneSum = null;
    target.btnBindphone = null;
    target.tvDynaicSupport = null;
    target.tvInvite = null;
    target.tvInviteTwo = null;
    target.tvSigenText = null;
    target.imSigenIcon = null;
    target.imSigenOk = null;
  }
}

/*
 * Connects PerfectDataViewActivity's widget fields to views in its layout and sends their clicks
 * to one handler. bind looks up each id inside source through the finder, casts the view to the
 * declared type of its field and stores it on target. For each row that takes taps, bind then
 * attaches a debouncing listener that passes the tapped view to target.onViewClicked, and that
 * method picks its action by view id. unbind sets every field that bind filled back to null. bind
 * has to run after the activity's layout is in place, because every lookup is required and throws
 * when its id is absent.
 */
package net.welnolix.hotlove.ui.persional.perfect;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

/**
 * The bound type parameter lets an instance of any subclass of the abstract activity be passed as
 * target. The package-private fields declared there can be written from here because both classes
 * share a package.
 */
public class PerfectDataViewActivity$$ViewBinder<T extends PerfectDataViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each found view in turn. A listener has to be attached before the next
    // lookup overwrites this local, which is why each setOnClickListener comes straight after its
    // find and cast.
    View view;
    // tvRightText is only stored here and gets no listener. The activity disables it in initViews
    // and hands it to its change map.
    view = finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText'");
    target.tvRightText = finder.castView(view, R.id.tv_right_text, "field 'tvRightText'");
    view = finder.findRequiredView(source, R.id.im_head, "field 'imHead'");
    target.imHead = finder.castView(view, R.id.im_head, "field 'imHead'");
    // This description names both the field and onViewClicked because the view serves as both. A
    // missing rela_head therefore fails with a message that covers both uses, before either is set
    // up.
    view = finder.findRequiredView(source, R.id.rela_head, "field 'relaHead' and method 'onViewClicked'");
    target.relaHead = finder.castView(view, R.id.rela_head, "field 'relaHead'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // released. A quick double tap therefore opens one picker or pop-up, not two. doClick receives
    // the view that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is declared final so this anonymous listener can capture it. Every listener in
        // bind forwards to this same method, and onViewClicked tells the rows apart by v.getId().
        target.onViewClicked(v);
      }
    });
    // rvPhoto gets no click listener here. Taps on its items go through the adapter's item
    // listener, which the activity sets up in initViews.
    view = finder.findRequiredView(source, R.id.rv_photo, "field 'rvPhoto'");
    target.rvPhoto = finder.castView(view, R.id.rv_photo, "field 'rvPhoto'");
    // edNick is an edit field that the activity watches with a TextWatcher, so it needs no click
    // listener.
    view = finder.findRequiredView(source, R.id.ed_nick, "field 'edNick'");
    target.edNick = finder.castView(view, R.id.ed_nick, "field 'edNick'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    // Only the age row takes clicks. The two text views it fills, tvAge and tvConstellation, are
    // bound just as fields, because the date picker the row opens writes into both of them.
    view = finder.findRequiredView(source, R.id.rela_chose_age, "field 'relaChoseAge' and method 'onViewClicked'");
    target.relaChoseAge = finder.castView(view, R.id.rela_chose_age, "field 'relaChoseAge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvConstellation is filled by the date picker opened from the age row. Its own container,
    // rela_constellation, is bound near the end and has no listener.
    view = finder.findRequiredView(source, R.id.tv_constellation, "field 'tvConstellation'");
    target.tvConstellation = finder.castView(view, R.id.tv_constellation, "field 'tvConstellation'");
    // The height picker writes its choice into tvHight. The activity then reads that text back and
    // compares it with the loaded stature to decide whether to record a change.
    view = finder.findRequiredView(source, R.id.tv_hight, "field 'tvHight'");
    target.tvHight = finder.castView(view, R.id.tv_hight, "field 'tvHight'");
    view = finder.findRequiredView(source, R.id.rela_chose_hight, "field 'relaChoseHight' and method 'onViewClicked'");
    target.relaChoseHight = finder.castView(view, R.id.rela_chose_hight, "field 'relaChoseHight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.rela_chose_weight, "field 'relaChoseWeight' and method 'onViewClicked'");
    target.relaChoseWeight = finder.castView(view, R.id.rela_chose_weight, "field 'relaChoseWeight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edu, "field 'tvEdu'");
    target.tvEdu = finder.castView(view, R.id.tv_edu, "field 'tvEdu'");
    view = finder.findRequiredView(source, R.id.rela_chose_edu, "field 'relaChoseEdu' and method 'onViewClicked'");
    target.relaChoseEdu = finder.castView(view, R.id.rela_chose_edu, "field 'relaChoseEdu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'");
    target.tvIncome = finder.castView(view, R.id.tv_income, "field 'tvIncome'");
    // radio_show_income is declared as an ImageView, so castView accepts any ImageView with this
    // id. Its click toggles whether income is shown; it opens no picker.
    view = finder.findRequiredView(source, R.id.radio_show_income, "field 'radioShowIncome' and method 'onViewClicked'");
    target.radioShowIncome = finder.castView(view, R.id.radio_show_income, "field 'radioShowIncome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the neighbouring rows, the income row's id has no 'chose' in it. A click only reaches
    // a case when this same id appears both in the activity's @OnClick list and in its switch.
    view = finder.findRequiredView(source, R.id.rela_income, "field 'relaIncome' and method 'onViewClicked'");
    target.relaIncome = finder.castView(view, R.id.rela_income, "field 'relaIncome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_residence, "field 'tvResidence'");
    target.tvResidence = finder.castView(view, R.id.tv_residence, "field 'tvResidence'");
    view = finder.findRequiredView(source, R.id.rela_chose_residence, "field 'relaChoseResidence' and method 'onViewClicked'");
    target.relaChoseResidence = finder.castView(view, R.id.rela_chose_residence, "field 'relaChoseResidence'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shophome, "field 'tvShophome'");
    target.tvShophome = finder.castView(view, R.id.tv_shophome, "field 'tvShophome'");
    view = finder.findRequiredView(source, R.id.rela_chose_shophome, "field 'relaChoseShophome' and method 'onViewClicked'");
    target.relaChoseShophome = finder.castView(view, R.id.rela_chose_shophome, "field 'relaChoseShophome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shopcar, "field 'tvShopcar'");
    target.tvShopcar = finder.castView(view, R.id.tv_shopcar, "field 'tvShopcar'");
    view = finder.findRequiredView(source, R.id.rela_chose_shopcar, "field 'relaChoseShopcar' and method 'onViewClicked'");
    target.relaChoseShopcar = finder.castView(view, R.id.rela_chose_shopcar, "field 'relaChoseShopcar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The hangye row opens DialogUtils.showJobPicker in the activity, and the result is recorded
    // under the key 'job'.
    view = finder.findRequiredView(source, R.id.tv_hangye, "field 'tvHangye'");
    target.tvHangye = finder.castView(view, R.id.tv_hangye, "field 'tvHangye'");
    view = finder.findRequiredView(source, R.id.rela_chose_hangye, "field 'relaChoseHangye' and method 'onViewClicked'");
    target.relaChoseHangye = finder.castView(view, R.id.rela_chose_hangye, "field 'relaChoseHangye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvSchool is declared as AppCompatEditText despite its tv prefix. The tv_school view must
    // therefore be an edit text, or castView throws.
    view = finder.findRequiredView(source, R.id.tv_school, "field 'tvSchool'");
    target.tvSchool = finder.castView(view, R.id.tv_school, "field 'tvSchool'");
    // The school row gets no click listener. The school is typed straight into tvSchool, and a
    // TextWatcher records the change.
    view = finder.findRequiredView(source, R.id.rela_chose_school, "field 'relaChoseSchool'");
    target.relaChoseSchool = finder.castView(view, R.id.rela_chose_school, "field 'relaChoseSchool'");
    view = finder.findRequiredView(source, R.id.tv_familybg, "field 'tvFamilybg'");
    target.tvFamilybg = finder.castView(view, R.id.tv_familybg, "field 'tvFamilybg'");
    view = finder.findRequiredView(source, R.id.rela_chose_familybg, "field 'relaChoseFamilybg' and method 'onViewClicked'");
    target.relaChoseFamilybg = finder.castView(view, R.id.rela_chose_familybg, "field 'relaChoseFamilybg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hometown, "field 'tvHometown'");
    target.tvHometown = finder.castView(view, R.id.tv_hometown, "field 'tvHometown'");
    view = finder.findRequiredView(source, R.id.rela_chose_hometown, "field 'relaChoseHometown' and method 'onViewClicked'");
    target.relaChoseHometown = finder.castView(view, R.id.rela_chose_hometown, "field 'relaChoseHometown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_drinkwine, "field 'tvDrinkwine'");
    target.tvDrinkwine = finder.castView(view, R.id.tv_drinkwine, "field 'tvDrinkwine'");
    view = finder.findRequiredView(source, R.id.rela_chose_drinkwine, "field 'relaChoseDrinkwine' and method 'onViewClicked'");
    target.relaChoseDrinkwine = finder.castView(view, R.id.rela_chose_drinkwine, "field 'relaChoseDrinkwine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_smoke, "field 'tvSmoke'");
    target.tvSmoke = finder.castView(view, R.id.tv_smoke, "field 'tvSmoke'");
    view = finder.findRequiredView(source, R.id.rela_chose_smoke, "field 'relaChoseSmoke' and method 'onViewClicked'");
    target.relaChoseSmoke = finder.castView(view, R.id.rela_chose_smoke, "field 'relaChoseSmoke'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_religiousbelief, "field 'tvReligiousbelief'");
    target.tvReligiousbelief = finder.castView(view, R.id.tv_religiousbelief, "field 'tvReligiousbelief'");
    view = finder.findRequiredView(source, R.id.rela_chose_religiousbelief, "field 'relaChoseReligiousbelief' and method 'onViewClicked'");
    target.relaChoseReligiousbelief = finder.castView(view, R.id.rela_chose_religiousbelief, "field 'relaChoseReligiousbelief'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_eating_habits, "field 'tvEatingHabits'");
    target.tvEatingHabits = finder.castView(view, R.id.tv_eating_habits, "field 'tvEatingHabits'");
    view = finder.findRequiredView(source, R.id.rela_chose_eating_habits, "field 'relaChoseEatingHabits' and method 'onViewClicked'");
    target.relaChoseEatingHabits = finder.castView(view, R.id.rela_chose_eating_habits, "field 'relaChoseEatingHabits'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_workandres, "field 'tvWorkandres'");
    target.tvWorkandres = finder.castView(view, R.id.tv_workandres, "field 'tvWorkandres'");
    view = finder.findRequiredView(source, R.id.rela_chose_workandres, "field 'relaChoseWorkandres' and method 'onViewClicked'");
    target.relaChoseWorkandres = finder.castView(view, R.id.rela_chose_workandres, "field 'relaChoseWorkandres'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The satisfied-part row opens a tag screen, and that screen's answer comes back through
    // onActivityResult with request code 1.
    view = finder.findRequiredView(source, R.id.tv_satisfied_part, "field 'tvSatisfiedPart'");
    target.tvSatisfiedPart = finder.castView(view, R.id.tv_satisfied_part, "field 'tvSatisfiedPart'");
    view = finder.findRequiredView(source, R.id.rela_chose_satisfied_part, "field 'relaChoseSatisfiedPart' and method 'onViewClicked'");
    target.relaChoseSatisfiedPart = finder.castView(view, R.id.rela_chose_satisfied_part, "field 'relaChoseSatisfiedPart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // For the monologue and hobby entries, both the row and its text view take clicks. A tap on
    // either reaches the same case in onViewClicked.
    view = finder.findRequiredView(source, R.id.rela_chose_Inner_monologue, "field 'relaChoseInnerMonologue' and method 'onViewClicked'");
    target.relaChoseInnerMonologue = finder.castView(view, R.id.rela_chose_Inner_monologue, "field 'relaChoseInnerMonologue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_Inner_monologue, "field 'tvInnerMonologue' and method 'onViewClicked'");
    target.tvInnerMonologue = finder.castView(view, R.id.tv_Inner_monologue, "field 'tvInnerMonologue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_chose_hobby, "field 'relaChoseHobby' and method 'onViewClicked'");
    target.relaChoseHobby = finder.castView(view, R.id.rela_chose_hobby, "field 'relaChoseHobby'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvHobby is a click target in its own right. A tap on it starts the same edit screen as a tap
    // on rela_chose_hobby.
    view = finder.findRequiredView(source, R.id.tv_hobby, "field 'tvHobby' and method 'onViewClicked'");
    target.tvHobby = finder.castView(view, R.id.tv_hobby, "field 'tvHobby'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pairs from here on cover the partner-preference fields. Their rows open pickers, dialogs
    // or tag screens, whose results end up in the matching tv fields.
    view = finder.findRequiredView(source, R.id.tv_love_age, "field 'tvLoveAge'");
    target.tvLoveAge = finder.castView(view, R.id.tv_love_age, "field 'tvLoveAge'");
    view = finder.findRequiredView(source, R.id.rela_chose_love_age, "field 'relaChoseLoveAge' and method 'onViewClicked'");
    target.relaChoseLoveAge = finder.castView(view, R.id.rela_chose_love_age, "field 'relaChoseLoveAge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_love_hight, "field 'tvLoveHight'");
    target.tvLoveHight = finder.castView(view, R.id.tv_love_hight, "field 'tvLoveHight'");
    view = finder.findRequiredView(source, R.id.rela_chose_love_hight, "field 'relaChoseLoveHight' and method 'onViewClicked'");
    target.relaChoseLoveHight = finder.castView(view, R.id.rela_chose_love_hight, "field 'relaChoseLoveHight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_love_year_income, "field 'tvLoveYearIncome'");
    target.tvLoveYearIncome = finder.castView(view, R.id.tv_love_year_income, "field 'tvLoveYearIncome'");
    view = finder.findRequiredView(source, R.id.rela_chose_love_year_income, "field 'relaChoseLoveYearIncome' and method 'onViewClicked'");
    target.relaChoseLoveYearIncome = finder.castView(view, R.id.rela_chose_love_year_income, "field 'relaChoseLoveYearIncome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_love_edu, "field 'tvLoveEdu'");
    target.tvLoveEdu = finder.castView(view, R.id.tv_love_edu, "field 'tvLoveEdu'");
    view = finder.findRequiredView(source, R.id.rela_chose_love_edu, "field 'relaChoseLoveEdu' and method 'onViewClicked'");
    target.relaChoseLoveEdu = finder.castView(view, R.id.rela_chose_love_edu, "field 'relaChoseLoveEdu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_good_you, "field 'tvGoodYou'");
    target.tvGoodYou = finder.castView(view, R.id.tv_good_you, "field 'tvGoodYou'");
    view = finder.findRequiredView(source, R.id.rela_chose_love_good_you, "field 'relaChoseLoveGoodYou' and method 'onViewClicked'");
    target.relaChoseLoveGoodYou = finder.castView(view, R.id.rela_chose_love_good_you, "field 'relaChoseLoveGoodYou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bad_love, "field 'tvBadLove'");
    target.tvBadLove = finder.castView(view, R.id.tv_bad_love, "field 'tvBadLove'");
    view = finder.findRequiredView(source, R.id.rela_chose_love_bad_love, "field 'relaChoseLoveBadLove' and method 'onViewClicked'");
    target.relaChoseLoveBadLove = finder.castView(view, R.id.rela_chose_love_bad_love, "field 'relaChoseLoveBadLove'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three views are bound without listeners. rela_constellation and rela_chose_duty
    // have no case in onViewClicked, and edDuty is edited in place and watched by a TextWatcher.
    view = finder.findRequiredView(source, R.id.rela_constellation, "field 'relaConstellation'");
    target.relaConstellation = finder.castView(view, R.id.rela_constellation, "field 'relaConstellation'");
    view = finder.findRequiredView(source, R.id.ed_duty, "field 'edDuty'");
    target.edDuty = finder.castView(view, R.id.ed_duty, "field 'edDuty'");
    view = finder.findRequiredView(source, R.id.rela_chose_duty, "field 'relaChoseDuty'");
    target.relaChoseDuty = finder.castView(view, R.id.rela_chose_duty, "field 'relaChoseDuty'");
  }

  /**
   * Clears, in the same order, every field that bind assigned, so the activity no longer holds the
   * views. Any of these fields read after this call is null.
   */
  @Override
  public void unbind(T target) {
    target.tvRightText = null;
    target.imHead = null;
    target.relaHead = null;
    target.rvPhoto = null;
    target.edNick = null;
    target.tvSex = null;
    target.tvAge = null;
    target.relaChoseAge = null;
    target.tvConstellation = null;
    target.tvHight = null;
    target.relaChoseHight = null;
    target.tvWeight = null;
    target.relaChoseWeight = null;
    target.tvEdu = null;
    target.relaChoseEdu = null;
    target.tvIncome = null;
    target.radioShowIncome = null;
    target.relaIncome = null;
    target.tvResidence = null;
    target.relaChoseResidence = null;
    target.tvShophome = null;
    target.relaChoseShophome = null;
    target.tvShopcar = null;
    target.relaChoseShopcar = null;
    target.tvHangye = null;
    target.relaChoseHangye = null;
    target.tvSchool = null;
    target.relaChoseSchool = null;
    target.tvFamilybg = null;
    target.relaChoseFamilybg = null;
    target.tvHometown = null;
    target.relaChoseHometown = null;
    target.tvDrinkwine = null;
    target.relaChoseDrinkwine = null;
    target.tvSmoke = null;
    target.relaChoseSmoke = null;
    target.tvReligiousbelief = null;
    target.relaChoseReligiousbelief = null;
    target.tvEatingHabits = null;
    target.relaChoseEatingHabits = null;
    target.tvWorkandres = null;
    target.relaChoseWorkandres = null;
    target.tvSatisfiedPart = null;
    target.relaChoseSatisfiedPart = null;
    target.relaChoseInnerMonologue = null;
    target.tvInnerMonologue = null;
    target.relaChoseHobby = null;
    target.tvHobby = null;
    target.tvLoveAge = null;
    target.relaChoseLoveAge = null;
    target.tvLoveHight = null;
    target.relaChoseLoveHight = null;
    target.tvLoveYearIncome = null;
    target.relaChoseLoveYearIncome = null;
    target.tvLoveEdu = null;
    target.relaChoseLoveEdu = null;
    target.tvGoodYou = null;
    target.relaChoseLoveGoodYou = null;
    target.tvBadLove = null;
    target.relaChoseLoveBadLove = null;
    target.relaConstellation = null;
    target.edDuty = null;
    target.relaChoseDuty = null;
  }
}

/*
 * Connects the views of an inflated personal-page layout to the fields of a PersonalFragment, and
 * later clears those fields. bind looks up each view by id through the Finder, casts it to the
 * field's type and stores it on the target. Eleven of the views also get a debouncing click
 * listener that forwards to the target's onViewClicked, so one handler receives every click and
 * tells the views apart by id. unbind sets back to null every field that bind assigns, so the
 * fragment no longer references the views.
 */
package net.welnolix.hotlove.ui.personal.v2;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

/**
 * The binder writes the target's fields directly, so none of those fields in the fragment may be
 * private.
 */
public class PersonalFragment$$ViewBinder<T extends net.welnolix.hotlove.ui.personal.v2.PersonalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only supplies the text of the error raised when the lookup or the
    // cast fails.
    view = finder.findRequiredView(source, 2131297536, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131297536, "field 'tvTitle'");
    // A description that also names 'onViewClicked' marks a view that receives a click listener
    // right after its cast.
    view = finder.findRequiredView(source, 2131296701, "field 'imSetting' and method 'onViewClicked'");
    target.imSetting = finder.castView(view, 2131296701, "field 'imSetting'");
    // A DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same handler serves every clickable view and branches on v's id.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_top, "field 'relaTop'");
    target.relaTop = finder.castView(view, R.id.rela_top, "field 'relaTop'");
    // The head view's id comes from the same R class that the fragment's switch uses for its
    // im_head case, so clicks on the head reach that branch.
    view = finder.findRequiredView(source, net.caiyixui.hotlovesdk.R.id.im_head, "field 'imHead' and method 'onViewClicked'");
    target.imHead = finder.castView(view, net.caiyixui.hotlovesdk.R.id.im_head, "field 'imHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, net.caiyixui.hotlovesdk.R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, net.caiyixui.hotlovesdk.R.id.tv_nick, "field 'tvNick'");
    view = finder.findRequiredView(source, 2131297367, "field 'tvAge'");
    target.tvAge = finder.castView(view, 2131297367, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
    target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
    view = finder.findRequiredView(source, R.id.lin_personal, "field 'linPersonal' and method 'onViewClicked'");
    target.linPersonal = finder.castView(view, R.id.lin_personal, "field 'linPersonal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_degree, "field 'tvDegree'");
    target.tvDegree = finder.castView(view, R.id.tv_degree, "field 'tvDegree'");
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'");
    target.tvIncome = finder.castView(view, R.id.tv_income, "field 'tvIncome'");
    view = finder.findRequiredView(source, R.id.tv_stature, "field 'tvStature'");
    target.tvStature = finder.castView(view, R.id.tv_stature, "field 'tvStature'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    // This listener sits on the RecyclerView itself. Taps on single photos go to the adapter's
    // item listener, which the fragment sets and which does nothing.
    view = finder.findRequiredView(source, R.id.rv_photo, "field 'rvPhoto' and method 'onViewClicked'");
    target.rvPhoto = finder.castView(view, R.id.rv_photo, "field 'rvPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_photo_null, "field 'tvPhotoNull' and method 'onViewClicked'");
    target.tvPhotoNull = finder.castView(view, R.id.tv_photo_null, "field 'tvPhotoNull'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sigen, "field 'tvSigen'");
    target.tvSigen = finder.castView(view, R.id.tv_sigen, "field 'tvSigen'");
    view = finder.findRequiredView(source, 2131297257, "field 'tagPersonal'");
    target.tagPersonal = finder.castView(view, 2131297257, "field 'tagPersonal'");
    view = finder.findRequiredView(source, 2131297525, "field 'tvTagNull'");
    target.tvTagNull = finder.castView(view, 2131297525, "field 'tvTagNull'");
    view = finder.findRequiredView(source, R.id.lin_photo_bar, "field 'linPhotoBar' and method 'onViewClicked'");
    target.linPhotoBar = finder.castView(view, R.id.lin_photo_bar, "field 'linPhotoBar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_photo, "field 'relaPhoto' and method 'onViewClicked'");
    target.relaPhoto = finder.castView(view, R.id.rela_photo, "field 'relaPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131297468, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, 2131297468, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.lin_integral, "field 'linIntegral' and method 'onViewClicked'");
    target.linIntegral = finder.castView(view, R.id.lin_integral, "field 'linIntegral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_yq, "field 'linYq' and method 'onViewClicked'");
    target.linYq = finder.castView(view, R.id.lin_yq, "field 'linYq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_task, "field 'linTask' and method 'onViewClicked'");
    target.linTask = finder.castView(view, R.id.lin_task, "field 'linTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_score, "field 'tvUserScore'");
    target.tvUserScore = finder.castView(view, R.id.tv_user_score, "field 'tvUserScore'");
    // This is the last lookup. Every field bound above is also cleared in unbind, and any new
    // binding needs a matching line there.
    view = finder.findRequiredView(source, 2131296799, "field 'linCollect' and method 'onViewClicked'");
    target.linCollect = finder.castView(view, 2131296799, "field 'linCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.imSetting = null;
    target.relaTop = null;
    target.imHead = null;
    target.tvNick = null;
    target.tvAge = null;
    target.tvCity = null;
    target.tvJob = null;
    target.linPersonal = null;
    target.tvDegree = null;
    target.tvIncome = null;
    target.tvStature = null;
    target.tvWeight = null;
    target.rvPhoto = null;
    target.tvPhotoNull = null;
    target.tvSigen = null;
    target.tagPersonal = null;
    target.tvTagNull = null;
    target.linPhotoBar = null;
    target.relaPhoto = null;
    target.tvPhone = null;
    target.linIntegral = null;
    target.linYq = null;
    target.linTask = null;
    target.tvUserScore = null;
    target.linCollect = null;
  }
}

/*
 * Connects the views of the personal page layout to the fields of NewPersonalActivity and hooks up
 * its click handling, following the @Bind and @OnClick annotations declared there. bind looks up
 * each view by id in source, casts it to the field's type and stores it on the target. For views
 * that are also in the @OnClick list, bind installs a listener that forwards to
 * target.onViewClicked. unbind clears the same fields again. bind must run after the layout is
 * set, because every lookup is required.
 */
package net.welnolix.hotlove.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.views.HeadZoomScrollView;

public class NewPersonalActivity$$ViewBinder<T extends NewPersonalActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each findRequiredView call fails with an error naming the quoted field or method when the id
	 * is not in source. A layout missing any of these 23 ids therefore breaks the page at bind
	 * time, not later through a null field.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// These ids come from the net.caiyixui.hotlovesdk R class, not the app's own R. The
		// activity's @Bind and @OnClick annotations and its switch on view ids use the same
		// qualified ids.
		view = finder.findRequiredView(source, net.caiyixui.hotlovesdk.R.id.im_back, "field 'imBack' and method 'onViewClicked'");
		// castView checks the found view against the field's declared type and reports the quoted
		// field name if they do not match.
		target.imBack = finder.castView(view, net.caiyixui.hotlovesdk.R.id.im_back, "field 'imBack'");
		// The debouncing listener ignores a click that arrives before the previous one has been
		// handled, so a fast double tap calls onViewClicked once. All eight listeners forward to
		// that one method, which tells the views apart by id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.im_menu, "field 'imMenu' and method 'onViewClicked'");
		target.imMenu = finder.castView(view, R.id.im_menu, "field 'imMenu'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rela_title, "field 'relaTitle'");
		target.relaTitle = finder.castView(view, R.id.rela_title, "field 'relaTitle'");
		view = finder.findRequiredView(source, net.caiyixui.hotlovesdk.R.id.tv_nick, "field 'tvNick'");
		target.tvNick = finder.castView(view, net.caiyixui.hotlovesdk.R.id.tv_nick, "field 'tvNick'");
		view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
		target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
		view = finder.findRequiredView(source, net.caiyixui.hotlovesdk.R.id.im_head, "field 'imHead' and method 'onViewClicked'");
		target.imHead = finder.castView(view, net.caiyixui.hotlovesdk.R.id.im_head, "field 'imHead'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.im_edit, "field 'imEdit' and method 'onViewClicked'");
		target.imEdit = finder.castView(view, R.id.im_edit, "field 'imEdit'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rv_photo, "field 'rvPhoto'");
		target.rvPhoto = finder.castView(view, R.id.rv_photo, "field 'rvPhoto'");
		view = finder.findRequiredView(source, R.id.tv_sigen, "field 'tvSigen'");
		target.tvSigen = finder.castView(view, R.id.tv_sigen, "field 'tvSigen'");
		view = finder.findRequiredView(source, R.id.tv_photo_text, "field 'tvPhotoText'");
		target.tvPhotoText = finder.castView(view, R.id.tv_photo_text, "field 'tvPhotoText'");
		view = finder.findRequiredView(source, R.id.im_background_url, "field 'imBackgroundUrl' and method 'onViewClicked'");
		target.imBackgroundUrl = finder.castView(view, R.id.im_background_url, "field 'imBackgroundUrl'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.im_background_url_bg, "field 'imBackgroundUrlBg' and method 'onViewClicked'");
		target.imBackgroundUrlBg = finder.castView(view, R.id.im_background_url_bg, "field 'imBackgroundUrlBg'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.view_bg, "field 'viewBg' and method 'onViewClicked'");
		// viewBg is declared as a plain View, so the found view is stored without a cast.
		target.viewBg = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
		target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
		view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
		target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
		view = finder.findRequiredView(source, R.id.lin_null, "field 'linNull' and method 'onViewClicked'");
		target.linNull = finder.castView(view, R.id.lin_null, "field 'linNull'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
		target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
		view = finder.findRequiredView(source, R.id.tv_degree, "field 'tvDegree'");
		target.tvDegree = finder.castView(view, R.id.tv_degree, "field 'tvDegree'");
		view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
		target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
		view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'");
		target.tvIncome = finder.castView(view, R.id.tv_income, "field 'tvIncome'");
		view = finder.findRequiredView(source, R.id.tv_stature, "field 'tvStature'");
		target.tvStature = finder.castView(view, R.id.tv_stature, "field 'tvStature'");
		view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
		target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
		view = finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'");
		target.tvIntegral = finder.castView(view, R.id.tv_integral, "field 'tvIntegral'");
	}

	@Override public void unbind(T target) {
		// Nulling the fields lets the activity drop its references to the view tree. The click
		// listeners installed in bind stay on the views.
		target.imBack = null;
		target.imMenu = null;
		target.relaTitle = null;
		target.tvNick = null;
		target.tvAge = null;
		target.imHead = null;
		target.imEdit = null;
		target.rvPhoto = null;
		target.tvSigen = null;
		target.tvPhotoText = null;
		target.imBackgroundUrl = null;
		target.imBackgroundUrlBg = null;
		target.viewBg = null;
		target.tvSex = null;
		target.tvCity = null;
		target.linNull = null;
		target.scrollview = null;
		target.tvDegree = null;
		target.tvJob = null;
		target.tvIncome = null;
		target.tvStature = null;
		target.tvWeight = null;
		target.tvIntegral = null;
	}
}

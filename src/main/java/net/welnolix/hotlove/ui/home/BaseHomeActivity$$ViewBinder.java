/*
 * Copies views from an inflated layout into the fields of a BaseHomeActivity and sends clicks on
 * six of them to its click handler. bind looks up each id in source through the ButterKnife
 * Finder, casts the view to the field's declared type and stores it on the target. For im_head,
 * rv_photo, tv_photo_null, map_bg, im_chat and lin_photo_bar it also attaches a debounced listener
 * that calls target.onViewClicked with the clicked view, and that method branches on the view's
 * id. unbind sets every field that bind filled back to null, so the views can only be read through
 * these fields between the two calls.
 */
package net.welnolix.hotlove.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.joooonho.SelectableRoundedImageView;

import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.views.flowlayout.TagFlowLayout;
import net.welnolix.hotlovesdk.views.progress.BGAProgressBar;

/**
 * T is BaseHomeActivity or a subclass. The fields there are declared without an access modifier,
 * so this binder writes them directly, which only compiles while it stays in the same package as
 * those fields.
 */
public class BaseHomeActivity$$ViewBinder<T extends BaseHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and is overwritten by the next findRequiredView. For
    // that reason each click listener is attached right after its own lookup, while view still
    // refers to that view.
    View view;
    // findRequiredView throws with the description string in its message when source has no view
    // with this id, so a layout missing any id ends binding there. castView then casts to the
    // field's type and reports the same field name if the view has a different type.
    view = finder.findRequiredView(source, R.id.im_back, "field 'imBack'");
    target.imBack = finder.castView(view, R.id.im_back, "field 'imBack'");
    view = finder.findRequiredView(source, R.id.tv_left_text, "field 'tvLeftText'");
    target.tvLeftText = finder.castView(view, R.id.tv_left_text, "field 'tvLeftText'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText'");
    target.tvRightText = finder.castView(view, R.id.tv_right_text, "field 'tvRightText'");
    view = finder.findRequiredView(source, R.id.im_right_button, "field 'imRightButton'");
    target.imRightButton = finder.castView(view, R.id.im_right_button, "field 'imRightButton'");
    // The description names both the field and the method because this view also gets a click
    // listener. The string is only used in error messages.
    view = finder.findRequiredView(source, R.id.im_head, "field 'imHead' and method 'onViewClicked'");
    target.imHead = finder.castView(view, R.id.im_head, "field 'imHead'");
    // DebouncingOnClickListener ignores further clicks until the re-enable step it posts after
    // each accepted click has run. A rapid double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target comes from the final parameter, so the listener keeps calling the activity
        // instance that was passed to bind.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
    target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
    view = finder.findRequiredView(source, R.id.tv_degree, "field 'tvDegree'");
    target.tvDegree = finder.castView(view, R.id.tv_degree, "field 'tvDegree'");
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'");
    target.tvIncome = finder.castView(view, R.id.tv_income, "field 'tvIncome'");
    view = finder.findRequiredView(source, R.id.tv_stature, "field 'tvStature'");
    target.tvStature = finder.castView(view, R.id.tv_stature, "field 'tvStature'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    // rv_photo, tv_photo_null and lin_photo_bar get the same listener. onViewClicked has no case
    // for their ids, so a click on them passes through its switch with no effect.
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
    view = finder.findRequiredView(source, R.id.tag_personal, "field 'tagPersonal'");
    target.tagPersonal = finder.castView(view, R.id.tag_personal, "field 'tagPersonal'");
    view = finder.findRequiredView(source, R.id.tv_tag_null, "field 'tvTagNull'");
    target.tvTagNull = finder.castView(view, R.id.tv_tag_null, "field 'tvTagNull'");
    // Only the MapView reference is stored here. The activity calls its onCreate and getMap after
    // bind returns.
    view = finder.findRequiredView(source, R.id.map_view, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map_view, "field 'mMapView'");
    // map_bg is held in a plain View field, so the view is assigned without castView and no type
    // check can fail.
    view = finder.findRequiredView(source, R.id.map_bg, "field 'mapBg' and method 'onViewClicked'");
    target.mapBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_map_null, "field 'tvMapNull'");
    target.tvMapNull = finder.castView(view, R.id.tv_map_null, "field 'tvMapNull'");
    view = finder.findRequiredView(source, R.id.im_opposite_imghead, "field 'imOppositeImghead'");
    target.imOppositeImghead = finder.castView(view, R.id.im_opposite_imghead, "field 'imOppositeImghead'");
    view = finder.findRequiredView(source, R.id.tv_match_nick, "field 'tvMatchNick'");
    target.tvMatchNick = finder.castView(view, R.id.tv_match_nick, "field 'tvMatchNick'");
    view = finder.findRequiredView(source, R.id.im_me_recomd_imghead, "field 'imMeRecomdImghead'");
    target.imMeRecomdImghead = finder.castView(view, R.id.im_me_recomd_imghead, "field 'imMeRecomdImghead'");
    view = finder.findRequiredView(source, R.id.pb_1_eye, "field 'pb1Eye'");
    target.pb1Eye = finder.castView(view, R.id.pb_1_eye, "field 'pb1Eye'");
    view = finder.findRequiredView(source, R.id.pb_1_nose, "field 'pb1Nose'");
    target.pb1Nose = finder.castView(view, R.id.pb_1_nose, "field 'pb1Nose'");
    view = finder.findRequiredView(source, R.id.pb_1_mouth, "field 'pb1Mouth'");
    target.pb1Mouth = finder.castView(view, R.id.pb_1_mouth, "field 'pb1Mouth'");
    view = finder.findRequiredView(source, R.id.pb_1_face_type, "field 'pb1FaceType'");
    target.pb1FaceType = finder.castView(view, R.id.pb_1_face_type, "field 'pb1FaceType'");
    view = finder.findRequiredView(source, R.id.im_match_head, "field 'imMatchHead'");
    target.imMatchHead = finder.castView(view, R.id.im_match_head, "field 'imMatchHead'");
    view = finder.findRequiredView(source, R.id.im_opposite_recomd_imghead, "field 'imOppositeRecomdImghead'");
    target.imOppositeRecomdImghead = finder.castView(view, R.id.im_opposite_recomd_imghead, "field 'imOppositeRecomdImghead'");
    view = finder.findRequiredView(source, R.id.pb_2_eye, "field 'pb2Eye'");
    target.pb2Eye = finder.castView(view, R.id.pb_2_eye, "field 'pb2Eye'");
    view = finder.findRequiredView(source, R.id.pb_2_nose, "field 'pb2Nose'");
    target.pb2Nose = finder.castView(view, R.id.pb_2_nose, "field 'pb2Nose'");
    view = finder.findRequiredView(source, R.id.pb_2_mouth, "field 'pb2Mouth'");
    target.pb2Mouth = finder.castView(view, R.id.pb_2_mouth, "field 'pb2Mouth'");
    view = finder.findRequiredView(source, R.id.pb_2_face_type, "field 'pb2FaceType'");
    target.pb2FaceType = finder.castView(view, R.id.pb_2_face_type, "field 'pb2FaceType'");
    view = finder.findRequiredView(source, R.id.lin_match_layout, "field 'linMatchLayout'");
    target.linMatchLayout = finder.castView(view, R.id.lin_match_layout, "field 'linMatchLayout'");
    view = finder.findRequiredView(source, R.id.tv_match_tag, "field 'tvMatchTag'");
    target.tvMatchTag = finder.castView(view, R.id.tv_match_tag, "field 'tvMatchTag'");
    view = finder.findRequiredView(source, R.id.tv_views_analysis, "field 'tvViewsAnalysis'");
    target.tvViewsAnalysis = finder.castView(view, R.id.tv_views_analysis, "field 'tvViewsAnalysis'");
    view = finder.findRequiredView(source, R.id.tv_match_text, "field 'tvMatchText'");
    target.tvMatchText = finder.castView(view, R.id.tv_match_text, "field 'tvMatchText'");
    // im_chat gets the same listener. The activity sets it to GONE when the pageType extra is
    // positive, and a GONE view receives no clicks.
    view = finder.findRequiredView(source, R.id.im_chat, "field 'imChat' and method 'onViewClicked'");
    target.imChat = finder.castView(view, R.id.im_chat, "field 'imChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_photo_bar, "field 'linPhotoBar' and method 'onViewClicked'");
    target.linPhotoBar = finder.castView(view, R.id.lin_photo_bar, "field 'linPhotoBar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_photo, "field 'relaPhoto'");
    target.relaPhoto = finder.castView(view, R.id.rela_photo, "field 'relaPhoto'");
    view = finder.findRequiredView(source, R.id.lin_evalua, "field 'linEvalua'");
    target.linEvalua = finder.castView(view, R.id.lin_evalua, "field 'linEvalua'");
    view = finder.findRequiredView(source, R.id.lin_map, "field 'linMap'");
    target.linMap = finder.castView(view, R.id.lin_map, "field 'linMap'");
  }

  /**
   * Only the references are cleared. The listeners attached in bind stay on the view objects, and
   * every field listed here is null after this call.
   */
  @Override
  public void unbind(T target) {
    target.imBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.imRightButton = null;
    target.imHead = null;
    target.tvNick = null;
    target.tvAge = null;
    target.tvCity = null;
    target.tvJob = null;
    target.tvDegree = null;
    target.tvIncome = null;
    target.tvStature = null;
    target.tvWeight = null;
    target.rvPhoto = null;
    target.tvPhotoNull = null;
    target.tvSigen = null;
    target.tagPersonal = null;
    target.tvTagNull = null;
    target.mMapView = null;
    target.mapBg = null;
    target.tvMapNull = null;
    target.imOppositeImghead = null;
    target.tvMatchNick = null;
    target.imMeRecomdImghead = null;
    target.pb1Eye = null;
    target.pb1Nose = null;
    target.pb1Mouth = null;
    target.pb1FaceType = null;
    target.imMatchHead = null;
    target.imOppositeRecomdImghead = null;
    target.pb2Eye = null;
    target.pb2Nose = null;
    target.pb2Mouth = null;
    target.pb2FaceType = null;
    target.linMatchLayout = null;
    target.tvMatchTag = null;
    target.tvViewsAnalysis = null;
    target.tvMatchText = null;
    target.imChat = null;
    target.linPhotoBar = null;
    target.relaPhoto = null;
    target.linEvalua = null;
    target.linMap = null;
  }
}

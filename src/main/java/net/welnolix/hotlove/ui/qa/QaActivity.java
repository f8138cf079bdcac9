/*
 * Hosts a single QA answering fragment and passes it the question JSON, partner id and
 * remaining-question value it was launched with. Both ways out set result code 100 before
 * finishing.
 */
package net.welnolix.hotlove.ui.qa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.base.BaseActivity;
import net.welnolix.hotlovesdk.utils.CommonUtils;

@Route(path = "/person/QaActivity_url") public class QaActivity extends BaseActivity {

  @Override public String getUmengPageName() {
    return "QA页面";
  }

  /**
   * Starts for result with request code 100, which CommQaActivity.onActivityResult checks before
   * reloading; mQaEntity carries a serialized question result.
   */
  public static void launch(Activity activity, String mQaEntity, String oppositeId, String remainQuestion) {
    ARouter.getInstance().build("/person/QaActivity_url")
        .withString("remain_question", remainQuestion)
        .withString("mQaEntity", mQaEntity)
        .withString("oppositeId", oppositeId)
        .navigation(activity, 100);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_qa_activity);
    ButterKnife.bind(this);
    setTitle("QA");
    String oppositeId = getIntent().getStringExtra("oppositeId");
    String remainQuestion = getIntent().getStringExtra("remain_question");
    // The trailing 1 is handed to QaNoFinshFragment unchanged, along with the three extras.
    CommonUtils.addFragment(getSupportFragmentManager(),
        QaNoFinshFragment.newInstance(getIntent().getStringExtra("mQaEntity"), oppositeId, remainQuestion, 1), R.id.frame_content);
  }

  /**
   * The toolbar back and the system back behave the same, so either way the caller's
   * request-code-100 branch runs.
   */
  @Override public void pageBack(View view) {
    setResult(100, new Intent());
    finish();
  }

  @Override public void onBackPressed() {
    setResult(100, new Intent());
    finish();
  }
}

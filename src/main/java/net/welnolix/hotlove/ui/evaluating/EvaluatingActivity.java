/*
 * Runs a character test one question at a time. The first QuestionEntity comes serialized in the
 * start intent, and show draws its tab, title and one button per answer. A click sends the
 * question id, answer id and answer type through EvaluatingApi.fetchQuestion, and a good reply
 * goes back into show for the next question. When a question comes back marked complete (1), show
 * opens the analysis page and finishes instead of drawing.
 */
package net.welnolix.hotlove.ui.evaluating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;

import lib.common.base.callback.DataCallback;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.EvaluatingApi;
import net.welnolix.hotlove.ui.login.NewBaseLoginActvity;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;

/**
 * The character test: one question at a time with its answers; an answer is sent and the next
 * question comes back, until the test is complete and the user whose character matches is shown.
 */
public class EvaluatingActivity extends NewBaseLoginActvity {
    TextView tvTab;
    TextView tvTitle;
    LinearLayout linAnswers;

    public static void start3(Context context, QuestionEntity question) {
        context.startActivity(new Intent(context, EvaluatingActivity.class).putExtra("question", question));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluating);
        tvTab = findViewById(R.id.tv_tab);
        tvTitle = findViewById(R.id.tv_question_title);
        linAnswers = findViewById(R.id.lin_answers);
        // The starter must put a QuestionEntity under "question", as start3 does; without one,
        // show fails on getData.
        show((QuestionEntity) getIntent().getSerializableExtra("question"));
    }

    private void show(QuestionEntity question) {
        final QuestionEntity.DataBean data = question.getData();
        if (data.getComplete() == 1) {
            pageGo("/main/ThreeViewsAnalysisActivity_url");
            finish();
            return;
        }
        tvTab.setText(data.getTab());
        tvTitle.setText(data.getTitle());
        // Clears the previous question's buttons so that each reply replaces the answers rather
        // than appending to them.
        linAnswers.removeAllViews();
        for (final QuestionEntity.DataBean.AnswerBean answer : data.getAnswer()) {
            Button button = new Button(this);
            button.setText(answer.getDoc());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // data is captured separately in each show call, so each button answers the
                    // question it was drawn for.
                    answer(data, answer);
                }
            });
            linAnswers.addView(button);
        }
    }

    private void answer(QuestionEntity.DataBean question, QuestionEntity.DataBean.AnswerBean answer) {
        showLoading();
        EvaluatingApi.fetchQuestion(this, String.valueOf(question.getQuestionId()), String.valueOf(answer.getId()),
                answer.getAnswer_type(), new DataCallback<QuestionEntity>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(Response<QuestionEntity> response) {
                        // Only code 1 with data shows the next question. Otherwise the server's
                        // message is shown as a toast, or a fixed failure text when there is no
                        // body, and the current question stays on screen.
                        if (response.body() != null && response.body().getCode() == 1 && response.body().getData() != null) {
                            show(response.body());
                        } else {
                            GToastUtils.showShortToast(response.body() == null ? "提交失败" : response.body().getMsg());
                        }
                    }
                });
    }

    @Override
    public String getUmengPageName() {
        return "性格测试页面";
    }
}

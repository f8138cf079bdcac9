/*
 * Shows one multiple-choice question at a time, lets the user tap an option, submits it and then
 * moves on to another question. With type 1, the first question arrives as JSON in the arguments
 * and later ones are fetched for the opposite user. Submitting in that mode returns the other
 * user's choice, which is shown beside the user's own with a same-or-different message and a chat
 * button. With any other type, questions are fetched at random and each submission just loads the
 * next one. initView is the step that advances, and onQuestionLoaded puts each fetched question on
 * screen while counting progress against remain_question.
 */
package net.welnolix.hotlove.ui.qa;

import android.graphics.Paint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.joooonho.SelectableRoundedImageView;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.HotLoveApi2;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.android.ChatLauncher;
import net.welnolix.hotlove.ui.qa.model.QaQuestionResult;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import net.welnolix.hotlovesdk.callback.ResponseCallback;
import net.welnolix.hotlovesdk.base.BaseAdapter;
import net.welnolix.hotlovesdk.base.CommBaseViewHolder;
import net.welnolix.hotlovesdk.base.LoadingBaseFragment;
import net.welnolix.hotlovesdk.utils.AnalyticsUtils;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.ImageLoader;

import org.json.JSONObject;

public class QaNoFinshFragment extends LoadingBaseFragment {


    @Bind(R.id.tv_qa_sum)
    TextView tvQaSum;
    @Bind(R.id.im_qa_type)
    ImageView imQaType;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.recy_qa_option)
    RecyclerView recyQaOption;
    @Bind(R.id.tv_jump_next)
    TextView tvJumpNext;
    @Bind(R.id.im_my_aw)
    SelectableRoundedImageView imMyAw;
    @Bind(R.id.tv_my_aw)
    TextView tvMyAw;
    @Bind(R.id.im_she_aw)
    SelectableRoundedImageView imSheAw;
    @Bind(R.id.tv_she_aw)
    TextView tvSheAw;
    @Bind(R.id.btn_chat)
    Button btnChat;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.tv_buttom_text)
    TextView tvButtomText;
    @Bind(R.id.content)
    FrameLayout content;
    @Bind(R.id.lin_reust)
    LinearLayout linResut;
    @Bind(R.id.lin_message)
    LinearLayout linMessage;
    /**
     * Read from the arguments in onCreate and sent with each later type 1 question request.
     */
    public String oppositeId;
    // 1: answers are compared with the opposite user's, otherwise questions are answered alone
    public int questionType;
    /**
     * Created by initData; holds the option strings of currentQuestion.
     */
    BaseAdapter answerAdapter;
    /**
     * Latest parsed result; its opposite part supplies the other user's nick, photo, id and chat
     * account.
     */
    QaQuestionResult questionData;
    QaQuestionResult.QaQuestion currentQuestion;
    /**
     * Questions shown so far. initView treats zero as the first type 1 visit, and onQuestionLoaded
     * compares the count with remain_question to stop.
     */
    public int answeredCount = 0;
    /**
     * Adapter position of the tapped option; it is also the answer index sent to the server and
     * used to look up the answer text.
     */
    public int selectedOption = 0;

    /**
     * mQaEntity is JSON that the first type 1 initView parses into a QaQuestionResult.
     * remain_question is a count string used both as the progress denominator and as the stopping
     * limit.
     */
    public static QaNoFinshFragment newInstance(String mQaEntity, String oppositeId, String remain_question, int type) {
        QaNoFinshFragment qaNoFinshFragment = new QaNoFinshFragment();
        Bundle bundle = new Bundle();
        bundle.putString("oppositeId", oppositeId);
        bundle.putInt("type", type);
        bundle.putString("mQaEntity", mQaEntity);
        bundle.putString("remain_question", remain_question);
        qaNoFinshFragment.setArguments(bundle);
        return qaNoFinshFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qa_no_finsh;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The fields are read before super.onCreate, so they already hold values during the base
        // class's own onCreate.
        if (getArguments() != null) {
            oppositeId = getArguments().getString("oppositeId");
            questionType = getArguments().getInt("type");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Type 1 already has its first question in the arguments, so content is shown without
        // waiting for the network; other types reveal it in onQuestionLoaded.
        if (questionType == 1)
            loadingManager.showContent();
    }

    @Override
    protected void initView() {

        if (questionType == 1) {

            // Zero marks the first visit: the question comes from the arguments rather than the
            // server, and the count becomes 1, so the header reads "1/" plus remain_question.
            // Later calls fetch the next question for the opposite user.
            if (answeredCount == 0) {
                questionData = new Gson()
                        .fromJson(getArguments().getString("mQaEntity"), QaQuestionResult.class);
                currentQuestion = (QaQuestionResult.QaQuestion) questionData.getData().get(0);
                // The adapter may not exist yet on this path, so initData creates it before
                // setNewData is called.
                if (answerAdapter == null)
                    initData();
                answerAdapter.setNewData(currentQuestion.getAnswer());
                tvMessage.setText(currentQuestion.getTitle());
                answeredCount++;
                tvQaSum.setText(answeredCount + "/" + getArguments().getString("remain_question"));
                imQaType.setImageResource(getAnswerIcon(currentQuestion.getType()));
                // Uses the opposite user's nick when the result has one, and a generic "the other
                // side" word otherwise.
                tvButtomText.setText(String.format("回答后即可看见%s此题的答案", questionData.getOpposite() != null ? questionData.getOpposite().user_nick : "对方"));
            } else {
                loadMatchedAnswers();
            }


        } else
            loadRandomQuestion();

    }

    private void loadMatchedAnswers() {

        // The reply goes through onQuestionLoaded, which shows retry, empty or the next question.
        HotLoveApi2.getQaQuestions(getActivity(), oppositeId, String.valueOf(1), new ResponseCallback<QaQuestionResult>() {

            @Override
            public void onSuccess(Response<QaQuestionResult> responseV) {
                onQuestionLoaded(responseV);
            }


        });
    }

    private void loadRandomQuestion() {

        HotLoveApi2.getRandomQuestion(getActivity(), String.valueOf(1), new ResponseCallback<QaQuestionResult>() {

            @Override
            public void onSuccess(Response<QaQuestionResult> responseV) {
                onQuestionLoaded(responseV);

            }
        });

    }

    private void submitAnswer() {

        // On success initView runs again, which in this mode fetches another random question.
        if (currentQuestion != null)
            HotLoveApi2.submitAnswer(getActivity(), String.valueOf(currentQuestion.getQId()), String.valueOf(selectedOption), new LoadingCallback(getActivity(),"提交中...") {
                @Override
                public void onSuccess(Response<String> response) {
                    initView();

                }
            });
        else CommonUtils.showToast("参数异常-1009");
    }

    private void submitAnswerWithOpposite() {
        // All three are dereferenced in the callback, so if any is missing the method shows an
        // error toast and sends nothing.
        if (questionData == null || questionData.getOpposite() == null || currentQuestion == null) {
            CommonUtils.showToast("参数异常-1009");
            return;
        }
        HotLoveApi2.submitAnswerToUser(getActivity(), String.valueOf(currentQuestion.getQId()), String.valueOf(selectedOption)
                , questionData.getOpposite().user_id, new LoadingCallback(getActivity(),"提交中...") {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The body is JSON in which code 1 means success and data is the
                            // option index the other user chose. Any other code only shows its
                            // msg.
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getInt("code") == 1) {
                                linMessage.setVisibility(View.GONE);
                                linResut.setVisibility(View.VISIBLE);
                                // Both indices address the same answer list. For example,
                                // selectedOption 0 and data 2 show answer 0 as the user's and
                                // answer 2 as the other's. Because they differ, the user's text
                                // turns to the accent color with the differing-views line.
                                tvMyAw.setText(currentQuestion.getAnswer().get(selectedOption));
                                tvSheAw.setText(currentQuestion.getAnswer().get(jsonObject.getInt("data")));
                                imMyAw.setCornerRadiiDP(5, 5, 5, 5);
                                imSheAw.setCornerRadiiDP(5, 5, 5, 5);
                                ImageLoader.load(QaNoFinshFragment.this.context, UserDataStore.getString("UserData_user_photo_new"), imMyAw, CommonUtils.dpToPx(28));
                                ImageLoader.load(QaNoFinshFragment.this.context, questionData.getOpposite().user_photo, imSheAw, CommonUtils.dpToPx(28));
                                if (selectedOption == jsonObject.getInt("data")) {
                                    tvMyAw.setTextColor(getResources().getColor(R.color.color_black_333333));
                                    tvButtomText.setText(String.format("你俩观点相同，如此默契可以聊一聊哦"));
                                } else {
                                    tvMyAw.setTextColor(getResources().getColor(R.color.cyx_bg_ed2b62));
                                    tvButtomText.setText(String.format("你俩观点不太相同，可以考虑聊一聊哦"));
                                }

                            } else CommonUtils.showToast(jsonObject.getString("msg"));
                        } catch (Exception e) {
                            // A malformed body or an index outside the answer list lands here, and
                            // the question panel replaces the result panel.
                            e.printStackTrace();
                            linResut.setVisibility(View.GONE);
                            linMessage.setVisibility(View.VISIBLE);
                            CommonUtils.showToast("参数异常-1009");
                        }

                    }
                });


    }


    @Override
    protected void initData() {
        tvJumpNext.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        recyQaOption.setLayoutManager(new LinearLayoutManager(getActivity()));
        // answerAdapter is assigned inside the call, so it is set once this statement ends. Each
        // item is one option string, written into tv_qa_option.
        recyQaOption.setAdapter(answerAdapter = new BaseAdapter(R.layout.recy_option_item) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                convertOption(((CommBaseViewHolder) helper), (String) item);
            }

            protected void convertOption(CommBaseViewHolder holder, String item) {
                super.convert(holder, item);
                holder.setText(R.id.tv_qa_option, item);
            }
        });
        if (questionType == 1) {
            tvButtomText.setText(String.format("回答后即可看见%s此题的答案", "对方"));
        }
        // A tap records the position and submits it at once; there is no separate confirm step.
        answerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AnalyticsUtils.trackEvent(getActivity(), "sgl_me_answer_option");

                selectedOption = position;
                onOptionSelected();
            }
        });
    }


    private void onQuestionLoaded(Response<QaQuestionResult> responseV) {

        questionData = responseV.body();

        // The limit check runs before the increment. With remain_question "3", the third load
        // raises answeredCount to 3, and the next load sees 3 equal to the limit and shows the
        // empty state instead of a fourth question.
        if (questionData == null || questionData.code != 1)
            loadingManager.showRetry();
        else if (questionData.getData().size() == 0 || answeredCount == CommonUtils.toInt(getArguments().getString("remain_question")))
            loadingManager.showEmpty();
        else {
            answeredCount++;


            if (questionType == 1) {
                // Switches a type 1 screen from the previous result panel back to the question
                // panel.
                linResut.setVisibility(View.GONE);
                linMessage.setVisibility(View.VISIBLE);
                tvButtomText.setText(String.format("回答后即可看见%s此题的答案", questionData.getOpposite() != null ? questionData.getOpposite().user_nick : "对方"));
            }
            loadingManager.showContent();
            // Only the first element of the returned data is used.
            currentQuestion = (QaQuestionResult.QaQuestion) questionData.getData().get(0);
            answerAdapter.setNewData(currentQuestion.getAnswer());
            tvMessage.setText(currentQuestion.getTitle());
            tvQaSum.setText(answeredCount + "/" + getArguments().getString("remain_question"));
            imQaType.setImageResource(getAnswerIcon(currentQuestion.getType()));

        }
    }


    protected int getAnswerIcon(int type) {

        // Types 1 to 5 each map to one icon; any other type yields 0 rather than a drawable id.
        return type == 1 ? R.mipmap.answer_one : type == 2 ? R.mipmap.answer_four : type == 3 ? R.mipmap.answer_five : type == 4 ? R.mipmap.answer_three : type == 5 ? R.mipmap.answer_two : 0;
    }


    @OnClick({R.id.btn_next, R.id.tv_jump_next, R.id.btn_chat})
    public void onViewClicked(View view) {
        Map<String, String> map;
        // All three ids reach this handler through the binder's listeners.
        switch (view.getId()) {

            case R.id.btn_next:
                AnalyticsUtils.trackEvent(getActivity(), "sgl_answer_next");
                // Next and skip both call initView, so a skip loads another question without
                // submitting anything. Only the analytics event differs, and in type 1 it carries
                // the question id.
                initView();
                break;
            case R.id.tv_jump_next:
                if (questionType == 1) {
                    map = new HashMap<>();
                    map.put("spec", String.valueOf(currentQuestion.getQId()));
                    AnalyticsUtils.trackEvent(getActivity(), "sgl_answer_skip", map);
                } else
                    AnalyticsUtils.trackEvent(getActivity(), "sgl_me_answer_skip");

                initView();
                break;
            case R.id.btn_chat:
                AnalyticsUtils.trackEvent(getActivity(), "sgl_answer_message");
                // Chat needs the opposite user from the last result; without one, a "user does not
                // exist" toast is shown instead.
                if (questionData == null || questionData.getOpposite() == null)
                    CommonUtils.showToast("此用户不存在");
                else
                    ChatLauncher.startChat(getActivity(), questionData.getOpposite().nete_account, questionData.getOpposite().user_id);
                break;
        }
    }


    private void onOptionSelected() {

        // Type 1 submits against the opposite user and shows the comparison; other types submit
        // alone and advance.
        if (questionType == 1) {
            submitAnswerWithOpposite();
        } else
            submitAnswer();
    }

}

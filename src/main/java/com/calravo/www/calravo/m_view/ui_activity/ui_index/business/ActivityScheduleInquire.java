/*
 * Shows application progress in two fragments, under a back arrow, a title and a radio group.
 * initView inflates the layout and binds the views. initData then gives FragmentTabSwitcher the
 * two progress fragments, the container id, the radio group and the intent's "type" extra.
 * refreshProgressView loads a Progress for a product type and reads its current step, audit result
 * code and per-step dates. From these it drives up to four stages by setting icons, connector
 * lines, labels and dates in the view lists it is given.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index.business;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.other.FragmentTabSwitcher;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.applyflow.ProgressRequester;
import com.calravo.www.calravo.database.ProgressManagerDao;
import com.calravo.www.calravo.entity.progress.Progress;
import com.calravo.www.calravo.entity.progress.ProgressManager;
import com.calravo.www.calravo.m_view.ui_fragment.fragment_progress.FragmentBigstagesProgress;
import com.calravo.www.calravo.m_view.ui_fragment.fragment_progress.FragmentCreaditProgress;
import com.calravo.www.calravo.utils.Constants;
import com.calravo.www.calravo.utils.DateFormatter;
import com.calravo.www.calravo.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityScheduleInquire extends BaseOtherActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;

    @Bind(R.id.tv_title)
    TextView title;

    /**
     * Stage icons for stages 0 to 3, indexed like the stage view lists in refreshProgressView.
     */
    private int[] statusIcons = {
            R.drawable.applyforlight,
            R.drawable.shenhe_through_light,
            R.drawable.uploading_light,
            R.drawable.passlight

    };

    @Bind(R.id.progress_rg)
    RadioGroup rg;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_follow_up);
        // Binding must come after setContentView so the views exist; title and ivBack are used
        // right after it.
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
        title.setText("进度查询");
        ivBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        List<Fragment> list = new ArrayList<>();
        list.add(new FragmentCreaditProgress());
        list.add(new FragmentBigstagesProgress());
        // List order fixes which fragment sits at index 0 and which at 1. The "type" extra, 0 when
        // absent, is passed along with the container id and the radio group.
        new FragmentTabSwitcher(this, list, R.id.progress_content, rg, getIntent().getIntExtra("type", 0));
    }

    @Override
    protected void onViewClicked(View v) {
        finish();
    }

    /**
     * dateView, textView, lines, iv_rejected and textViewList are parallel lists indexed by stage
     * 0 to 3, while progress holds the connectors 0 to 2. The blocks run in order and later ones
     * overwrite earlier settings, so a higher step ends with its most advanced state on screen. A
     * negative step skips every block and only the date cleanup runs.
     */
    public void refreshProgressView(final List<TextView> dateView, final List<ImageView> textView, List<LinearLayout> lines, final List<ImageView> iv_rejected, final List<TextView> textViewList, List<TextView> progress, int cType) {
        try {
            ProgressRequester requester = new ProgressRequester();
            Progress p = requester.loadProgress(cType);
            // The blocks below treat step 0 as applied, 1 to 4 as waiting on user material, 5 as
            // material ready, 6 as review finished and 7 as business approval. stepDates is
            // indexed by the same step numbers.
            int currentProgress = requester.getCurrentStep(p);
            int auditResultCode = requester.getAuditResultCode(p);
            String[] stepDates = requester.getStepDates(p);
            //申请成功
            if (currentProgress >= 0) {
                // Stage 0 is shown done, with its date and a check mark, and stage 1 opens as
                // under review.
                dateView.get(0).setText(DateFormatter.formatDate(stepDates[0]));
                dateView.get(0).setVisibility(View.VISIBLE);
                textView.get(0).setImageResource(statusIcons[0]);
                lines.get(0).setVisibility(View.VISIBLE);
                iv_rejected.get(0).setVisibility(View.VISIBLE);
                iv_rejected.get(0).setBackgroundResource(R.drawable.iv_right);
                dateView.get(1).setVisibility(View.VISIBLE);
                textView.get(1).setImageResource(statusIcons[1]);
                lines.get(1).setVisibility(View.VISIBLE);
                progress.get(0).setBackgroundResource(R.drawable.flow_bg);
                textViewList.get(1).setText("资料审核中");
                dateView.get(1).setVisibility(View.INVISIBLE);
            }
            if (currentProgress >= 1 && currentProgress <= 4) {
                textView.get(1).setImageResource(statusIcons[1]);
                lines.get(1).setVisibility(View.VISIBLE);
                progress.get(0).setBackgroundResource(R.drawable.flow_bg);
                //用户上传照片或者等待系统处理->审核拒绝
                if (auditResultCode != 0) {
                    // At steps 1 to 4, a nonzero code sends the material back with a reject mark
                    // and that step's date. The label depends on both step and code: step 3 with
                    // code 2 reads "重填联系人", while step 3 with code 1 reads "申请拒绝".
                    iv_rejected.get(1).setVisibility(View.VISIBLE);
                    iv_rejected.get(1).setBackgroundResource(R.drawable.reject);
                    dateView.get(1).setText(DateFormatter.formatDate(stepDates[currentProgress]));
                    dateView.get(1).setVisibility(View.VISIBLE);
                    //待上传照片
                    switch (currentProgress) {
                        case 1:
                            textViewList.get(1).setText(auditResultCode == 2 ? "重新上传照片" : "申请拒绝");
                            break;
                        //待上传身份信息
                        case 2:
                            textViewList.get(1).setText(auditResultCode == 2 ? "重填身份学籍" : "申请拒绝");
                            break;
                        //待上传联系人
                        case 3:
                            textViewList.get(1).setText(auditResultCode == 2 ? "重填联系人" : "申请拒绝");
                            break;
                        case 4:
                            textViewList.get(1).setText(auditResultCode == 2 ? "重新同步" : "申请拒绝");
                            break;
                    }
                    //等待系统处理
                } else {
                    iv_rejected.get(1).setVisibility(View.INVISIBLE);
                    textViewList.get(1).setText("资料审核中");
                    dateView.get(1).setVisibility(View.INVISIBLE);
                }
            }
            //资料准备好
            if (currentProgress >= 5) {
                // From step 5 on, stage 1 carries stepDates[5]. At exactly step 5, code 0 means
                // still reviewing and any other code means a refusal. Higher steps are reset to
                // reviewing here and then settled by the next block.
                dateView.get(1).setVisibility(View.VISIBLE);
                dateView.get(1).setText(DateFormatter.formatDate(stepDates[5]));
                textView.get(1).setImageResource(statusIcons[1]);
                lines.get(1).setVisibility(View.VISIBLE);
                progress.get(0).setBackgroundResource(R.drawable.flow_bg);
                //等待系统处理
                if (currentProgress == 5) {
                    if (auditResultCode == 0) {
                        textViewList.get(1).setText("资料审核中");
                        iv_rejected.get(1).setVisibility(View.INVISIBLE);
                        dateView.get(1).setVisibility(View.INVISIBLE);
                    } else {
                        iv_rejected.get(1).setBackgroundResource(R.drawable.reject);
                        iv_rejected.get(1).setVisibility(View.VISIBLE);
                        textViewList.get(1).setText("申请拒绝");
                        dateView.get(1).setVisibility(View.VISIBLE);
                    }
                } else {
                    textViewList.get(1).setText("资料审核中");
                    iv_rejected.get(1).setVisibility(View.INVISIBLE);
                    dateView.get(1).setVisibility(View.INVISIBLE);
                }
            }

            //审批完毕
            if (currentProgress >= 6) {
                // Only step 6 with code 3 is a refusal; every other case, step 7 included, marks
                // stage 1 passed and opens stage 2.
                if (currentProgress == 6 && auditResultCode == 3) {
                    textViewList.get(1).setText("申请拒绝");
                    iv_rejected.get(1).setVisibility(View.VISIBLE);
                    iv_rejected.get(1).setBackgroundResource(R.drawable.reject);
                    dateView.get(1).setVisibility(View.VISIBLE);
                    dateView.get(1).setText(DateFormatter.formatDate(stepDates[6]));
                } else {
                    textViewList.get(1).setText("资料审核通过");
                    iv_rejected.get(1).setVisibility(View.VISIBLE);
                    iv_rejected.get(1).setBackgroundResource(R.drawable.iv_right);
                    dateView.get(1).setVisibility(View.VISIBLE);
                    dateView.get(1).setText(DateFormatter.formatDate(stepDates[6]));
                    ProgressManager manager = ProgressManagerDao.getInstance().getCurrentManager();
                    // The contract status comes from the stored ProgressManager, not from p: cType
                    // 1 reads the small pact status and any other value the big one. Codes other
                    // than 1 and 2 leave the stage 2 label as it was.
                    int contractStatusCode = cType == 1 ? manager.getSmallPactStatus() : manager.getBigPactStatus();
                    dateView.get(2).setVisibility(View.INVISIBLE);
                    textView.get(2).setImageResource(statusIcons[2]);
                    progress.get(1).setBackgroundResource(R.drawable.flow_bg);
                    lines.get(2).setVisibility(View.VISIBLE);
                    switch (contractStatusCode) {
                        case 1:
                            //待上传合同
                            textViewList.get(2).setText("待上传合同");
                            break;
                        case 2:
                            textViewList.get(2).setText("已上传合同");
                            iv_rejected.get(2).setVisibility(View.VISIBLE);
                            iv_rejected.get(2).setBackgroundResource(R.drawable.iv_right);
                            break;
                    }
                }
            }

            //业务审批
            if (currentProgress == 7) {
                // At step 7, audit codes outside 0 to 3 only show stage 2's date.
                dateView.get(2).setVisibility(View.VISIBLE);
                dateView.get(2).setText(DateFormatter.formatDate(stepDates[7]));
                switch (auditResultCode) {
                    case 2:
                        iv_rejected.get(2).setVisibility(View.VISIBLE);
                        iv_rejected.get(2).setBackgroundResource(R.drawable.reject);
                        // The redo window is THREE_DAYS_MILLIS. Past it, the user must apply
                        // again.
                        textViewList.get(2).setText(System.currentTimeMillis() - DateFormatter.parseTime(stepDates[7]) > Constants.THREE_DAYS_MILLIS ?
                                "请重新申请" : "重新上传合同");
                        break;
                    case 0:
                    case 1:
                    case 3:
                        // Codes 0, 1 and 3 open stage 3, dated stepDates[7]; code 3 marks it
                        // refused, and codes 0 and 1 mark it passed.
                        dateView.get(3).setVisibility(View.VISIBLE);
                        dateView.get(3).setText(DateFormatter.formatDate(stepDates[7]));
                        textView.get(3).setImageResource(statusIcons[3]);
                        lines.get(3).setVisibility(View.VISIBLE);
                        progress.get(2).setBackgroundResource(R.drawable.flow_bg);
                        iv_rejected.get(3).setVisibility(View.VISIBLE);
                        if (auditResultCode == 3) {
                            iv_rejected.get(3).setBackgroundResource(R.drawable.reject);
                            textViewList.get(3).setText("申请拒绝");
                        } else {
                            iv_rejected.get(3).setBackgroundResource(R.drawable.iv_right);
                            textViewList.get(3).setText("业务申请通过");
                        }
                        break;
                }
            }

            // Any date label that no block filled gets the text "03/03" and is hidden; INVISIBLE
            // keeps its space in the layout.
            for (TextView tv : dateView) {
                if (TextUtils.isEmpty(tv.getText().toString())) {
                    tv.setText("03/03");
                    tv.setVisibility(View.INVISIBLE);
                }
            }

        } catch (Exception e) {
            // Errors are only printed, and views changed before the failure keep their new state.
            e.printStackTrace();
        }

    }
}

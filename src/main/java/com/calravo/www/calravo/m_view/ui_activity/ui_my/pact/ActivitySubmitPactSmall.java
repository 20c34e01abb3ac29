/*
 * Screen for uploading the contract photos of the type-1 flow, laid out in two grids: four
 * contract pages and one bank-card front. When an empty slot is tapped, its grid and position are
 * remembered and a photo chooser opens. The returned file id, either direct or produced by
 * SmallUploadTask from a returned Uri, is written by setPicPath into the slot and into a flat
 * paths array. Submit refuses until every slot has a picture, then hands the array to
 * PactSubmitPresenter; confirmSubmit ends the screen with RESULT_OK.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.user.ContractPicAdapter;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.presenter.pact.PactSubmitPresenter;
import com.calravo.www.calravo.view.pact.PactSubmitView;
import com.calravo.www.calravo.entity.user.UserPic;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.ActivityBankPicExample;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.widget.custom_view.ScrollGridview;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.UserIconDialog;
import com.calravo.www.calravo.widget.dialog.UserPicDialog;

import java.util.ArrayList;
import java.util.List;

public class ActivitySubmitPactSmall extends BaseOtherActivity implements  PactSubmitView{
    @Bind({R.id.contact_list_one, R.id.contact_list_two})
    List<ScrollGridview> picLists;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back)
    ImageView back;

    private  PactSubmitPresenter presenter;

    private String[] paths;
    /**
     * Slot chosen by the last tap on an empty item. setPicPath depends on these still holding that
     * slot when the result comes back.
     */
    int picListIndex,picIndex;

    Intent pendingIntent;

    @Override
    protected void initView(){
        setContentView(R.layout.activity_contract_small_upload);
        ButterKnife.bind(this);

        StatusBarUtils.setTranslucentStatusBar(this,findViewById(R.id.top));
        tvTitle.setText("上传签约合同");
        back.setOnClickListener(this);

        for (ScrollGridview list:picLists){
            list.setAdapter(new ContractPicAdapter(this,new ArrayList<UserPic>()));
        }
        // Adapters are set just above, before showSubmit casts and fills them.
        showSubmit();//初始化
    }
    @Override
    protected void initData(){
        // Five entries, matching the 4 + 1 slots created in showSubmit.
        paths = new String[5];
        presenter = new PactSubmitPresenter(this,this);
    }

    @Override
    protected void onViewClicked(View v){
        finish();
    }

    @Override
    public void showSubmit(){
        ((ContractPicAdapter)picLists.get(0).getAdapter()).addAll(new UserPic[]{new UserPic("第一张", ""),new UserPic("第二张", ""),new UserPic("第三张", ""),new UserPic("第四张", "")});
        ((ContractPicAdapter)picLists.get(1).getAdapter()).addAll(new UserPic[]{new UserPic("银行卡正面", "")});
    }

    @OnItemClick({R.id.contact_list_one,R.id.contact_list_two})
    public void listViewItemClick(AdapterView<?> parent, int index) {
        // Matches the tapped grid by view id. Position 0 of the second grid, for example, gives
        // picListIndex 1 and picIndex 0. The chooser then opens with the help option, because that
        // grid is the last one.
        for (int i = 0; i < picLists.size(); i++) {
            if (picLists.get(i).getId() == parent.getId()) {
                UserPic item = ((ContractPicAdapter)picLists.get(i).getAdapter()).getItem(index);
                if(item.isHasPic())
                    UserPicDialog.create(this).showUserPic(item); //查看图片
                else {
                    picListIndex=i;//当前字段对象
                    picIndex=index;//当前第几条
                    showPicDialog(picListIndex == picLists.size()-1);
                }
            }
        }
    }
    @OnClick({R.id.tv_sl1,R.id.tv_sl2})
    public void lookExamplePicture(View v){
        Intent intent = new Intent();
        // Both example screens receive type 1.
        intent.putExtra("type", 1);//1小银行
        switch (v.getId()) {
            case R.id.tv_sl1:
                intent.setClass(this, ActivityContractPicExample.class);
                break;
            case R.id.tv_sl2:
                intent.setClass(this, ActivityBankPicExample.class);
                break;
        }
        startActivity(intent);
    }

    public void showPicDialog(boolean isBank) {
        UserIconDialog.showPhotoChooser(this,new SmallTakePhotoClick(this),isBank?new SmallHelpClick(this):null);

    }

    @Override
    @OnClick({R.id.btn_submit})
    public void submitPacts(){
        // The first grid found with an unfilled slot triggers the toast and an early return; the
        // presenter receives flow type 1 only when nothing is missing.
        for (ScrollGridview list:picLists){//判断是否上传足够图片！
            boolean flag = false;
            for(UserPic p:((ContractPicAdapter)list.getAdapter()).getItems()){
                if(!p.isHasPic()){
                    flag=true; break;
                }
            }
            if(flag){
                ToastUtil.show(this,"必须上传所有图片");
                return;
            }
        }
        presenter.submitPact(1,paths);
    }

    @Override
    public void confirmSubmit(){
        setResult(RESULT_OK);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (resultCode == RESULT_OK) {
                if(requestCode==1001){
                    String id = data.getStringExtra("file");
                    setPicPath(id);
                }
                if(requestCode == 12334){
                    loadingDialog.show();
                    new SmallUploadTask(this,this,data.getData()).execute();
                }
            }
            if(resultCode ==-100){
                startActivityForResult(pendingIntent, 1001);
            }
        }catch (Exception e){
            ToastUtil.show(this,"系统异常~");
        }
    }

    public void setPicPath(String id) {
        if(id==null){
            ToastUtil.show(this,"系统异常~");
            return;
        }
        ContractPicAdapter adapter = (ContractPicAdapter)picLists.get(picListIndex).getAdapter();
        adapter.getItem(picIndex).setPath_disk(id);
        adapter.notifyDataSetChanged();

        // Converts grid and position into a paths index by adding the sizes of earlier grids. The
        // bank-card slot at grid 1, position 0 lands at 4 + 0 = 4.
        int index=0;
        for(int i=0;i<picListIndex;i++){//合并为一个数组
            index+=picLists.get(i).getAdapter().getCount();
        }
        paths[picIndex+index]=id;
    }

}

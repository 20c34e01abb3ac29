/*
 * Screen for uploading the contract photos of the type-2 flow, laid out in three grids of picture
 * slots. Tapping an empty slot records which grid and position was chosen and opens a photo
 * chooser. The result comes back through onActivityResult, either directly as a file id or as a
 * Uri handed to BigUploadTask. setPicPath writes that id both into the slot and into one flat
 * paths array. Submitting checks that every slot has a picture and then passes the array to
 * PactSubmitPresenter; confirmSubmit, a PactSubmitView callback, closes the screen with RESULT_OK.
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

public class ActivitySubmitPactBig extends BaseOtherActivity implements  PactSubmitView {
    @Bind({R.id.contact_list_one, R.id.contact_list_two,R.id.contact_list_three})
    List<ScrollGridview> picLists;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back)
    ImageView back;

    private  PactSubmitPresenter presenter;

    private String[] paths;
    /**
     * Grid index and position of the slot last opened for upload. They must hold until the result
     * arrives, because setPicPath reads them instead of taking them as arguments.
     */
    int picListIndex,picIndex;

    Intent pendingIntent;


    @Override
    protected void initView(){
        setContentView(R.layout.activity_contract_big_upload);
        ButterKnife.bind(this);

        StatusBarUtils.setTranslucentStatusBar(this,findViewById(R.id.top));
        tvTitle.setText("上传签约合同");
        back.setOnClickListener(this);

        for (ScrollGridview list:picLists){
           list.setAdapter(new ContractPicAdapter(this,new ArrayList<UserPic>()));
        }
        // Must run after the loop above, because showSubmit casts each grid's adapter to
        // ContractPicAdapter.
        showSubmit();//初始化
    }
    @Override
    protected void initData(){
        // Seven entries, one per slot that showSubmit creates: 4 + 1 + 2.
        paths = new String[7];
        presenter = new PactSubmitPresenter(this,this);
    }

    @Override
    protected void onViewClicked(View v){
       finish();
    }

    @Override
    public void showSubmit(){
        ((ContractPicAdapter)picLists.get(0).getAdapter()).addAll(new UserPic[]{new UserPic("第一张", ""),new UserPic("第二张", ""),new UserPic("第三张", ""),new UserPic("第四张", "")});
        ((ContractPicAdapter)picLists.get(1).getAdapter()).addAll(new UserPic[]{new UserPic("全页", "")});
        ((ContractPicAdapter)picLists.get(2).getAdapter()).addAll(new UserPic[]{new UserPic("手持身份证与合同", ""),new UserPic("银行卡正面", "")});
    }

    @OnItemClick({R.id.contact_list_one,R.id.contact_list_two,R.id.contact_list_three})
    public void listViewItemClick(AdapterView<?> parent, int index) {
        // Finds the tapped grid by comparing view ids. For example, tapping position 1 in the
        // third grid sets picListIndex 2 and picIndex 1; if that slot is empty, the chooser opens
        // with the help option, since only the last grid gets it.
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
    @OnClick({R.id.tv_sl1,R.id.tv_sl2,R.id.tv_sl3})
    public void lookExamplePicture(View v){
        Intent intent = new Intent();
        intent.putExtra("type", 2);//1小银行
        switch (v.getId()) {
            case R.id.tv_sl1:
                intent.setClass(this, ActivityContractPicExample.class);
                break;
            case R.id.tv_sl2:
                intent.setClass(this, ActivityContractPicExampleThree.class);
                break;
            case R.id.tv_sl3:
                intent.setClass(this, ActivityBankPicExample.class);
                break;
        }
        startActivity(intent);
    }

    public void showPicDialog(boolean isBank) {
        UserIconDialog.showPhotoChooser(this,new BigTakePhotoClick(this),isBank?new BigHelpClick(this):null);

    }

    @Override
    @OnClick({R.id.btn_submit})
    public void submitPacts(){
        // Stops at the first grid that still has a slot without a picture, shows a toast and
        // returns, so the presenter is called only once all slots are filled.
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
        presenter.submitPact(2,paths);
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
                    new BigUploadTask(this,this,data.getData()).execute();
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

        // Flattens the slot position by adding the sizes of all earlier grids. For grid 2,
        // position 1: 4 + 1 + 1 = 6, the last of the seven entries.
        int index=0;
        for(int i=0;i<picListIndex;i++){//合并为一个数组
            index+=picLists.get(i).getAdapter().getCount();
        }
        paths[picIndex+index]=id;
    }

}
